/*
 * Contact form screen that collects name, email, phone, subject and message, validates them and
 * sends them through apiService, leaving the screen when the server answers. While open it polls
 * network availability every second, showing the shared non-cancelable error dialog when offline
 * and dismissing it when online, and it stops polling in onDestroy. initViews runs after the
 * layout is bound; it shows a spacer view while the soft keyboard is open and wires the back
 * button. ContactActivity_ fills the EditText and view fields before initViews runs.
 */
package free.imei.unlock.samsung.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.navigation.AppUtils;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.request.ContactRequest;
import free.imei.unlock.samsung.model.response.ServiceResponse;

import callback.ResponseCallback;

public class ContactActivity extends BaseActivity {


    /**
     * Tag for the keyboard-height debug logs.
     */
    String logTag = "ContactActivity";

    EditText edtEmail;
    EditText edtName;
    EditText edtPhoneNumber;
    EditText edtSubject;
    EditText edtDescription;
    ScrollView svContent;
    /**
     * Spacer shown while the keyboard is open and hidden otherwise.
     */
    View vKeyboard;


    /**
     * Runs on the handler and reposts itself, so it repeats every 1000 ms until onDestroy removes
     * pollTask; the null checks cover a run before showConnectionError has built the dialog.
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
        // The first run happens on the main thread after onCreate returns, by which time
        // showConnectionError below has set errorDialog.
        handler.postDelayed(pollTask, 1 * 1000);

        showConnectionError(this, new BaseActivity.RetryListener() {
            @Override
            public void onRetry() {
                // While offline, Retry leaves the dialog up, since its button does not close the
                // dialog by itself.
                if (AppUtils.isNetworkAvailable(ContactActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });
    }

    /**
     * Nothing is sent when validation fails; the toast from validateForm is the only feedback.
     */
    void submitForm() {

        if (!validateForm()) {
            return;
        }

        ContactRequest contactRequest = new ContactRequest();

        contactRequest.name = edtName.getText().toString();
        contactRequest.email = edtEmail.getText().toString();
        contactRequest.phone = edtPhoneNumber.getText().toString();
        contactRequest.subject = edtSubject.getText().toString();
        contactRequest.message = edtDescription.getText().toString();


        hideKeyboard();
        showProgress();
        apiService.sendContact(contactRequest, new ResponseCallback<ServiceResponse>() {
            @Override
            public void onSuccess(ServiceResponse response) {
                hideProgress();
                // A null response only clears the progress dialog and leaves the form open for
                // another try.
                if (response != null) {
                    showToastMessage(response.message);
                    // Closes this screen after the success toast.
                    onBackPressed();
                }
            }
        });

    }

    /**
     * Email format is checked before emptiness, so a malformed email reports the invalid-email
     * message even when other fields are blank; after that, all five fields must be non-empty.
     */
    boolean validateForm(){

        String name = edtName.getText().toString();
        String email = edtEmail.getText().toString();

        if (!AppUtils.isValidEmail(email)){
            showToastMessage(getString(R.string.txt_email_invaild));
            return false;
        }

        String phone = edtPhoneNumber.getText().toString();
        String subject = edtSubject.getText().toString();
        String message = edtDescription.getText().toString();

        if (TextUtils.isEmpty(name)||TextUtils.isEmpty(email)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(subject)||TextUtils.isEmpty(message)){
            showToastMessage(getString(R.string.txt_input_missing));
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollTask);
    }

    @Override
    void initViews() {
        // Assumes the layout contains this root; the listener fires on every layout pass,
        // including when the keyboard resizes the window.
        LinearLayout rootView = findViewById(R.id.addresses_confirm_root_view);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d(logTag, "keypadHeight = " + keypadHeight);

                // Example: screenHeight 2000 gives a threshold of 300; r.bottom 1200 yields
                // keypadHeight 800 and shows vKeyboard, while r.bottom 1900 yields 100 and hides
                // it.
                if (keypadHeight > screenHeight * 0.15) {
                    // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    Log.d(logTag, "keyboard is opened");
                    vKeyboard.setVisibility(View.VISIBLE);
                }
                else {
                    // keyboard is closed
                    vKeyboard.setVisibility(View.GONE);
                }
            }
        });


        // The back button is optional in the layout; when it is absent, no listener is attached.
        View view = findViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeScreen();
                }
            });
        }
    }
}
