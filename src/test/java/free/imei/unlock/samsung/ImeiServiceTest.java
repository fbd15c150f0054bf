package free.imei.unlock.samsung;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.activities.OrderResultActivity_;
import free.imei.unlock.samsung.activities.ServiceUnlockActivity;
import free.imei.unlock.samsung.activities.ServiceUnlockActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImeiServiceTest extends OrderTestBase {
    private static final String NOTE = "IMEI service results are shown on the order and sent by e-mail.";

    @Before
    public void fromMainScreen() {
        loadSettings();
    }

    private ServiceUnlockActivity_ open(String imei) {
        saveUser(imei, "service@example.com");
        IntentNavigator.openServiceUnlock(host());
        ServiceUnlockActivity_ screen = start(ServiceUnlockActivity_.class, nextStarted());
        waitFor(() -> ServiceUnlockActivity.cachedImeiServices != null);
        return screen;
    }

    private static void pick(ServiceUnlockActivity_ screen, String type, String service) {
        tap(screen, R.id.tv_device_type);
        choose(type);
        tap(screen, R.id.tv_service);
        choose(service);
    }

    private static AlertDialog purchaseDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void freeServiceIsOrderedOncePerImeiAndShowsTheServersMessage() {
        String imei = imei(701);
        ServiceUnlockActivity_ screen = open(imei);
        pick(screen, "Android", "Samsung Blacklist Check");
        assertEquals("Free", text(screen, R.id.lbPrice));
        assertEquals("Instant", text(screen, R.id.lbTimeDelivery));
        assertTrue(text(screen, R.id.lbDescription).endsWith("Blacklist: Clean"));
        assertEquals(NOTE, text(screen, R.id.tv_imei_service_note));
        tap(screen, R.id.ivInfo);
        assertEquals(Arrays.asList("Samsung Blacklist Check", NOTE + "\n" + text(screen, R.id.lbDescription)),
                infoDialog(screen));

        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        Intent result = awaitStarted();
        assertEquals(OrderResultActivity_.class.getName(), result.getComponent().getClassName());
        assertEquals("Your order has been placed successfully", result.getStringExtra(IntentNavigator.messageExtra));
        assertEquals("Thanks, your IMEI status order has been submitted",
                text(start(OrderResultActivity_.class, result), R.id.tvMessage));
        assertEquals("Samsung Blacklist Check", ordersOf(imei).get(0).imei_service.title);

        ServiceUnlockActivity_ again = open(imei);
        pick(again, "Iphone", "iPhone iCloud Status Check");
        tap(again, R.id.cbAgreeTerm);
        tap(again, R.id.btTrackNow);
        awaitToast("An order for this IMEI already exists");
        assertNull(nextStarted());
        assertEquals(1, ordersOf(imei).size());
    }

    @Test
    public void deviceTypeFiltersServicesAndTheServiceShowsOrHidesTheImeiRow() {
        ServiceUnlockActivity_ screen = open(imei(702));
        tap(screen, R.id.tv_device_type);
        assertEquals(Arrays.asList("Android", "Iphone"), rows());
        choose("Iphone");
        tap(screen, R.id.tv_service);
        assertEquals(Arrays.asList("iPhone iCloud Status Check", "iPhone Carrier & SIM-Lock Check", "Full IMEI Report",
                "Serial Number Warranty Check"), rows());
        choose("Serial Number Warranty Check");
        assertEquals(View.GONE, screen.findViewById(R.id.edtImei).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lbDial).getVisibility());
        pick(screen, "Android", "Samsung Carrier & Warranty Info");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edtImei).getVisibility());
        assertEquals("Paid @ : $3.00", text(screen, R.id.lbPrice));
        tap(screen, R.id.tv_service);
        assertEquals(Arrays.asList("Samsung Blacklist Check", "Samsung Carrier & Warranty Info", "Full IMEI Report",
                "Serial Number Warranty Check", "USA AT&T Samsung Unlock"), rows());
    }

    @Test
    public void serviceWithoutTheImeiRowIsOrderedWhateverTheHiddenImeiField() {
        ServiceUnlockActivity_ screen = open("3500001112345");
        pick(screen, "Iphone", "Serial Number Warranty Check");
        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        assertEquals(OrderResultActivity_.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void submitRefusesNoServiceBadImeiBadEmailAndUntickedTerms() {
        ServiceUnlockActivity_ screen = open("3500001112345");
        tap(screen, R.id.btTrackNow);
        assertEquals("Please choose an IMEI service", toast());
        pick(screen, "Android", "Samsung Blacklist Check");
        tap(screen, R.id.btTrackNow);
        assertEquals("IMEI is invalid", toast());
        ((TextView) screen.findViewById(R.id.edtImei)).setText(imei(703));
        ((TextView) screen.findViewById(R.id.edtEmail)).setText("service@");
        tap(screen, R.id.btTrackNow);
        assertEquals("E-mail is invalid", toast());
        ((TextView) screen.findViewById(R.id.edtEmail)).setText("service@example.com");
        tap(screen, R.id.btTrackNow);
        assertEquals("Please agree to the terms and conditions", toast());
        assertNull(nextStarted());
        assertTrue(ordersOf(imei(703)).isEmpty());
    }

    @Test
    public void paidServiceAsksForThePurchase() throws Exception {
        String imei = imei(704);
        ServiceUnlockActivity_ screen = open(imei);
        pick(screen, "Android", "Full IMEI Report");
        tap(screen, R.id.cbAgreeTerm);
        tap(screen, R.id.btTrackNow);
        AlertDialog offer = purchaseDialog();
        assertEquals("Watch Reward Ads", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertNull(nextStarted());

        pick(screen, "Android", "Samsung Carrier & Warranty Info");
        tap(screen, R.id.btTrackNow);
        offer = purchaseDialog();
        assertEquals("Cancel", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("Transaction Cancelled");
        assertNull(nextStarted());
        assertTrue(ordersOf(imei).isEmpty());

        answerPaid("com.samsung.unlock.purchase.3");
        Intent result = awaitStarted();
        assertEquals("Payment received, your order is complete", result.getStringExtra(IntentNavigator.messageExtra));
        assertEquals(1, ordersOf(imei).get(0).is_paid);
    }
}
