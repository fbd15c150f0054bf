/*
 * Shows a web page inside a WebView, with a spinner visible while a page loads, a banner ad view
 * and a back button that finishes the activity. Like the other screens, it polls network
 * availability every second through the shared handler. It shows the non-cancelable error dialog
 * when offline, dismisses it when online, and removes the poll in onDestroy. The layout is set
 * directly in onCreate, and bindViews looks up the views before any setup method uses them.
 */
package free.imei.unlock.samsung.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.github.ybq.android.spinkit.SpinKitView;

import app.navigation.AppUtils;

import free.imei.unlock.samsung.R;

public class ESimActivity extends BaseActivity {

    private ImageView backButton;
    WebView webView;
    NarayanBannerAdView bannerAdView;
    SpinKitView loadingView;

    /**
     * Needs activity_esim to be set first; before setContentView each lookup would return null.
     */
    private void bindViews() {
        backButton = findViewById(R.id.btn_back);
        webView = findViewById(R.id.webviewSim);
        bannerAdView = findViewById(R.id.bannerView);
        loadingView = findViewById(R.id.svLoading);

    }

    /**
     * Reposts itself, so it repeats every 1000 ms until onDestroy cancels pollTask.
     */
    private void checkConnectionState() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } else {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
        handler.postDelayed(pollTask, 1 * 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_esim);
        pollTask = new Runnable() {
            public void run() {
                checkConnectionState();
            }
        };
        handler.postDelayed(pollTask, 1 * 1000);

        showConnectionError(this, new BaseActivity.RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(ESimActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });

        // Must come before the setup calls below, which all dereference the bound views.
        bindViews();

        // The spinner starts hidden and is shown only by the WebView client while a page loads.
        loadingView.setVisibility(View.GONE);

        loadBannerAd();
        setupBackButton();
        setupWebView();
    }

    private void loadBannerAd() {
        bannerAdView.c(this, "ca-app-pub-0000000000000000/0000000000");

    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The client is installed before loadUrl so the first page's start and finish callbacks drive
     * the spinner.
     */
    private void setupWebView() {
        webView.setWebViewClient(new ESimWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // load the content
        webView.loadUrl("https://airalo.pxf.io/c/0000000/0000000/00000");

    }

    public class ESimWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollTask);
    }
}
