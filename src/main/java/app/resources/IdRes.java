/*
 * Holds int view ids that code can pass to view lookups in inflated layouts. Each is a
 * compile-time constant copied into callers, so they must be recompiled when a value changes.
 * Fields are not sorted by value: banner_container is declared first but holds a larger value than
 * ChasingDots through Wave.
 */
package app.resources;

public final class IdRes {

	public static final int banner_container = 0x7f0a00ad;

	/**
	 * ChasingDots through Wave are the same fifteen names that end the StyleRes SpinKitView
	 * entries, such as SpinKitView_ChasingDots, but the view ids and style ids have different
	 * values.
	 */
	public static final int ChasingDots = 0x7f0a0004;

	public static final int Circle = 0x7f0a0005;

	public static final int CubeGrid = 0x7f0a0006;

	public static final int DoubleBounce = 0x7f0a0007;

	public static final int FadingCircle = 0x7f0a0009;

	public static final int FoldingCube = 0x7f0a000a;

	public static final int MultiplePulse = 0x7f0a000c;

	public static final int MultiplePulseRing = 0x7f0a000d;

	public static final int Pulse = 0x7f0a000f;

	public static final int PulseRing = 0x7f0a0010;

	public static final int RotatingCircle = 0x7f0a0011;

	public static final int RotatingPlane = 0x7f0a0012;

	public static final int ThreeBounce = 0x7f0a001a;

	public static final int WanderingCubes = 0x7f0a001b;

	public static final int Wave = 0x7f0a001c;

	/**
	 * Ids with the ad_ prefix and those with the native_ad_ prefix are distinct values; ad_body
	 * and native_ad_body, for example, cannot stand in for each other in a lookup.
	 */
	public static final int ad_advertiser = 0x7f0a0057;

	public static final int ad_app_icon = 0x7f0a0058;

	public static final int ad_body = 0x7f0a0059;

	public static final int ad_call_to_action = 0x7f0a005a;

	public static final int ad_choices_container = 0x7f0a005b;

	/**
	 * The _load variants, here and in native_ad_icon_load and native_ad_sponsored_label_load
	 * below, are separate ids from their plain counterparts.
	 */
	public static final int ad_choices_container_load = 0x7f0a005c;

	public static final int ad_headline = 0x7f0a005f;

	public static final int ad_media = 0x7f0a0060;

	public static final int ad_options_view = 0x7f0a0061;

	public static final int ad_price = 0x7f0a0063;

	public static final int ad_stars = 0x7f0a0064;

	public static final int ad_unit = 0x7f0a0065;

	public static final int ad_unit_content = 0x7f0a0066;

	public static final int btnCancel = 0x7f0a00c7;

	public static final int btnExit = 0x7f0a00ca;

	public static final int button2 = 0x7f0a00d3;

	public static final int fl_adplaceholder = 0x7f0a015a;

	public static final int fl_shimemr = 0x7f0a015b;

	public static final int frAds = 0x7f0a015f;

	public static final int imageView2 = 0x7f0a0183;

	public static final int iv_close = 0x7f0a019a;

	public static final int line1 = 0x7f0a01bb;

	public static final int linearLayout = 0x7f0a01be;

	public static final int linearLayout2 = 0x7f0a01bf;

	public static final int linearLayout3 = 0x7f0a01c0;

	public static final int ll_ads = 0x7f0a01d0;

	public static final int loading_dialog_tv = 0x7f0a01d3;

	public static final int native_ad_body = 0x7f0a0215;

	public static final int native_ad_call_to_action = 0x7f0a0216;

	public static final int native_ad_icon = 0x7f0a0218;

	public static final int native_ad_icon_load = 0x7f0a0219;

	public static final int native_ad_media = 0x7f0a021a;

	public static final int native_ad_social_context = 0x7f0a021b;

	public static final int native_ad_sponsored_label = 0x7f0a021c;

	public static final int native_ad_sponsored_label_load = 0x7f0a021d;

	public static final int native_ad_title = 0x7f0a021e;

	public static final int native_icon_view = 0x7f0a0227;

	public static final int relativeLayout = 0x7f0a0263;

	public static final int relativeLayout2 = 0x7f0a0264;

	public static final int shimmer_container_banner = 0x7f0a028d;

	public static final int shimmer_container_native = 0x7f0a028e;

	public static final int spin_kit = 0x7f0a02a4;

	public static final int textAd = 0x7f0a02d1;

	public static final int textView = 0x7f0a02d7;

	public static final int textView2 = 0x7f0a02d8;

	public static final int textView3 = 0x7f0a02d9;

	public static final int textView4 = 0x7f0a02da;

	public static final int tv_old_price = 0x7f0a0308;

	public static final int tv_price = 0x7f0a030a;

	public static final int tv_pucharse = 0x7f0a030b;

	public static final int txtContinuePurchase = 0x7f0a0311;

	public static final int txtDescription = 0x7f0a0312;

	public static final int txtId = 0x7f0a0313;

	public static final int txtPrice = 0x7f0a0314;

	public static final int txtRate = 0x7f0a0315;

	public static final int txtTitle = 0x7f0a0316;

	/**
	 * view and view_split are plain ids despite their generic names.
	 */
	public static final int view = 0x7f0a0324;

	public static final int view_split = 0x7f0a0326;

}
