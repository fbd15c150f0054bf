// Stand-in for the ad library's AdEvent: passed to onAdShown.
package adunits;

public class AdEvent {
}
