package free.imei.unlock.samsung;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.activities.BaseActivity;
import free.imei.unlock.samsung.activities.ContactActivity_;
import free.imei.unlock.samsung.activities.PrivacyPolicyActivity;
import free.imei.unlock.samsung.model.ImeiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConnectionDialogTest extends JobTestBase {

    private static void oneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyPollingScreenShowsTheDialogOfflineAndDropsItOnline() throws Exception {
        saveUser(imei(1801), "poll@example.com");
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        ImeiService service = new ImeiService();
        service.id = 1;
        service.title = "Network check";
        IntentNavigator.openInputImei(host, 1);
        IntentNavigator.openMain(host);
        IntentNavigator.openModelUnlock(host, "654", 0);
        IntentNavigator.openServiceUnlock(host);
        IntentNavigator.openUnlockUsaAtAndT(host, service);
        IntentNavigator.openOrderStatus(host);
        IntentNavigator.openOrderDetail(host, 1);
        IntentNavigator.openContact(host);
        IntentNavigator.openFaq(host);
        IntentNavigator.openRequirementData(host);
        IntentNavigator.openTermsCondition(host, "Report");
        IntentNavigator.openESim(host);
        host.startActivity(new Intent(host, PrivacyPolicyActivity.class));
        IntentNavigator.openOrderResult(host, "PAID", "UnlockActivity");
        List<Intent> screens = new ArrayList<>();
        for (Intent next; (next = nextStarted()) != null; ) screens.add(next);
        assertEquals(14, screens.size());

        for (Intent intent : screens) {
            String name = intent.getComponent().getClassName();
            setOnline(true);
            BaseActivity screen = (BaseActivity) Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(name), intent).setup().get();
            setOnline(false);
            oneSecond();
            assertTrue(name, screen.errorDialog.isShowing());
            setOnline(true);
            oneSecond();
            assertFalse(name, screen.errorDialog.isShowing());
        }
    }

    @Test
    public void retryDismissesOnlyWhenOnline() {
        ContactActivity_ contact = start(ContactActivity_.class, null);
        setOnline(false);
        oneSecond();
        AlertDialog dialog = contact.errorDialog;
        assertEquals("No internet connection. Please check your network.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        setOnline(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
