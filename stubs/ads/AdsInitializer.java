// Stand-in for the ad library's AdsInitializer: no ad is ever available, so nothing is ever shown.
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import adcontrol.AdController;
import adtypes.AdError;
import adunits.InterstitialAd;
import adunits.RewardAd;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    private AdController controller;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application app, AdController c, boolean b) {
        controller = c;
    }

    public void initialize(InitCallback cb) {
        cb.onInitialized();
    }

    public void showAd(Activity a, String adUnitId, long timeout, long delay, boolean b, AdEventListener l) {
        l.onNextAction();
    }

    public void showAdOnResume(Activity a, AdEventListener l, int delayMs) {
    }

    public InterstitialAd loadInterstitial(Context c, String adUnitId) {
        return new InterstitialAd();
    }

    public void showInterstitial(Activity a, InterstitialAd ad, AdCallback cb, boolean b) {
        cb.onAdFailedToShow(new AdError("Interstitial ad not loaded"));
    }

    public RewardAd loadRewardAd(Context c, String id) {
        return new RewardAd();
    }

    public void showRewardAd(Activity a, RewardAd ad, AdCallback cb) {
        cb.onAdFailedToShow(new AdError("Reward ad not loaded"));
    }
}
