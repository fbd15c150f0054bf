/*
 * Fetches FAQ HTML for the device's language from apiService and renders it in a TextView.
 * initViews runs once views are bound; it wires the back button and starts the request. The
 * response is stored in htmlContent and drawn by showFaqContent. Meanwhile the screen polls
 * network availability every second, toggling the shared error dialog, and stops polling in
 * onDestroy.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.navigation.AppUtils;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.response.FaqResponse;

import java.util.Locale;

import callback.ResponseCallback;

public class FaqActivity extends BaseActivity {

    TextView tvFaqContent;

    /**
     * Holds the last fetched FAQ HTML; it starts empty, which showFaqContent treats as nothing to
     * show.
     */
    String htmlContent = "";

    /**
     * Reposts itself every 1000 ms until onDestroy removes pollTask.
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
        pollTask = new Runnable() {
            public void run() {
                checkConnectionState();
            }
        };
        handler.postDelayed(pollTask, 1 * 1000);

        showConnectionError(this, new BaseActivity.RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(FaqActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });

    }

    void loadFaq() {
        // Language code only, for example "en" for an English locale, without the country part.
        String languageCode = Locale.getDefault().getLanguage();
        apiService.getFaq(languageCode, new ResponseCallback<FaqResponse>() {
            @Override
            public void onSuccess(FaqResponse response) {
                // Three outcomes: null gives a generic error toast, an unsuccessful response shows
                // its own message (skipped if empty), and success stores and renders the HTML.
                if (response != null) {
                    if (response.isSuccessful()) {
                        htmlContent = response.faq;
                        showFaqContent();
                    } else {
                        showToastMessage(response.getMessage());
                    }
                } else {
                    showToastResource(R.string.oops_something_went_wrong);
                }
            }
        });
    }

    /**
     * Returns without change when there is no HTML yet or tvFaqContent is not bound.
     */
    void showFaqContent() {
        if (TextUtils.isEmpty(htmlContent)) {
            return;
        }
        if (tvFaqContent == null) {
            return;
        }

        tvFaqContent.setText(Html.fromHtml(htmlContent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollTask);
    }

    @Override
    void initViews() {
        View view = findViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeScreen();
                }
            });
        }
        // Runs on each initViews call, so each content view that is set sends a new FAQ request.
        loadFaq();

    }
}
