// Stand-in for AppSerenity's rewarded video listener.
package com.appserenity.ads.rwvideo;

import com.appserenity.enums.AdNetwork;
import com.appserenity.enums.RewardedVideoFinishState;

public interface AdRewardedVideoListener {
    void onRewardedVideoAdClosed(AdNetwork adNetwork, RewardedVideoFinishState finishState, int source, String pid);
}
