/*
 * Holds int ids of dimension resources. They are compile-time constants, so javac copies each
 * value into the classes that use it, and those classes pick up a changed value only when they are
 * recompiled.
 */
package app.resources;

public final class DimenRes {

	public static final int banner_height = 0x7f070313;

	public static final int gnt_ad_indicator_bar_height = 0x7f070369;

	public static final int gnt_ad_indicator_bottom_margin = 0x7f07036a;

	public static final int gnt_ad_indicator_height = 0x7f07036b;

	public static final int gnt_ad_indicator_text_size = 0x7f07036c;

	public static final int gnt_ad_indicator_top_margin = 0x7f07036d;

	public static final int gnt_ad_indicator_width = 0x7f07036e;

	public static final int gnt_default_margin = 0x7f07036f;

	public static final int gnt_media_view_weight = 0x7f070370;

	public static final int gnt_medium_cta_button_height = 0x7f070371;

	public static final int gnt_medium_template_bottom_weight = 0x7f070372;

	public static final int gnt_medium_template_top_weight = 0x7f070373;

	/**
	 * gnt_no_margin and gnt_no_size hold resource ids like every other field, not zero sizes; the
	 * size they name must be resolved through the resources.
	 */
	public static final int gnt_no_margin = 0x7f070374;

	public static final int gnt_no_size = 0x7f070375;

	public static final int gnt_small_cta_button_height = 0x7f070376;

	public static final int gnt_text_row_weight = 0x7f070377;

	public static final int gnt_text_size_large = 0x7f070378;

	public static final int gnt_text_size_small = 0x7f070379;

	public static final int height_full_ads = 0x7f07037a;

	public static final int height_native_ads = 0x7f07037b;

	public static final int height_native_small_ads = 0x7f07037c;

}
