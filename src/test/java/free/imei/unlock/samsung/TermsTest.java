package free.imei.unlock.samsung;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.activities.TermsConditionActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TermsTest extends JobTestBase {

    private TermsConditionActivity_ open(String report) {
        IntentNavigator.openTermsCondition(Robolectric.buildActivity(Activity.class).create().get(), report);
        return start(TermsConditionActivity_.class, nextStarted());
    }

    @Test
    public void showsTheReportAndOpensTheLinksInTheBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);

        TermsConditionActivity_ terms = open("Report #42: unlock code 12345678");
        assertEquals("Report #42: unlock code 12345678", ((TextView) terms.findViewById(R.id.tvInfo)).getText().toString());
        terms.findViewById(R.id.tv_tc).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://unlockapps.example/terms-condition", page.getDataString());
        terms.findViewById(R.id.tv_pp).performClick();
        assertEquals("https://unlockapps.example/privacy", nextStarted().getDataString());
        terms.findViewById(R.id.btn_back).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void linksToastWithoutABrowser() {
        TermsConditionActivity_ terms = open("Report");
        terms.findViewById(R.id.tv_tc).performClick();
        assertEquals("Their should be one browser installed in your device", toast());
        assertNull(nextStarted());
        terms.findViewById(R.id.tv_pp).performClick();
        assertNull(nextStarted());
    }
}
