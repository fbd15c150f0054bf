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

    /** Loads the page as a WebView would and checks the loader, then goes back. */
    private static void loadAndLeave(Activity screen, int webViewId, String url, int loaderWhileLoading) {
        WebView web = screen.findViewById(webViewId);
        View loader = screen.findViewById(R.id.svLoading);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        assertEquals(loaderWhileLoading, loader.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, loader.getVisibility());
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eSimLoadsItsPage() {
        ESimActivity esim = start(ESimActivity.class, null);
        loadAndLeave(esim, R.id.webviewSim, "https://airalo.pxf.io/c/0000000/0000000/00000", View.GONE);
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class, null);
        loadAndLeave(privacy, R.id.webviewPrivacyPolicy, "https://app-site.example/privacy", View.VISIBLE);
    }
}
