package free.imei.unlock.samsung.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import adapter.OrderListAdapter;
import app.api.SingletonRestApi;
import app.navigation.AppUtils;
import free.imei.unlock.samsung.JobTestBase;
import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.request.OrderRequest;
import free.imei.unlock.samsung.model.response.Order.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.shadows.ShadowToast.reset;

public class OrderStatusTest extends JobTestBase {

    /** Places an order on the backend stand-in through the app's RestApi and returns it as the backend answered. */
    static Order placeOrder(String email, String imei, int modelId, String prd) {
        OrderRequest request = new OrderRequest();
        request.email = email;
        request.imei = imei;
        request.model_id = modelId;
        request.prd = prd;
        Order[] placed = new Order[1];
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SingletonRestApi.getInstance(caller).postOrderSimple(request, caller, response -> placed[0] = response.order);
        waitFor(() -> placed[0] != null);
        return placed[0];
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.lvOrder);
    }

    private static String row(Activity screen, int position, int line) {
        View row = list(screen).getAdapter().getView(position, null, list(screen));
        return ((TextView) row.findViewById(line)).getText().toString();
    }

    /** Types the input, taps Track now and returns the toast it gave at once (null: none, the search went out). */
    private static String track(Activity screen, String input) {
        ((TextView) screen.findViewById(R.id.edtEmail)).setText(input);
        reset();
        screen.findViewById(R.id.btTrackNow).performClick();
        return toast();
    }

    @Test
    public void savedEmailIsSearchedOnOpeningAndOrdersListNewestFirst() {
        Order older = placeOrder("olga@example.com", imei(101), 9001, null);
        Order newer = placeOrder("olga@example.com", imei(102), 9101, null);
        saveUser(imei(101), "olga@example.com");
        OrderStatusActivity_ screen = start(OrderStatusActivity_.class, new Intent());
        assertEquals("olga@example.com", ((TextView) screen.findViewById(R.id.edtEmail)).getText().toString());
        waitFor(() -> list(screen).getAdapter() != null);

        assertEquals(OrderListAdapter.class, list(screen).getAdapter().getClass());
        assertEquals(2, list(screen).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tvNOData).getVisibility());
        assertEquals("#" + newer.id + "  " + AppUtils.formatDate(newer.created_at), row(screen, 0, android.R.id.text1));
        assertEquals(imei(102) + "  pending", row(screen, 0, android.R.id.text2));
        assertEquals(imei(101) + "  success", row(screen, 1, android.R.id.text2));

        list(screen).performItemClick(null, 1, 0);
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(older.id, detail.getIntExtra("OrderId", -1));
    }

    @Test
    public void trackNowRefusesEmptyShortNumericAndBadEmail() {
        OrderStatusActivity_ screen = start(OrderStatusActivity_.class, new Intent());
        assertEquals("E-mail or IMEI is required", track(screen, ""));
        assertEquals("IMEI is invalid", track(screen, imei(103).substring(0, 14)));
        assertEquals("E-mail is invalid", track(screen, "olga@"));
        assertNull(track(screen, imei(103)));
    }

    @Test
    public void digitsSearchByImeiOtherwiseByEmailAndNoOrdersShowsNoDataText() {
        placeOrder("ivan@example.com", imei(104), 9001, null);
        placeOrder("ivan@example.com", imei(105), 9001, null);
        OrderStatusActivity_ screen = start(OrderStatusActivity_.class, new Intent());

        assertNull(track(screen, imei(104)));
        waitFor(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getCount() == 1);
        assertEquals(imei(104) + "  success", row(screen, 0, android.R.id.text2));

        assertNull(track(screen, "ivan@example.com"));
        waitFor(() -> list(screen).getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llTable).getVisibility());

        assertNull(track(screen, "nobody@example.com"));
        waitFor(() -> list(screen).getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNOData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llTable).getVisibility());
    }
}
