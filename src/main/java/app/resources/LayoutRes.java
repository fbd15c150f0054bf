/*
 * Holds int ids of layout resources, the values code passes when inflating a layout; each is a
 * compile-time constant copied into callers at compile time.
 */
package app.resources;

public final class LayoutRes {

	/**
	 * Many names share a stem and differ only in a size suffix such as small, medium or free_size;
	 * each size is its own layout id, so choosing a size means choosing the field.
	 */
	public static final int custom_native_admob_free_size = 0x7f0d0041;

	public static final int custom_native_admob_small = 0x7f0d0042;

	public static final int custom_native_admod_medium = 0x7f0d0043;

	public static final int custom_native_admod_medium2 = 0x7f0d0044;

	public static final int custom_native_admod_medium_rate = 0x7f0d0045;

	public static final int custom_native_max_free_size = 0x7f0d0046;

	public static final int custom_native_max_medium = 0x7f0d0047;

	public static final int custom_native_max_small = 0x7f0d0048;

	public static final int dialog_inapp = 0x7f0d0058;

	public static final int dialog_prepair_loading_ads = 0x7f0d0059;

	public static final int dialog_resume_loading = 0x7f0d005b;

	public static final int fb_native_ad = 0x7f0d005d;

	public static final int fb_native_ad_small = 0x7f0d005e;

	public static final int layout_banner_control = 0x7f0d0060;

	public static final int layout_inline_banner_control = 0x7f0d0061;

	public static final int layout_native_control = 0x7f0d0062;

	public static final int layout_native_fan = 0x7f0d0063;

	public static final int layout_native_free_size = 0x7f0d0064;

	public static final int layout_native_medium = 0x7f0d0065;

	public static final int layout_native_small = 0x7f0d0066;

	public static final int load_fb_banner = 0x7f0d0067;

	public static final int load_fb_inline_banner = 0x7f0d0068;

	public static final int load_fb_native = 0x7f0d0069;

	public static final int load_native_fan = 0x7f0d006a;

	public static final int loading_native_free_size = 0x7f0d006b;

	public static final int loading_native_medium = 0x7f0d006c;

	public static final int loading_native_small = 0x7f0d006d;

	/**
	 * Numbered names such as view_dialog_exit1 to view_dialog_exit3 are independent constants, not
	 * an indexed series, so code must name each field.
	 */
	public static final int native_exit1 = 0x7f0d00b7;

	public static final int native_exit3 = 0x7f0d00b8;

	public static final int view_billing_test = 0x7f0d00d3;

	public static final int view_dialog_exit1 = 0x7f0d00d4;

	public static final int view_dialog_exit2 = 0x7f0d00d5;

	public static final int view_dialog_exit3 = 0x7f0d00d6;

}
