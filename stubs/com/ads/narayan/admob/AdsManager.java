// Stand-in for the Narayan ads library's AdsManager: keeps the ad settings; no ad is ever served.
package com.ads.narayan.admob;

public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    private int adCounter;
    private boolean adsEnabled;
    private boolean resumeEnabled;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void setAdCounter(int adCounter) {
        this.adCounter = adCounter;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setResumeEnabled(boolean resumeEnabled) {
        this.resumeEnabled = resumeEnabled;
    }
}
