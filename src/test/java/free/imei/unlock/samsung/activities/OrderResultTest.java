package free.imei.unlock.samsung.activities;

import android.content.Intent;

import org.junit.Test;

import app.navigation.PreferenceStore;
import free.imei.unlock.samsung.JobTestBase;
import free.imei.unlock.samsung.R;

import static free.imei.unlock.samsung.activities.OrderDetailTest.dialog;
import static free.imei.unlock.samsung.activities.OrderDetailTest.dialogMessage;
import static free.imei.unlock.samsung.activities.OrderDetailTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrderResultTest extends JobTestBase {

    private static OrderResultActivity_ open(String message, String from) {
        return start(OrderResultActivity_.class, new Intent().putExtra("Message", message).putExtra("ISFrom", from));
    }

    @Test
    public void freeUnlockResultThanksAsksForARatingAfter2sAndGoesHome() {
        installApp("com.android.vending");
        OrderResultActivity_ screen = open("FREE", "UnlockActivity");
        assertEquals("You will receive the order confirmation by e-mail.", text(screen, R.id.tv_text_success));
        idle(1900);
        assertNull(dialog());
        idle(100);
        assertEquals("Are you satisfied with our app?", dialogMessage());
        dialog().dismiss();

        screen.findViewById(R.id.lbGoToHome).performClick();
        Intent home = nextStarted();
        assertEquals(MainActivity_.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void serviceResultShowsImeiStatusTextsAndOnlyFreeAsksForARating() {
        installApp("com.android.vending");
        OrderResultActivity_ screen = open("Your order has been placed successfully", "ServiceUnlockActivity");
        assertEquals("You will receive the IMEI status order confirmation by e-mail.", text(screen, R.id.tv_text_success));
        open("PAID", "UnlockActivity");
        idle(3000);
        assertNull(dialog());
    }

    @Test
    public void ratingPromptNeedsThePlayStoreAndNoEarlierReview() {
        open("FREE", "UnlockActivity");
        idle(3000);
        assertNull(dialog());

        installApp("com.android.vending");
        PreferenceStore.putString(app, PreferenceStore.reviewedDialogKey, "1");
        open("FREE", "UnlockActivity");
        idle(3000);
        assertNull(dialog());
    }
}
