/*
 * Holds int ids of style resources for code that expects a style or theme id, each a compile-time
 * constant copied into callers. The SpinKitView entries are the bare SpinKitView,
 * SpinKitView_Large and SpinKitView_Small ids, plus one plain, one Large and one Small group, each
 * holding the same fifteen shape names.
 */
package app.resources;

public final class StyleRes {

	public static final int AdsAppTheme = 0x7f140000;

	/**
	 * AppTheme_Ads is declared before AppTheme but holds the larger value, so declaration order
	 * carries no meaning; AdsAppTheme and AppTheme_Ads are also different ids despite their
	 * similar names.
	 */
	public static final int AppTheme_Ads = 0x7f14002a;

	public static final int AppTheme = 0x7f140029;

	public static final int NoTitleDialog = 0x7f14015e;

	/**
	 * The shape names in these groups match the ChasingDots to Wave ids in IdRes by name only; a
	 * style id and a view id are not interchangeable.
	 */
	public static final int SpinKitView = 0x7f1401ac;

	public static final int SpinKitView_ChasingDots = 0x7f1401ad;

	public static final int SpinKitView_Circle = 0x7f1401ae;

	public static final int SpinKitView_CubeGrid = 0x7f1401af;

	public static final int SpinKitView_DoubleBounce = 0x7f1401b0;

	public static final int SpinKitView_FadingCircle = 0x7f1401b1;

	public static final int SpinKitView_FoldingCube = 0x7f1401b2;

	public static final int SpinKitView_Large = 0x7f1401b3;

	public static final int SpinKitView_Large_ChasingDots = 0x7f1401b4;

	public static final int SpinKitView_Large_Circle = 0x7f1401b5;

	public static final int SpinKitView_Large_CubeGrid = 0x7f1401b6;

	public static final int SpinKitView_Large_DoubleBounce = 0x7f1401b7;

	public static final int SpinKitView_Large_FadingCircle = 0x7f1401b8;

	public static final int SpinKitView_Large_FoldingCube = 0x7f1401b9;

	public static final int SpinKitView_Large_MultiplePulse = 0x7f1401ba;

	public static final int SpinKitView_Large_MultiplePulseRing = 0x7f1401bb;

	public static final int SpinKitView_Large_Pulse = 0x7f1401bc;

	public static final int SpinKitView_Large_PulseRing = 0x7f1401bd;

	public static final int SpinKitView_Large_RotatingCircle = 0x7f1401be;

	public static final int SpinKitView_Large_RotatingPlane = 0x7f1401bf;

	public static final int SpinKitView_Large_ThreeBounce = 0x7f1401c0;

	public static final int SpinKitView_Large_WanderingCubes = 0x7f1401c1;

	public static final int SpinKitView_Large_Wave = 0x7f1401c2;

	public static final int SpinKitView_MultiplePulse = 0x7f1401c3;

	public static final int SpinKitView_MultiplePulseRing = 0x7f1401c4;

	public static final int SpinKitView_Pulse = 0x7f1401c5;

	public static final int SpinKitView_PulseRing = 0x7f1401c6;

	public static final int SpinKitView_RotatingCircle = 0x7f1401c7;

	public static final int SpinKitView_RotatingPlane = 0x7f1401c8;

	public static final int SpinKitView_Small = 0x7f1401c9;

	public static final int SpinKitView_Small_ChasingDots = 0x7f1401ca;

	public static final int SpinKitView_Small_Circle = 0x7f1401cb;

	public static final int SpinKitView_Small_CubeGrid = 0x7f1401cc;

	public static final int SpinKitView_Small_DoubleBounce = 0x7f1401cd;

	public static final int SpinKitView_Small_FadingCircle = 0x7f1401ce;

	public static final int SpinKitView_Small_FoldingCube = 0x7f1401cf;

	public static final int SpinKitView_Small_MultiplePulse = 0x7f1401d0;

	public static final int SpinKitView_Small_MultiplePulseRing = 0x7f1401d1;

	public static final int SpinKitView_Small_Pulse = 0x7f1401d2;

	public static final int SpinKitView_Small_PulseRing = 0x7f1401d3;

	public static final int SpinKitView_Small_RotatingCircle = 0x7f1401d4;

	public static final int SpinKitView_Small_RotatingPlane = 0x7f1401d5;

	public static final int SpinKitView_Small_ThreeBounce = 0x7f1401d6;

	public static final int SpinKitView_Small_WanderingCubes = 0x7f1401d7;

	public static final int SpinKitView_Small_Wave = 0x7f1401d8;

	public static final int SpinKitView_ThreeBounce = 0x7f1401d9;

	public static final int SpinKitView_WanderingCubes = 0x7f1401da;

	public static final int SpinKitView_Wave = 0x7f1401db;

}
