/*
 * Shows the privacy policy page in a WebView with a loading spinner, while checking the network
 * once a second. onCreate inflates the layout, starts the check loop, prepares the connection
 * error dialog, then finds the views and loads the page. checkConnection shows or hides that
 * dialog and reposts itself until onDestroy stops it. LoadingWebViewClient drives the spinner from
 * page events and keeps navigation inside the WebView.
 */
package free.imei.unlock.samsung.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.github.ybq.android.spinkit.SpinKitView;

import free.imei.unlock.samsung.R;
import app.navigation.AppUtils;

public class PrivacyPolicyActivity extends BaseActivity {
    ImageView backButton;
    WebView webView;
    SpinKitView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // checkConnection posts this same task again, so the single post below starts a loop with
        // about one second between checks.
        pollTask = new Runnable() {
            @Override
            public void run() {
                checkConnection();
            }
        };
        // start polling
        handler.postDelayed(pollTask, 1000L);
        // Retry closes the dialog only when a network is found; otherwise it stays up until a
        // later poll sees a connection.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(PrivacyPolicyActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });
        findViews();
        setupWebView();
    }

    private void findViews() {
        backButton = findViewById(R.id.btn_back);
        webView = findViewById(R.id.webviewPrivacyPolicy);
        loadingView = findViewById(R.id.svLoading);
    }

    private void setupWebView() {
        webView.setWebViewClient(new LoadingWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://app-site.example/privacy");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task breaks the repost chain; without it, checks would keep running
        // after the screen is gone.
        handler.removeCallbacks(pollTask);
    }

    private void checkConnection() {
        //check internet
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } else {
            // The isShowing test stops show from being called again each second while the dialog
            // is already up.
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
        // poll again after some delay
        handler.postDelayed(pollTask, 1000L);
    }

    public class LoadingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps every followed link in this WebView,
            // so the spinner handling applies to it as well.
            view.loadUrl(url);
            return true;
        }
    }
}
