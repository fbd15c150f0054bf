/*
 * Lists int ids of drawable resources such as backgrounds, icons and selectors. Each field is an
 * id to resolve against the app's resources, not an image, and as a compile-time constant it is
 * copied into callers at compile time.
 */
package app.resources;

public final class DrawableRes {

	public static final int ads_bg_lib = 0x7f080080;

	public static final int ads_icon = 0x7f080081;

	public static final int ads_icon2 = 0x7f080082;

	public static final int bg_card_ads = 0x7f080103;

	public static final int bg_purcharse = 0x7f080105;

	public static final int gnt_outline_shape = 0x7f080144;

	public static final int gnt_rounded_corners_shape = 0x7f080145;

	public static final int ic_close = 0x7f08014e;

	public static final int ic_inapp = 0x7f080167;

	public static final int ic_ratingbar_staroff = 0x7f080179;

	public static final int ic_ratingbar_staron = 0x7f08017a;

	public static final int ic_warning = 0x7f080180;

	public static final int ratingbar_full = 0x7f0801d3;

	public static final int selector_bg_button_ads = 0x7f0801d5;

	public static final int selector_button_exit = 0x7f0801d6;

	public static final int selector_button_exit_transfer = 0x7f0801d7;

	public static final int shape_bg_exit_dialog = 0x7f0801d8;

	public static final int shape_bg_exit_dialog3 = 0x7f0801d9;

	public static final int shape_bg_native = 0x7f0801da;

}
