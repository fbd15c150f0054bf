/*
 * Collects an IMEI and an email address, checks the IMEI against a remote status service once 15
 * or more characters are typed, and only then lets the user continue. The text watcher starts
 * verification. The verifyImei callback sets imeiVerified and turns the continue button and
 * device-info panel on or off. onContinueClicked checks every field again, then saves the values
 * to preferences, logs an analytics event and navigates. A one-second handler loop started in
 * onCreate keeps a connection error dialog in step with network availability.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.CheckImeiStatus;

import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

import callback.ResponseCallback;

public class InputImeiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only by the verification callback; onContinueClicked rejects the IMEI while this is
     * false.
     */
    private boolean imeiVerified = false;

    NarayanBannerAdView bannerAdView;

    Button btnContinue;

    ImageView btn_back;
    ImageView ivLogo;

    EditText edtImei, edtEmail;

    CheckBox cbAgreeTerm;

    LinearLayout llDeviceInfo, llImei;

    TextView tvDeviceName;

    /**
     * Runs after the view fields are bound, with the button disabled and the back arrow hidden. If
     * both a saved IMEI and a saved email exist, it refills the form, relabels the button as an
     * update and shows the back arrow. Because the watcher is added before the text is set, a
     * saved 15-character IMEI is verified again at once.
     */
    @Override
    void initViews() {
        setBackButtonListener();
        watchImeiInput();
        bannerAdView.c(this, "ca-app-pub-0000000000000000/0000000000");
        // Lets links inside the checkbox label be tapped.
        cbAgreeTerm.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreeTerm.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        disableContinueButton();
        btn_back.setVisibility(View.GONE);
        // Restores only when both values are non-empty; a saved IMEI with no email leaves the form
        // blank.
        if (!PreferenceStore.getStringOrDefault(this, "save_imei", "").equals("") && !PreferenceStore.getStringOrDefault(this, "save_email", "").equals("")) {
            edtImei.setText(PreferenceStore.getStringOrDefault(this, "save_imei", ""));
            edtEmail.setText(PreferenceStore.getStringOrDefault(this, "save_email", ""));
            btnContinue.setText(getString(R.string.update));
            cbAgreeTerm.setChecked(PreferenceStore.getBoolean(this, "save_terms", false));
            btn_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the device-info panel, so a device name and logo from an earlier check are not
     * shown next to input that is no longer verified.
     */
    private void disableContinueButton() {
        btnContinue.setEnabled(false);
        btnContinue.setClickable(false);
        btnContinue.setAlpha(0.7f);
        llDeviceInfo.setVisibility(View.GONE);
    }

    private void enableContinueButton() {
        btnContinue.setEnabled(true);
        btnContinue.setClickable(true);
        btnContinue.setAlpha(1f);
        llDeviceInfo.setVisibility(View.VISIBLE);
    }


    /**
     * Sends the field's current text. A true status gives a green border, a valid icon, the device
     * name and the logo. A false status gives a red border, an invalid icon and a toast with the
     * server message. A null response is handled like a rejection but shows a generic message.
     */
    private void verifyImei() {
        apiService.checkImeiStatus(edtImei.getText().toString(),
                new ResponseCallback<CheckImeiStatus>() {
                    @Override
                    public void onSuccess(CheckImeiStatus response) {
                        if (response != null) {
                            if (response.status) {
                                enableContinueButton();
                                llImei.setBackgroundResource(R.drawable.new_border_green);
                                edtImei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_valid, 0);
                                edtImei.setCompoundDrawablePadding(10);
                                tvDeviceName.setText(response.data.device_name);
                                Glide.with(getApplicationContext()).load(response.image).into(ivLogo);
                                imeiVerified = true;
                            } else {
                                disableContinueButton();
                                llImei.setBackgroundResource(R.drawable.new_border_red);
                                edtImei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_invalid, 0);
                                edtImei.setCompoundDrawablePadding(10);
                                imeiVerified = false;
                                showToastMessage(response.message);
                            }
                        } else {
                            disableContinueButton();
                            llImei.setBackgroundResource(R.drawable.new_border_red);
                            edtImei.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_invalid, 0);
                            edtImei.setCompoundDrawablePadding(10);
                            imeiVerified = false;
                            showToastMessage(getString(R.string.something_was_wrong));
                        }
                    }
                });
    }

    private void setBackButtonListener() {
        btn_back.setOnClickListener(this);
    }

    private void watchImeiInput() {
        edtImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit disables the button first, so it stays off until a fresh verification
                // succeeds.
                disableContinueButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any length of 15 or more makes a server call on each change; for example, typing
                // a 16th character sends a second request. Shorter text resets the border and icon
                // to the neutral state.
                if (editable.length() >= 15) {
                    verifyImei();
                } else {
                    disableContinueButton();
                    llImei.setBackgroundResource(R.drawable.new_border);
                    edtImei.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    edtImei.setCompoundDrawablePadding(0);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first check runs one second after creation, and checkConnectionState then reposts
        // itself.
        pollTask = () -> {
            checkConnectionState();
        };
        handler.postDelayed(pollTask, 1000);
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                // Retry closes the dialog only when the network is back; otherwise the dialog
                // stays open.
                if (AppUtils.isNetworkAvailable(InputImeiActivity.this))
                    errorDialog.dismiss();
            }
        });
    }

    // Checks connectivity every second and shows or hides the error dialog accordingly.
    private void checkConnectionState() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null)
                errorDialog.dismiss();
        } else {
            if (errorDialog != null && !errorDialog.isShowing())
                errorDialog.show();
        }
        // Reposting at the end keeps the loop running every second until onDestroy removes the
        // callback.
        handler.postDelayed(pollTask, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollTask);
    }

    /**
     * Checks run in a fixed order, so only the first problem is reported: empty IMEI, empty email,
     * IMEI shorter than 15 or not verified, malformed email, then unticked terms. On success the
     * values are saved and an event carrying the IMEI and email is logged. The main screen opens
     * when the launch extra is 0 or absent, since getIntExtra defaults to 0; any other value just
     * finishes back to the caller.
     */
    void onContinueClicked() {
        Log.e("CHECKIMEI", "btnContinueClicked: imei--->"+imeiVerified);

        String imei = edtImei.getText().toString();
        String email = edtEmail.getText().toString();
        if (TextUtils.isEmpty(imei)) {
            showToastMessage(getString(R.string.imei_is_required));
        } else if (TextUtils.isEmpty(email)) {
            showToastMessage(getString(R.string.email_is_required));
        } else if (imei.length() < 15 || !imeiVerified) {
            showToastMessage(getString(R.string.imei_is_invalid));
        } else if (!AppUtils.isValidEmail(email)) {
            showToastMessage(getString(R.string.email_is_invalid));
        } else if (!cbAgreeTerm.isChecked()) {
            showToastMessage(getString(R.string.agree_terms_required));
        } else {
            PreferenceStore.putString(this, "save_imei", imei);
            PreferenceStore.putString(this, "save_email", email);
            PreferenceStore.putBoolean(this, "save_terms", true);

            Bundle bundle = new Bundle();
            bundle.putString("imput_imei", imei);
            bundle.putString("imput_email", email);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(InputImeiActivity.this);
            firebaseAnalytics.logEvent("SAMSUNG_UNLOCK_APP", bundle);
            if (getIntent().getIntExtra(IntentNavigator.isFromExtra, 0) == 0) {
                IntentNavigator.openMain(InputImeiActivity.this);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
