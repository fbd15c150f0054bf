package free.imei.unlock.samsung;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.navigation.PreferenceStore;
import backend.BackendServer;
import free.imei.unlock.samsung.activities.MainActivity_;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which the backend.url setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    private static BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws IOException {
        if (server == null) server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs the action while the backend stand-in is down, then brings it up again at the same address. */
    protected static void whileBackendDown(Runnable action) throws IOException {
        int port = server.port();
        server.stop();
        try {
            action.run();
        } finally {
            server = BackendServer.start(port);
        }
    }

    /** Backend answers come back through the main looper: run it until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 5 s");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user who entered an IMEI and e-mail before (a later run). */
    protected void saveUser(String imei, String email) {
        PreferenceStore.putString(app, "save_imei", imei);
        PreferenceStore.putString(app, "save_email", email);
    }

    /** The main screen of a user who entered IMEI and e-mail before, once its menus are shown. */
    protected MainActivity_ openMain(String imei, String email) {
        saveUser(imei, email);
        MainActivity_ main = start(MainActivity_.class, null);
        waitFor(() -> main.findViewById(R.id.tvSliderTitle) != null);
        return main;
    }

    /** An app on the phone, e.g. the Play Store (com.android.vending) or Chrome. */
    protected void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** A valid IMEI (Luhn check digit) of the backend's Samsung Galaxy S23 Ultra TAC; serial tells tests apart. */
    protected static String imei(int serial) {
        String body = "35000011" + String.format("%06d", serial);
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int d = body.charAt(i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return body + (10 - sum % 10) % 10;
    }
}
