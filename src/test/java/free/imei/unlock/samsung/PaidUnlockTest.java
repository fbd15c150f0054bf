package free.imei.unlock.samsung;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.activities.OrderResultActivity_;
import free.imei.unlock.samsung.activities.UnlockActivity_;
import free.imei.unlock.samsung.model.response.Order.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PaidUnlockTest extends OrderTestBase {
    private UnlockActivity_ screen;

    private void open(String imei) {
        initPrices();
        saveUser(imei, "paid@example.com");
        IntentNavigator.openModelUnlock(host(), "", 0);
        screen = start(UnlockActivity_.class, nextStarted());
        waitFor(() -> text(screen, R.id.lbManufacturer).equals("Samsung"));
    }

    private void chooseAtAndTGalaxyS23() {
        tap(screen, R.id.lbCountry);
        choose("United States");
        tap(screen, R.id.lbNetWork);
        assertEquals(Arrays.asList("AT&T", "T-Mobile", "Verizon"), rows());
        choose("AT&T");
        tap(screen, R.id.lbModel);
        assertEquals(Arrays.asList("Galaxy S23 / S23+ / S23 Ultra", "Galaxy A14 / A15"), rows());
        choose("Galaxy S23 / S23+ / S23 Ultra");
    }

    @Test
    public void paidUnlockPostsThePendingOrderLaunchesTheProductOfItsPriceAndAPaidAnswerPaysIt() throws Exception {
        String imei = imei(601);
        open(imei);
        assertEquals("Premium Unlock", text(screen, R.id.tv_title));
        tap(screen, R.id.lbCountry);
        assertEquals(Arrays.asList("United States", "United Kingdom", "Canada"), rows());
        chooseAtAndTGalaxyS23();
        assertEquals("$29.00", text(screen, R.id.lbPrice));
        assertEquals("1-3 days", text(screen, R.id.lbTimeDelivery));
        assertTrue(text(screen, R.id.lbDescription).startsWith("AT&T USA unlock for the Galaxy S23"));

        ShadowLog.clear();
        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        awaitToast("Transaction cancelled");
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.contains("purchase of com.samsung.unlock.purchase.29 cancelled")));
        assertNull(nextStarted());
        List<Order> orders = ordersOf(imei);
        assertEquals(1, orders.size());
        assertEquals("pending", orders.get(0).order_status);
        assertEquals("", orders.get(0).payment_id);

        answerPaid("com.samsung.unlock.purchase.29");
        Intent result = awaitStarted();
        assertEquals(OrderResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals("PAID", result.getStringExtra(IntentNavigator.messageExtra));
        assertPaidBy(ordersOf(imei).get(0), "com.samsung.unlock.purchase.29");
    }

    @Test
    public void dialogsRefuseOutOfOrderChoices() {
        open(imei(603));
        tap(screen, R.id.lbNetWork);
        assertEquals("Network not found", toast());
        tap(screen, R.id.lbCountry);
        choose("United Kingdom");
        tap(screen, R.id.lbModel);
        assertEquals("Model not found", toast());
        tap(screen, R.id.btTrackNow);
        assertEquals("Select network", toast());
        tap(screen, R.id.lbNetWork);
        assertEquals(Arrays.asList("EE", "Vodafone UK"), rows());
        choose("EE");
        tap(screen, R.id.btTrackNow);
        assertEquals("Select a model", toast());
    }
}
