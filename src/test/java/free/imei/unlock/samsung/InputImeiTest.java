package free.imei.unlock.samsung;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.navigation.PreferenceStore;
import free.imei.unlock.samsung.activities.InputImeiActivity_;
import free.imei.unlock.samsung.activities.MainActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InputImeiTest extends JobTestBase {

    private InputImeiActivity_ open(int isFrom) {
        return start(InputImeiActivity_.class, new Intent(app, InputImeiActivity_.class).putExtra("ISFrom", isFrom));
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static EditText imeiField(InputImeiActivity_ screen) {
        return screen.findViewById(R.id.edtImei);
    }

    /** Types the IMEI and waits until the server's check has answered (the device row shows or a toast comes). */
    private static void typeImei(InputImeiActivity_ screen, String imei) {
        int toasts = ShadowToast.shownToastCount();
        imeiField(screen).setText(imei);
        waitFor(() -> screen.findViewById(R.id.llDeviceInfo).getVisibility() == View.VISIBLE
                || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void validImeiShowsTheDeviceAndContinueSavesAndOpensMain() {
        InputImeiActivity_ screen = open(0);
        Button cont = screen.findViewById(R.id.btnContinue);
        assertFalse(cont.isEnabled());
        typeImei(screen, imei(101));
        assertEquals("Samsung Galaxy S23 Ultra", ((TextView) screen.findViewById(R.id.tvDeviceName)).getText().toString());
        ImageView logo = screen.findViewById(R.id.ivLogo);
        waitFor(() -> logo.getDrawable() != null);
        assertEquals(R.drawable.new_border_green, resId(screen.findViewById(R.id.llImei).getBackground()));
        assertEquals(R.drawable.ic_valid, resId(imeiField(screen).getCompoundDrawables()[2]));
        assertTrue(cont.isEnabled());

        ((EditText) screen.findViewById(R.id.edtEmail)).setText("ana@example.org");
        screen.findViewById(R.id.cbAgreeTerm).performClick();
        cont.performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(imei(101), PreferenceStore.getString(app, "save_imei"));
        assertEquals("ana@example.org", PreferenceStore.getString(app, "save_email"));
        assertTrue(PreferenceStore.getBoolean(app, "save_terms", false));
    }

    @Test
    public void invalidImeiShowsRedBorderCrossAndTheServerMessageOnce() throws InterruptedException {
        InputImeiActivity_ screen = open(0);
        int toasts = ShadowToast.shownToastCount();
        typeImei(screen, "350000111234568");
        for (int i = 0; i < 10; i++) { // lets a second answer land, if a second check was asked for
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("The IMEI is not valid", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(R.drawable.new_border_red, resId(screen.findViewById(R.id.llImei).getBackground()));
        assertEquals(R.drawable.ic_invalid, resId(imeiField(screen).getCompoundDrawables()[2]));
        assertFalse(screen.findViewById(R.id.btnContinue).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.llDeviceInfo).getVisibility());
    }

    @Test
    public void continueRefusesEachIncompleteEntryWithItsOwnToast() {
        InputImeiActivity_ screen = open(0);
        View cont = screen.findViewById(R.id.btnContinue);
        EditText email = screen.findViewById(R.id.edtEmail);

        cont.performClick();
        assertEquals(app.getString(R.string.imei_is_required), toast());

        imeiField(screen).setText("35000011");
        cont.performClick();
        assertEquals(app.getString(R.string.email_is_required), toast());

        email.setText("ana@example.org");
        typeImei(screen, "350000111234568");
        cont.performClick();
        assertEquals("unchecked IMEI", app.getString(R.string.imei_is_invalid), toast());

        typeImei(screen, imei(102));
        imeiField(screen).setText(imei(102).substring(0, 14));
        cont.performClick();
        assertEquals("shortened after the check", app.getString(R.string.imei_is_invalid), toast());

        typeImei(screen, imei(102));
        email.setText("ana@example");
        cont.performClick();
        assertEquals(app.getString(R.string.email_is_invalid), toast());

        email.setText("ana@example.org");
        cont.performClick();
        assertEquals(app.getString(R.string.agree_terms_required), toast());

        assertNull(nextStarted());
        assertEquals("", PreferenceStore.getStringOrDefault(app, "save_imei", ""));
    }

    @Test
    public void openedFromEditItIsPrefilledAndReturnsAfterSaving() {
        saveUser(imei(103), "old@example.org");
        PreferenceStore.putBoolean(app, "save_terms", true);
        InputImeiActivity_ screen = open(1);
        EditText email = screen.findViewById(R.id.edtEmail);
        Button cont = screen.findViewById(R.id.btnContinue);
        assertEquals(imei(103), imeiField(screen).getText().toString());
        assertEquals("old@example.org", email.getText().toString());
        assertTrue(((CheckBox) screen.findViewById(R.id.cbAgreeTerm)).isChecked());
        assertEquals(app.getString(R.string.update), cont.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_back).getVisibility());
        waitFor(cont::isEnabled);

        email.setText("new@example.org");
        cont.performClick();
        assertTrue(screen.isFinishing());
        assertNull(nextStarted());
        assertEquals("new@example.org", PreferenceStore.getString(app, "save_email"));
    }
}
