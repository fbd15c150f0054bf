// Stand-in for the ad library's RewardAd: no ad is ever served, so it is never loaded.
package adunits;

public class RewardAd {
    public boolean isLoaded() {
        return false;
    }
}
