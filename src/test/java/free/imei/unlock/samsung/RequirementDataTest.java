package free.imei.unlock.samsung;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import free.imei.unlock.samsung.activities.RequirementDataActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RequirementDataTest extends JobTestBase {

    private static void submit(Activity a, String country, String network, String model, String email, String mobile) {
        ((TextView) a.findViewById(R.id.edtCountry)).setText(country);
        ((TextView) a.findViewById(R.id.edtNetwork)).setText(network);
        ((TextView) a.findViewById(R.id.edtModel)).setText(model);
        ((TextView) a.findViewById(R.id.edtEmail)).setText(email);
        ((TextView) a.findViewById(R.id.edtMobile)).setText(mobile);
        ShadowToast.reset();
        a.findViewById(R.id.btTrackNow).performClick();
    }

    @Test
    public void goodRequestIsSentAndTheScreenCloses() {
        RequirementDataActivity_ screen = start(RequirementDataActivity_.class, null);
        submit(screen, "Germany", "Vodafone", "Galaxy S9", "me@example.com", "5551234");
        waitFor(screen::isFinishing);
        assertEquals("Your request has been received.", toast());
    }

    @Test
    public void eachMissingOrBadFieldHasItsOwnToast() {
        RequirementDataActivity_ screen = start(RequirementDataActivity_.class, null);
        String[][] cases = {
                {"", "Vodafone", "S9", "me@example.com", "1", "Country is required"},
                {"DE", "", "S9", "me@example.com", "1", "Network is required"},
                {"DE", "Vodafone", "", "me@example.com", "1", "Model is required"},
                {"DE", "Vodafone", "S9", "", "1", "E-mail is required"},
                {"DE", "Vodafone", "S9", "me@example", "1", "E-mail is invalid"},
                {"DE", "Vodafone", "S9", "me@example.com", "", "Mobile number is invalid"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], toast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serverRefusalKeepsTheScreenWithItsMessage() {
        RequirementDataActivity_ screen = start(RequirementDataActivity_.class, null);
        submit(screen, " ", "Vodafone", "Galaxy S9", "me@example.com", "5551234");
        waitFor(() -> toast() != null);
        assertEquals("The country field is required", toast());
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
