package free.imei.unlock.samsung;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import free.imei.unlock.samsung.activities.ContactActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ContactTest extends JobTestBase {

    private static void fill(Activity a, String name, String email, String phone, String subject, String message) {
        ((TextView) a.findViewById(R.id.edtName)).setText(name);
        ((TextView) a.findViewById(R.id.edtEmail)).setText(email);
        ((TextView) a.findViewById(R.id.edtPhoneNumber)).setText(phone);
        ((TextView) a.findViewById(R.id.edtSubject)).setText(subject);
        ((TextView) a.findViewById(R.id.edtDescription)).setText(message);
        ShadowToast.reset();
        a.findViewById(R.id.btSubmit).performClick();
    }

    @Test
    public void goodFormIsSentAndTheScreenClosesWithoutLoggingIt() {
        ContactActivity_ contact = start(ContactActivity_.class, null);
        fill(contact, "Ann", "ann@example.com", "5551234", "Code", "My code does not work");
        waitFor(contact::isFinishing);
        assertEquals("Thank you, we will get back to you soon.", toast());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("5551234"));
    }

    @Test
    public void badEmailAndEachEmptyFieldAreRefused() {
        ContactActivity_ contact = start(ContactActivity_.class, null);
        fill(contact, "Ann", "ann@", "5551234", "Code", "Hi");
        assertEquals("E-mail is invalid", toast());
        String[][] forms = {{"", "ann@example.com", "1", "s", "m"}, {"Ann", "ann@example.com", "", "s", "m"},
                {"Ann", "ann@example.com", "1", "", "m"}, {"Ann", "ann@example.com", "1", "s", ""}};
        for (String[] f : forms) {
            fill(contact, f[0], f[1], f[2], f[3], f[4]);
            assertEquals("Please fill in all fields", toast());
        }
        fill(contact, "Ann", "", "1", "s", "m");
        assertEquals("E-mail is invalid", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(contact.isFinishing());
    }
}
