package free.imei.unlock.samsung;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.activities.OrderResultActivity_;
import free.imei.unlock.samsung.activities.UnlockActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FreeUnlockTest extends OrderTestBase {

    private UnlockActivity_ openFreeUnlock() {
        IntentNavigator.openModelUnlock(host(), "654", 0);
        UnlockActivity_ screen = start(UnlockActivity_.class, nextStarted());
        waitFor(() -> text(screen, R.id.lbPrice).equals("Free"));
        return screen;
    }

    @Test
    public void freeUnlockShowsTheModelAndOrdersOncePerImei() {
        String imei = imei(501);
        saveUser(imei, "free@example.com");
        UnlockActivity_ screen = openFreeUnlock();
        assertEquals("Free Samsung IMEI Unlock", text(screen, R.id.tv_title));
        assertEquals("Samsung", text(screen, R.id.lbManufacturer));
        assertEquals("Worldwide", text(screen, R.id.lbCountry));
        assertEquals("All Networks", text(screen, R.id.lbNetWork));
        assertEquals("All Samsung Models (Free Unlock)", text(screen, R.id.lbModel));
        assertEquals("Instant", text(screen, R.id.lbTimeDelivery));
        assertTrue(text(screen, R.id.lbDescription).startsWith("Free network unlock code"));
        assertTrue(text(screen, R.id.lbComment).contains("*#06#"));
        assertEquals(imei, text(screen, R.id.edtImei));
        tap(screen, R.id.ivBanner);
        assertEquals(Uri.parse("https://server.example/"), nextStarted().getData());

        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        Intent result = awaitStarted();
        assertEquals(OrderResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals("FREE", result.getStringExtra(IntentNavigator.messageExtra));
        assertEquals("Thanks, your order has been submitted",
                text(start(OrderResultActivity_.class, result), R.id.tvMessage));
        assertEquals(1, ordersOf(imei).size());

        UnlockActivity_ again = openFreeUnlock();
        tap(again, R.id.cbAgreeTerm);
        tap(again, R.id.btTrackNow);
        awaitToast("An order for this IMEI already exists");
        assertNull(nextStarted());
        assertFalse(again.isFinishing());
        assertEquals(1, ordersOf(imei).size());
    }

    @Test
    public void submitRefusesUntickedTermsBadImeiAndBadEmail() {
        saveUser("35000011123456", "free@example.com");
        UnlockActivity_ screen = openFreeUnlock();
        tap(screen, R.id.btTrackNow);
        assertEquals("Please agree to the terms and conditions", toast());
        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        assertEquals("IMEI is invalid", toast());
        ((TextView) screen.findViewById(R.id.edtImei)).setText(imei(502));
        ((TextView) screen.findViewById(R.id.edtEmail)).setText("free@example");
        tap(screen, R.id.btTrackNow);
        assertEquals("E-mail is invalid", toast());
        assertNull(nextStarted());
        assertTrue(ordersOf(imei(502)).isEmpty());
    }
}
