// Stand-in for the ad library's AdEventListener: callbacks for the splash ad, empty by default.
package ads;

import admodel.LoadedAd;

public class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdReady(LoadedAd ad) {
    }

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onNextAction() {
    }
}
