// Stand-in for AppSerenity's rewarded video outcomes.
package com.appserenity.enums;

public enum RewardedVideoFinishState { COMPLETED, ERROR }
