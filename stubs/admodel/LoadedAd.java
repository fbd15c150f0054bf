// Stand-in for the ad library's LoadedAd: an ad handed to onAdReady.
package admodel;

public class LoadedAd {
}
