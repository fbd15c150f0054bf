package free.imei.unlock.samsung;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.activities.OrderResultActivity_;
import free.imei.unlock.samsung.activities.UnlockUsaAtAndTActivity_;
import free.imei.unlock.samsung.model.response.Order.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UsaAtAndTTest extends OrderTestBase {
    /** The service's screen as the app opens it: a tap on the main screen's slider, whose first page it is. */
    private Intent tapSlider(String imei) {
        initPrices();
        ((ViewGroup) openMain(imei, "usa@example.com").findViewById(R.id.slider)).getChildAt(0).performClick();
        return nextStarted();
    }

    private UnlockUsaAtAndTActivity_ open(String imei) {
        return start(UnlockUsaAtAndTActivity_.class, tapSlider(imei));
    }

    private static boolean purchaseLaunched() {
        return ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.contains("purchase of com.samsung.unlock.purchase.25 cancelled"));
    }

    @Test
    public void showsTheServiceLaunchesItsPurchaseAndAPaidAnswerCreatesAndPaysTheServiceOrder() throws Exception {
        String imei = imei(801);
        UnlockUsaAtAndTActivity_ screen = open(imei);
        assertEquals("USA AT&T Samsung Unlock", text(screen, R.id.tv_service));
        assertEquals("$25.00", text(screen, R.id.lbPrice));
        assertEquals("1-3 days", text(screen, R.id.lbTimeDelivery));
        assertEquals("Unlock code for a Samsung phone locked to AT&T USA.", text(screen, R.id.lbDescription));

        ShadowLog.clear();
        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        awaitToast("Transaction Cancelled");
        assertTrue(purchaseLaunched());
        assertNull(nextStarted());
        assertTrue(ordersOf(imei).isEmpty());

        answerPaid("com.samsung.unlock.purchase.25");
        Intent result = awaitStarted();
        assertEquals(OrderResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals("Payment received, your order is complete", result.getStringExtra(IntentNavigator.messageExtra));
        assertEquals("ServiceUnlockActivity", result.getStringExtra(IntentNavigator.isFromExtra));
        Order order = ordersOf(imei).get(0);
        assertEquals(7, order.imei_service.id);
        assertPaidBy(order, "com.samsung.unlock.purchase.25");
    }

    @Test
    public void theInfoDialogShowsTheServiceAndOutlivesARotation() {
        ActivityController<UnlockUsaAtAndTActivity_> screen =
                Robolectric.buildActivity(UnlockUsaAtAndTActivity_.class, tapSlider(imei(803))).setup();
        tap(screen.get(), R.id.ivInfo);
        List<String> info = Arrays.asList("USA AT&T Samsung Unlock", "Unlock code for a Samsung phone locked to AT&T USA.");
        assertEquals(info, infoDialog(screen.get()));
        screen.recreate();
        assertEquals(info, infoDialog(screen.get()));
    }

    @Test
    public void submitRefusesBadEmailUntickedTermsAndShortImei() {
        UnlockUsaAtAndTActivity_ screen = open("35000011123456");
        ShadowLog.clear();
        ((TextView) screen.findViewById(R.id.edtEmail)).setText("usa@example");
        tap(screen, R.id.btTrackNow);
        assertEquals("E-mail is invalid", toast());
        ((TextView) screen.findViewById(R.id.edtEmail)).setText("usa@example.com");
        tap(screen, R.id.btTrackNow);
        assertEquals("Please agree to the terms and conditions", toast());
        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        assertEquals("IMEI is invalid", toast());
        assertFalse(purchaseLaunched());
    }
}
