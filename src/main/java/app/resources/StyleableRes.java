/*
 * Pairs each attribute array with index constants into it. For example, the native array's
 * layoutLoading index is 1, the slot holding AttrIds.layoutLoading's value, so array order and
 * indices must change together.
 */
package app.resources;

public final class StyleableRes {

	public static final int[] NarayanBannerAdView = {2130969143};

	public static final int NarayanBannerAdView_idBanner = 0;

	public static final int[] NarayanNativeAdView = {2130969205, 2130969208, 2130969210};

	public static final int NarayanNativeAdView_layoutCustomNativeAd = 0;

	public static final int NarayanNativeAdView_layoutLoading = 1;

	public static final int NarayanNativeAdView_layoutPlaceHolder = 2;

	public static final int[] SpinKitView = {2130968579, 2130968580};

	public static final int SpinKitView_SpinKit_Color = 0;

	public static final int SpinKitView_SpinKit_Style = 1;

}
