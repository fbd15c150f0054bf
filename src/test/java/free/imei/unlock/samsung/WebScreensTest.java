package free.imei.unlock.samsung;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;

import free.imei.unlock.samsung.activities.ESimActivity;
import free.imei.unlock.samsung.activities.PrivacyPolicyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebScreensTest extends JobTestBase {

    /** Checks the page the screen loaded, then goes back. */
    private static void leave(Activity screen, int webViewId, String url) {
        assertEquals(url, shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl());
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eSimLoadsItsPage() {
        leave(start(ESimActivity.class, null), R.id.webviewSim, "https://airalo.pxf.io/c/0000000/0000000/00000");
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class, null);
        String url = "https://app-site.example/privacy";
        WebView web = privacy.findViewById(R.id.webviewPrivacyPolicy);
        View loader = privacy.findViewById(R.id.svLoading);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, loader.getVisibility());
        leave(privacy, R.id.webviewPrivacyPolicy, url);
    }
}
