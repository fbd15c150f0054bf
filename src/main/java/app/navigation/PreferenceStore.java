/*
 * Reads and writes boolean and string values in one private SharedPreferences file named by
 * prefsName, fetching it through getPrefs on every call. Writes go through commit, which finishes
 * synchronously on the calling thread before returning.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static String prefsName = "SAMSUNG_23";
    public static String reviewedDialogKey = "reviewedDialog";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(key, defaultValue);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * A missing key comes back as an empty string, so callers cannot tell an absent value from a
     * stored empty one; getStringOrDefault lets them supply a distinct fallback.
     */
    public static String getString(Context context, String key) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(key, defaultValue);
    }



    /**
     * commit writes before returning, so a following read on any thread sees the new value.
     */
    public static void putString(Context context, String key, String value){
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value){
        getPrefs(context).edit().putBoolean(key, value).commit();
    }
}
