package free.imei.unlock.samsung;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.navigation.PreferenceStore;
import free.imei.unlock.samsung.activities.ContactActivity_;
import free.imei.unlock.samsung.activities.MainActivity_;
import free.imei.unlock.samsung.activities.OrderResultActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RatingTest extends JobTestBase {
    private static final int[] FACES = {R.drawable.ic_face_one_star, R.drawable.ic_face_two_star,
            R.drawable.ic_face_three_star, R.drawable.ic_face_four_star, R.drawable.ic_face_five_star};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the n-th of the five stars. */
    private static void stars(Dialog dialog, int n) {
        idle();
        View bar = dialog.findViewById(R.id.srbRate);
        float x = bar.getPaddingLeft() + (n - 0.5f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** No stars asks for some; then each of 1..5 stars shows its face and texts. */
    private static void checkStars(Dialog dialog) {
        tap(dialog, R.id.btnRate);
        assertEquals("Please choose a rating", toast());
        assertTrue(dialog.isShowing());
        for (int n = 1; n <= 5; n++) {
            stars(dialog, n);
            ImageView face = dialog.findViewById(R.id.ivFaceImage);
            assertEquals(FACES[n - 1], shadowOf(face.getDrawable()).getCreatedFromResId());
            assertEquals(n < 4 ? "Oh no!" : "We like you too!", text(dialog, R.id.tvExpression));
            assertEquals(n < 4 ? "Please give us some feedback" : "Thanks for your feedback", text(dialog, R.id.tvFeedbackTitle));
        }
    }

    private void assertFeedbackMail() {
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("1", PreferenceStore.getString(app, PreferenceStore.reviewedDialogKey));
    }

    private void assertMarketPage() {
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    /** The main screen of a returning user, with the Play Store installed. */
    private MainActivity_ main() {
        installApp("com.android.vending");
        return openMain(imei(1701), "rate@example.com");
    }

    private static boolean exitDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() && d.findViewById(R.id.srbRate) == null
                && "Do you want to exit?".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void mainBackAsksForStarsAndFewStarsOpenAFeedbackMail() {
        MainActivity_ main = main();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        checkStars(rate);
        stars(rate, 4);
        tap(rate, R.id.btnRate);
        assertFalse(rate.isShowing());
        assertFeedbackMail();
        main.onBackPressed();
        assertTrue(exitDialogShown());
    }

    @Test
    public void mainFiveStarsOpenTheStoreAndLaterIsNotAskedAgain() {
        MainActivity_ main = main();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        stars(rate, 5);
        tap(rate, R.id.btnRate);
        assertFalse(rate.isShowing());
        assertMarketPage();
        main.onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        tap(rate, R.id.tvCancel);
        assertFalse(rate.isShowing());
        main.onBackPressed();
        assertTrue(exitDialogShown());
    }

    @Test
    public void mainWithoutAMailAppToasts() {
        MainActivity_ main = main();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        stars(rate, 1);
        shadowOf(app).checkActivities(true);
        tap(rate, R.id.btnRate);
        assertEquals("No e-mail app is installed", toast());
        assertEquals("1", PreferenceStore.getString(app, PreferenceStore.reviewedDialogKey));
    }

    /** The prompt as the app shows it: on the free order's result screen, 2 s after it opens. */
    private AlertDialog prompt() {
        installApp("com.android.vending");
        start(OrderResultActivity_.class, new Intent().putExtra("Message", "FREE").putExtra("ISFrom", "UnlockActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you satisfied with our app?", shadowOf(prompt).getMessage().toString());
        return prompt;
    }

    /** "Yes" on the prompt opens the rating dialog. */
    private Dialog ratingDialog() {
        prompt().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.srbRate));
        return rate;
    }

    @Test
    public void ratingDialogStarsLeadToMailOrStore() {
        Dialog rate = ratingDialog();
        tap(rate, R.id.tvCancel);
        assertFalse(rate.isShowing());
        assertNull(nextStarted());

        rate = ratingDialog();
        stars(rate, 5);
        tap(rate, R.id.btnRate);
        assertFalse(rate.isShowing());
        assertMarketPage();

        rate = ratingDialog();
        checkStars(rate);
        stars(rate, 2);
        tap(rate, R.id.btnRate);
        assertFalse(rate.isShowing());
        assertFeedbackMail();
    }

    @Test
    public void ratingDialogWithoutAMailAppToasts() {
        Dialog rate = ratingDialog();
        stars(rate, 3);
        shadowOf(app).checkActivities(true);
        tap(rate, R.id.btnRate);
        assertEquals("No e-mail app is installed", toast());
        assertEquals("1", PreferenceStore.getString(app, PreferenceStore.reviewedDialogKey));
    }

    @Test
    public void satisfiedLeadsToStarsAndUnsatisfiedToContact() {
        ratingDialog();
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog advise = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please advise us on how we can improve.", shadowOf(advise).getMessage().toString());
        advise.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ContactActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }
}
