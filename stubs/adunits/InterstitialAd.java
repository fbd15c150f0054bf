// Stand-in for the ad library's InterstitialAd: no ad is ever served, so it is never ready.
package adunits;

public class InterstitialAd {
    public boolean isReady() {
        return false;
    }
}
