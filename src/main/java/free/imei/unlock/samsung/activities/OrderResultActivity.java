/*
 * Shows the confirmation after an order is submitted and polls connectivity to show or hide the
 * base connection-error dialog every second. initViews, called once views are bound, sets the
 * message texts by the isFromExtra value. When messageExtra equals "FREE" it schedules a rating
 * prompt 2 s later. onDestroy cancels both the rating prompt and the poll.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import free.imei.unlock.samsung.R;

import app.navigation.AppUtils;
import app.navigation.IntentNavigator;

public class OrderResultActivity extends BaseActivity {
    TextView lbGoToHome, tvMessage;
    TextView tv_text_success;
    /**
     * Read from the message extra; only the value "FREE" matters, as it triggers the rating
     * prompt.
     */
    String orderToken;
    String source;
    boolean viewsReady = false;

    /**
     * Bound to lbGoToHome's click by the view-binding subclass.
     */
    void goHome()
    {
        IntentNavigator.openMain(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pollTask = new Runnable() {
            @Override
            public void run() {
                updateErrorDialog();
            }
        };
        handler.postDelayed(pollTask, 1000);
        // The retry action dismisses errorDialog only when the network is available again.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(OrderResultActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });

    }

    private Handler ratingHandler = new Handler();
    private Runnable ratingPromptTask;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both removals are needed: the poll re-posts itself each second, and the rating prompt
        // may still be pending when the screen closes.
        ratingHandler.removeCallbacks(ratingPromptTask);
        handler.removeCallbacks(pollTask);

    }

    /**
     * Dismisses the dialog while a network is available and shows it only if it is not already
     * showing. The final postDelayed keeps the one-second cycle going.
     */
    private void updateErrorDialog() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) errorDialog.dismiss();
        }
        else {
            if (errorDialog != null && !errorDialog.isShowing()) errorDialog.show();
        }
        handler.postDelayed(pollTask, 1000);
    }

    @Override
    void initViews() {
        if (viewsReady) return;
        // Set before any work so a second view-changed notification returns at once.
        viewsReady = true;

        View btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });

        orderToken = getIntent().getStringExtra(IntentNavigator.messageExtra);
        source = getIntent().getStringExtra(IntentNavigator.isFromExtra);
        // Only "ServiceUnlockActivity" and "UnlockActivity" change the texts; any other source
        // keeps the layout's default texts.
        if(source.equals("ServiceUnlockActivity"))
        {
            tvMessage.setText(getString(R.string.thanks_your_imei_status_order_has_been_submitted));
            tv_text_success.setText(getString(R.string.you_will_receive_imei_status_order_confirmation));
        }
        else if(source.equals("UnlockActivity"))
        {
            tvMessage.setText(getString(R.string.thanks_your_order_has_been_submitted));
            tv_text_success.setText(getString(R.string.you_will_receive_order_confirmation));
        }

        // The isEmpty check handles a missing extra. Only a free order schedules the prompt, 2000
        // ms after the views are set up.
        if (!TextUtils.isEmpty(orderToken) && orderToken.equals("FREE")) {
            ratingPromptTask = new Runnable() {
                @Override
                public void run() {
                    showRatingPrompt();
                }
            };
            ratingHandler.postDelayed(ratingPromptTask, 2000);
        }

    }

}
