/*
 * Holds int attribute ids; every value here except SpinKitViewStyle also appears inside a
 * StyleableRes array, so a changed value must be changed there too.
 */
package app.resources;

public final class AttrIds {

	public static final int idBanner = 2130969143;

	public static final int layoutCustomNativeAd = 2130969205;

	public static final int layoutLoading = 2130969208;

	public static final int layoutPlaceHolder = 2130969210;

	public static final int SpinKitViewStyle = 2130968578;

	public static final int SpinKit_Color = 2130968579;

	public static final int SpinKit_Style = 2130968580;

}
