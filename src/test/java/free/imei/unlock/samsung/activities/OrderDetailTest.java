package free.imei.unlock.samsung.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.api.SingletonRestApi;
import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.OrderTestBase;
import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.request.ImeiServiceOrderRequest;
import free.imei.unlock.samsung.model.response.Order.Order;
import free.imei.unlock.samsung.model.response.Order.OrderDetailResponse;
import free.imei.unlock.samsung.model.response.product.Setting;

import static free.imei.unlock.samsung.activities.OrderStatusTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailTest extends OrderTestBase {

    private static OrderDetailActivity_ open(int orderId, String type) {
        return open(new Intent().putExtra("OrderId", orderId).putExtra("type", type));
    }

    private static OrderDetailActivity_ open(Intent intent) {
        OrderDetailActivity_ screen = start(OrderDetailActivity_.class, intent);
        waitFor(() -> text(screen, R.id.lbEmail).length() > 0 || toast() != null);
        return screen;
    }

    private static int shown(OrderDetailActivity_ screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** The dialog on screen other than the progress spinner, or null. */
    static AlertDialog dialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()
                ? (AlertDialog) latest : null;
    }

    static String dialogMessage() {
        return dialog() == null ? null : shadowOf(dialog()).getMessage().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static OrderDetailResponse pushed(Order order, String status, int paid, String message) {
        order.order_status = status;
        order.is_paid = paid;
        OrderDetailResponse response = new OrderDetailResponse();
        response.status = true;
        response.message = message;
        response.order = order;
        return response;
    }

    @Test
    public void deviceOrderShowsItsDetailsAndAsksForARatingAfter2s() {
        installApp("com.android.vending");
        Order placed = placeOrder("dora@example.com", imei(201), 9001, "PRD-1234");
        OrderDetailActivity_ screen = open(placed.id, null);

        assertEquals("dora@example.com", text(screen, R.id.lbEmail));
        assertEquals(imei(201), text(screen, R.id.lbImei));
        assertEquals("success", text(screen, R.id.lbStatus));
        assertEquals(AppUtils.formatDate(placed.created_at), text(screen, R.id.lbTime));
        assertEquals("0", text(screen, R.id.lbPrice));
        assertEquals("Instant", text(screen, R.id.lbTimeDelivery));
        assertEquals("Samsung", text(screen, R.id.lbManufacturer));
        assertEquals("Worldwide", text(screen, R.id.lbCountry));
        assertEquals("All Networks", text(screen, R.id.lbNetWork));
        assertEquals(View.GONE, shown(screen, R.id.panelImeiService));
        assertEquals("PRD-1234", text(screen, R.id.lbPrd));
        assertEquals(View.VISIBLE, shown(screen, R.id.llPrd));
        assertEquals(View.GONE, shown(screen, R.id.llMep));
        assertEquals(View.GONE, shown(screen, R.id.vMep));
        assertEquals("Unlock code", text(screen, R.id.tvUnlockCodeLabel));
        assertEquals(placed.unlock_code, text(screen, R.id.lbUnlockCode));
        assertEquals(View.GONE, shown(screen, R.id.btngotoSim));

        idle(1900);
        assertNull(dialog());
        idle(100);
        assertEquals("Are you satisfied with our app?", dialogMessage());
    }

    @Test
    public void imeiServiceOrderShowsTheServicePanel() {
        ImeiServiceOrderRequest request = new ImeiServiceOrderRequest();
        request.email = "sam@example.com";
        request.imei = imei(202);
        request.imei_service_id = 1;
        Order[] placed = new Order[1];
        SingletonRestApi.getInstance(app).createImeiServiceOrder(request, response -> placed[0] = response.order);
        waitFor(() -> placed[0] != null);
        OrderDetailActivity_ screen = open(placed[0].id, null);

        assertEquals(View.VISIBLE, shown(screen, R.id.panelImeiService));
        assertEquals(View.GONE, shown(screen, R.id.panelNonImeiService));
        assertEquals("Samsung Blacklist Check", text(screen, R.id.lbImeiService));
        assertEquals("android", text(screen, R.id.lbImeiServiceType));
        assertEquals("IMEI Status", text(screen, R.id.tvUnlockCodeLabel));
        assertTrue(text(screen, R.id.lbUnlockCode).startsWith("IMEI: " + imei(202) + "\nDevice: Samsung Galaxy S23 Ultra"));
    }

    @Test
    public void failedOrderOffersESimAndShowsTheReasonOnlyWhenTheSettingSaysYes() {
        Setting before = AppUtils.getSetting();
        Order order = placeOrder("fay@example.com", imei(203), 9001, null);
        Setting setting = new Setting();
        try {
            AppUtils.setSettings(null);
            loadSettings();
            IntentNavigator.openOrderDetail(host(), ordersOf("350000119000012").get(0).id);
            OrderDetailActivity_ screen = open(nextStarted());
            assertEquals("failed", text(screen, R.id.lbStatus));
            assertEquals(View.VISIBLE, shown(screen, R.id.panel_failure_reason));
            assertEquals("The IMEI is reported lost or stolen", text(screen, R.id.lbFailureReason));
            assertEquals(View.GONE, shown(screen, R.id.btBack));
            screen.findViewById(R.id.btngotoSim).performClick();
            assertEquals(ESimActivity.class.getName(), nextStarted().getComponent().getClassName());

            AppUtils.setSettings(setting);
            order.failure_reason = "IMEI is blacklisted";
            setting.show_failure_reason = "no";
            screen.showOrderDetail(pushed(order, "failed", 0, ""));
            assertEquals(View.GONE, shown(screen, R.id.panel_failure_reason));

            setting.show_failure_reason = "yes";
            order.failure_reason = "";
            screen.showOrderDetail(pushed(order, "failed", 0, ""));
            assertEquals(View.GONE, shown(screen, R.id.panel_failure_reason));
        } finally {
            AppUtils.setSettings(before);
        }
    }

    @Test
    public void instructionLinkFromDataOpensInABrowserOrToastsWhenNoneCan() {
        AppUtils.setUnlockInstructionUrl(null);
        OrderDetailActivity_ screen = open(placeOrder("lin@example.com", imei(204), 9001, null).id, null);
        String url = "https://server.example/unlock-instructions";
        waitFor(() -> text(screen, R.id.lbIntrusion).equals(url));

        screen.findViewById(R.id.lbIntrusion).performClick();
        assertEquals("At least one browser must be installed on your device", toast());
        assertNull(nextStarted());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        screen.findViewById(R.id.lbIntrusion).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }

    @Test
    public void pushNotificationShowsTheDialogOfItsPaidAndStatusBranch() {
        Order order = placeOrder("pia@example.com", imei(205), 9001, null);
        OrderDetailActivity_ screen = open(order.id, "push_notification");
        assertEquals("Order #" + order.id + " is success", dialogMessage());
        assertEquals("OK", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog().dismiss();

        screen.showOrderDetail(pushed(order, "pending", 0, "Still working"));
        screen.showOrderDetail(pushed(order, "failed", 0, ""));
        assertNull(dialog());

        screen.showOrderDetail(pushed(order, "success", 1, "Paid and done"));
        assertEquals("Paid and done", dialogMessage());
        dialog().dismiss();

        screen.showOrderDetail(pushed(order, "failed", 1, "Paid but failed"));
        idle(7900);
        assertNull(dialog());
        idle(100);
        assertEquals("Paid but failed", dialogMessage());
        dialog().dismiss();

        screen.showOrderDetail(pushed(order, "refunded", 1, "Refunded, try again?"));
        assertEquals("Refunded, try again?", dialogMessage());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNull(nextStarted());

        screen.showOrderDetail(pushed(order, "failed", 0, "Failed, try again?"));
        assertEquals("No", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(UnlockActivity_.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownOrderIdToastsTheServerMessage() {
        OrderDetailActivity_ screen = open(999999, null);
        assertEquals("Order not found", toast());
        assertFalse(screen.isFinishing());
        assertEquals("", text(screen, R.id.lbImei));
    }
}
