package free.imei.unlock.samsung;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import billing.BillingManager;
import free.imei.unlock.samsung.activities.InputImeiActivity_;
import free.imei.unlock.samsung.activities.MainActivity_;
import free.imei.unlock.samsung.activities.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends JobTestBase {

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return start(SplashActivity.class, launcher);
    }

    @Test
    public void firstRunOpensImeiEntryAfterTheSplash() {
        assertTrue(app instanceof FreeSamsungUnlockApplication);
        assertEquals("$5.00", BillingManager.getInstance().getProductPrice("com.samsung.unlock.purchase.5"));
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = nextStarted();
        assertEquals(InputImeiActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("ISFrom", -1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunGoesThroughTheSplashAdToMain() {
        saveUser(imei(1), "user@example.com");
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }
}
