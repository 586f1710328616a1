// Stand-in for AppSerenity's ad networks: the stand-in's one network.
package com.appserenity.enums;

public enum AdNetwork { APPSERENITY }
