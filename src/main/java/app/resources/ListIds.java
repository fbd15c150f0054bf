/*
 * Holds a single int resource id constant, list_id_test.
 */
package app.resources;

public final class ListIds {

	public static final int list_id_test = 0x7f030002;

}
