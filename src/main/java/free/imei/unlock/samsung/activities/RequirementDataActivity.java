/*
 * Collects country, network, model, email and mobile, then posts them to the API, while checking
 * the network once a second to show or hide a connection error dialog. onCreate starts that check
 * loop. RequirementDataActivity_ sets the view fields, apiService and the submit handler, then
 * calls initViews, which wires the back button, ensures a request object exists and loads the
 * banner ad. submitForm validates fields in order and sends the request only if all pass.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import callback.ResponseCallback;
import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.request.RequirementDataRequest;
import free.imei.unlock.samsung.model.response.RequirementData;
import app.navigation.AppUtils;

public class RequirementDataActivity extends BaseActivity {

    EditText mobileInput, emailInput, networkInput, modelInput, countryInput;
    /**
     * Reused across submits; each post overwrites all five fields first, since any empty field
     * returns before the call.
     */
    RequirementDataRequest request;
    NarayanBannerAdView adView;

    private String adUnitId = "";

    private void loadAd() {
        adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adView.setVisibility(View.VISIBLE);
        adView.c(this, adUnitId);
    }

    @Override
    void initViews() {
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeScreen();
                }
            });
        }

        // The null check keeps the existing request if initViews runs again after another
        // setContentView.
        if (request == null) {
            request = new RequirementDataRequest();
        }
        loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each run of checkConnection reposts this task, giving a check about every second until
        // onDestroy removes it.
        pollTask = new Runnable() {
            @Override
            public void run() {
                checkConnection();
            }
        };
        // start polling
        handler.postDelayed(pollTask, 1000L);
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(RequirementDataActivity.this)) {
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

    private void checkConnection() {
        //check internet
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } else {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
        // poll again after some delay
        handler.postDelayed(pollTask, 1000L);
    }


    void submitForm() {
        // Progress shows first, so each early return below must hide it before showing its
        // message.
        showProgress();
        String country = countryInput.getText().toString();
        // Only the first failing field is reported; with country and email both empty, just the
        // country message appears.
        if (TextUtils.isEmpty(country)) {
            hideProgress();
            showToastResource(R.string.country_is_required);
            return;
        }
        request.country = country;

        String network = networkInput.getText().toString();
        if (TextUtils.isEmpty(network)) {
            hideProgress();
            showToastResource(R.string.network_is_required);
            return;
        }
        request.network = network;

        String model = modelInput.getText().toString();
        if (TextUtils.isEmpty(model)) {
            hideProgress();
            showToastResource(R.string.model_is_required);
            return;
        }
        // The model text is stored in the request's name field.
        request.name = model;


        String email = emailInput.getText().toString();
        if (TextUtils.isEmpty(email)) {
            hideProgress();
            showToastResource(R.string.email_is_required);
            return;
        }
        // A present but malformed email gets its own message, separate from the empty case.
        if (!AppUtils.isValidEmail(email)) {
            hideProgress();
            showToastResource(R.string.email_is_invalid);
            return;
        }
        request.email = email;

        String mobile = mobileInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            hideProgress();
            // For mobile only emptiness is tested, and it uses the invalid-mobile message.
            showToastResource(R.string.mobile_is_invalid);
            return;
        }
        request.mobile_no = mobile;

        apiService.postRequirement(request, new ResponseCallback<RequirementData>() {
            @Override
            public void onSuccess(RequirementData response) {
                // A null response shows the generic error text; otherwise the server's message is
                // shown whether status is true or false.
                if (response != null) {
                    if (response.isStatus()) {
                        hideProgress();

                        // On success the screen closes first and the server message then appears
                        // as a toast.
                        finish();
                        showToastMessage(response.getMessage());
                    } else {
                        hideProgress();
                        showToastMessage(response.getMessage());
                    }
                } else {
                    hideProgress();
                    showToastMessage(getString(R.string.something_was_wrong));
                }
            }
        });
    }
}
