/*
 * Shows the sample report text passed in the launching intent and opens the terms and privacy
 * pages in a browser. While the screen lives, it polls network state each second to show or hide
 * the connection dialog prepared by showConnectionError. The handler, pollTask and errorDialog
 * used here are not declared in this class. The poll reschedules itself and stops only when
 * onDestroy removes pollTask.
 */
package free.imei.unlock.samsung.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.navigation.AppUtils;

public class TermsConditionActivity extends BaseActivity {
    TextView tvTerms;
    TextView tvPrivacy;
    TextView tvInfo;

    // Shows the connection dialog while offline and checks again every second
    private void updateNetworkDialog() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } else {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
        // Reposts whether online or offline, so polling continues until onDestroy removes it.
        handler.postDelayed(pollTask, 1000);
    }

    void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://unlockapps.example/privacy"));
        // resolveActivity returns null when no app can handle the view intent, so startActivity is
        // skipped instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToastMessage("Their should be one browser installed in your device");
        }
    }

    void openTermsPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://unlockapps.example/terms-condition"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToastMessage("Their should be one browser installed in your device");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same Runnable instance is reposted by updateNetworkDialog and removed in onDestroy,
        // and removeCallbacks matches by instance.
        pollTask = new Runnable() {
            @Override
            public void run() {
                updateNetworkDialog();
            }
        };
        handler.postDelayed(pollTask, 1000);
        // Retry only dismisses the dialog when the network is back; while offline, the dialog
        // stays and the poll keeps checking.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(TermsConditionActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollTask);
    }


    @Override
    void initViews() {
        // tvInfo is bound by the generated subclass before this runs. A missing sample_report
        // extra passes null, which a TextView shows as empty text.
        tvInfo.setText(getIntent().getStringExtra("sample_report"));
    }
}
