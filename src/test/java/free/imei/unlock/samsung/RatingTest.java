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

import app.navigation.PreferenceStore;
import free.imei.unlock.samsung.activities.ContactActivity_;
import free.imei.unlock.samsung.activities.MainActivity_;
import free.imei.unlock.samsung.dialog.RatingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    private MainActivity_ main() {
        saveUser(imei(1701), "rate@example.com");
        MainActivity_ main = start(MainActivity_.class, null);
        waitFor(() -> true);
        return main;
    }

    private static boolean exitDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() && d.findViewById(R.id.srbRate) == null
                && "Do you want to exit?".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void mainBackAsksForStarsAndFewStarsOpenAFeedbackMail() {
        installApp("com.android.vending");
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
        installApp("com.android.vending");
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
    public void mainBackWithoutThePlayStoreAsksToExit() {
        main().onBackPressed();
        assertTrue(exitDialogShown());
    }

    @Test
    public void mainWithoutAMailAppToasts() {
        installApp("com.android.vending");
        MainActivity_ main = main();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        stars(rate, 1);
        shadowOf(app).checkActivities(true);
        tap(rate, R.id.btnRate);
        assertEquals("No e-mail app is installed", toast());
        assertEquals("1", PreferenceStore.getString(app, PreferenceStore.reviewedDialogKey));
    }

    private Dialog ratingDialog(ContactActivity_ host) {
        host.showRatingDialog();
        idle();
        RatingDialog fragment = (RatingDialog) host.getFragmentManager().findFragmentByTag("Rating");
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    @Test
    public void ratingDialogStarsLeadToMailOrStore() {
        ContactActivity_ host = start(ContactActivity_.class, null);
        Dialog rate = ratingDialog(host);
        checkStars(rate);
        stars(rate, 2);
        tap(rate, R.id.btnRate);
        assertFalse(rate.isShowing());
        assertFeedbackMail();

        rate = ratingDialog(host);
        stars(rate, 5);
        tap(rate, R.id.btnRate);
        assertFalse(rate.isShowing());
        assertMarketPage();

        rate = ratingDialog(host);
        tap(rate, R.id.tvCancel);
        assertFalse(rate.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void ratingDialogWithoutAMailAppToasts() {
        ContactActivity_ host = start(ContactActivity_.class, null);
        Dialog rate = ratingDialog(host);
        stars(rate, 3);
        shadowOf(app).checkActivities(true);
        tap(rate, R.id.btnRate);
        assertEquals("No e-mail app is installed", toast());
        assertEquals("1", PreferenceStore.getString(app, PreferenceStore.reviewedDialogKey));
    }

    private AlertDialog prompt(ContactActivity_ host) {
        host.showRatingPrompt();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you satisfied with our app?", shadowOf(prompt).getMessage().toString());
        return prompt;
    }

    @Test
    public void satisfiedLeadsToStarsAndUnsatisfiedToContact() {
        installApp("com.android.vending");
        ContactActivity_ host = start(ContactActivity_.class, null);
        prompt(host).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(((RatingDialog) host.getFragmentManager().findFragmentByTag("Rating")).getDialog().isShowing());

        prompt(host).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog advise = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please advise us on how we can improve.", shadowOf(advise).getMessage().toString());
        advise.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ContactActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void promptIsNotShownWithoutThePlayStoreOrOnceReviewed() {
        ContactActivity_ host = start(ContactActivity_.class, null);
        host.showRatingPrompt();
        assertNull(ShadowDialog.getLatestDialog());
        installApp("com.android.vending");
        PreferenceStore.putString(app, PreferenceStore.reviewedDialogKey, "1");
        host.showRatingPrompt();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
