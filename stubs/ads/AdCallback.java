// Stand-in for the ad library's AdCallback: callbacks for interstitial / reward ads, empty by default.
package ads;

import adtypes.AdError;
import adunits.AdEvent;
import adunits.RewardItem;

public class AdCallback {
    public void onAdClosed() {
    }

    public void onNextAction() {
    }

    public void onAdFailedToShow(AdError e) {
    }

    public void onAdShown(AdEvent e) {
    }

    public void onUserEarnedReward(RewardItem item) {
    }

    public void onInterstitialShow() {
    }
}
