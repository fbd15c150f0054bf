package app.navigation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import free.imei.unlock.samsung.model.response.product.Setting;

/**
 * Checks shared by the screens, and the server settings kept in memory for later screens.
 */
public class AppUtils {
    private static Setting setting;
    private static String instructionUrl;
    private static String stripeSecretKey;
    private static String stripePublishableKey;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNumeric(String text) {
        return text.matches("\\d+");
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // In-app review and the market page need the Play Store.
    public static boolean isReviewEnabled(Context context) {
        return isPackageInstalled("com.android.vending", context.getPackageManager());
    }

    // The server sends "yyyy-MM-dd HH:mm:ss"; anything else is shown as it came.
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static void setSettings(Setting newSetting) {
        setting = newSetting;
    }

    public static Setting getSetting() {
        return setting;
    }

    public static void setUnlockInstructionUrl(String url) {
        instructionUrl = url;
    }

    public static String getInstructionUrl() {
        return instructionUrl;
    }

    public static void setStripeSecretKey(String key) {
        stripeSecretKey = key;
    }

    public static void setStripePublishableKey(String key) {
        stripePublishableKey = key;
    }
}
