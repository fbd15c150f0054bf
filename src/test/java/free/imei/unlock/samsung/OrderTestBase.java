package free.imei.unlock.samsung;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.api.SingletonRestApi;
import app.dialogs.ChatUserInformationDialog;
import app.navigation.AppUtils;
import app.navigation.PurchaseCatalog;
import billing.BillingManager;
import free.imei.unlock.samsung.model.response.Order.CheckOrderResponse;
import free.imei.unlock.samsung.model.response.Order.Order;
import purchase.PurchaseListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the order screens: texts, list dialogs, started screens, the backend's orders, a paid answer. */
public abstract class OrderTestBase extends JobTestBase {

    /** An activity to start screens from, as the app's menus do. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static void initPrices() {
        if (PurchaseCatalog.productIds.isEmpty()) PurchaseCatalog.initProductIds();
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static ListView openList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof android.app.AlertDialog) || !dialog.isShowing()) fail("no list dialog open");
        return ((android.app.AlertDialog) dialog).getListView();
    }

    protected static List<String> rows() {
        ListView list = openList();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) rows.add(String.valueOf(list.getItemAtPosition(i)));
        return rows;
    }

    protected static void choose(String row) {
        int pos = rows().indexOf(row);
        if (pos < 0) fail(row + " not in " + rows());
        openList().performItemClick(null, pos, pos);
    }

    protected Intent awaitStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    protected static void awaitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Title and text of the screen's ChatUserInformationDialog. */
    protected static List<String> infoDialog(AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment info = screen.getSupportFragmentManager().findFragmentByTag("ChatUserInformationDialog");
        assertTrue(info instanceof ChatUserInformationDialog);
        Dialog dialog = ((ChatUserInformationDialog) info).getDialog();
        assertTrue(dialog.isShowing());
        return List.of(((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** The settings, as the main screen loads them before it opens the service screens. */
    protected void loadSettings() {
        SingletonRestApi.getInstance(app).getSetting(r -> AppUtils.setSettings(r.settings));
        waitFor(() -> AppUtils.getSetting() != null);
    }

    /** The backend's orders for an IMEI, asked through the app's own client (check-order-status). */
    protected List<Order> ordersOf(String imei) {
        CheckOrderResponse[] answer = new CheckOrderResponse[1];
        SingletonRestApi.getInstance(app).checkOrder("", imei, r -> answer[0] = r);
        waitFor(() -> answer[0] != null);
        return answer[0].orders;
    }

    /** Test only: the store answers paid for the product, as the billing library would after a purchase. */
    protected static void answerPaid(String productId) throws ReflectiveOperationException {
        Field field = BillingManager.class.getDeclaredField("listener");
        field.setAccessible(true);
        ((PurchaseListener) field.get(BillingManager.getInstance())).onPurchaseSuccess(productId,
                "{\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok\",\"productId\":\"" + productId + "\"}");
    }

    /** The order carries the payment that answerPaid gave for the product. */
    protected static void assertPaidBy(Order order, String productId) {
        assertEquals(1, order.is_paid);
        assertEquals("GPA.1", order.payment_id);
        assertEquals("tok", order.purchase_token);
        assertEquals(productId, order.product_name);
    }
}
