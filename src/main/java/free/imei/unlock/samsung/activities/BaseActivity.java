/*
 * Shared base for the app's screens, holding helpers that subclasses call rather than a flow of
 * its own. It keeps one lazily built progress dialog, a connection-error dialog whose Retry button
 * defers to a RetryListener, and a main-thread handler plus a pollTask slot that subclasses use
 * for periodic checks. The prompts chain together: showRatingPrompt leads either to
 * showTermsDialog, whose OK opens the contact page through openAppPage, or to showRatingDialog.
 * Once a stored preference equals "1", neither the prompt nor the rating dialog appears. The
 * initViews hook is empty here and subclasses override it.
 */
package free.imei.unlock.samsung.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.RestApi;
import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.dialog.RatingDialog;

import storage.LocalStorage;

public class BaseActivity extends AppCompatActivity {

    /**
     * Both are left unset here; BaseActivity_, ContactActivity_ and FaqActivity_ assign them in
     * injectDependencies before calling super.onCreate.
     */
    public LocalStorage localStorage;
    public RestApi apiService;

    /**
     * Subclasses set this in onCreate, post it on handler and remove it in onDestroy, so the same
     * Runnable instance must be used for posting and cancelling.
     */
    public Runnable pollTask;
    /**
     * Built by showConnectionError but not shown there; subclasses show or dismiss it from their
     * polling.
     */
    public AlertDialog errorDialog;
    public RetryListener retryListener;

    /**
     * Created on the first showProgress call and reused afterwards; it stays null until then, and
     * hideProgress tolerates that.
     */
    private ProgressDialog progressDialog;
    /**
     * Compared against 3 in showRatingDialog; it starts at 0.
     */
    int ratingCount = 0;

    /**
     * Created without an explicit Looper, so it binds to the thread constructing the activity, the
     * main thread, and posted tasks run on the UI thread after the current callback returns.
     */
    public final Handler handler = new Handler();

    public void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.please_advise_use_on)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openAppPage();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void closeScreen() {
        finish();
    }

    /**
     * Returns the platform ANDROID_ID, or a fixed placeholder text when the setting is null or
     * empty, so callers never get null from here.
     */
    public String getAndroidId() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure
                .ANDROID_ID);

        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        return "Not found DeviceId";
    }

    /**
     * Only acts when some view holds focus; that view's window token names the window whose soft
     * keyboard is hidden.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing when showProgress was never called or the dialog is already hidden; any
     * exception from dismiss is printed and swallowed.
     */
    protected void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener and builds a non-cancelable alert whose only exit is the Retry button;
     * the dialog is not shown here, and callers show it when the network is lost.
     */
    public void showConnectionError(Activity activity, RetryListener listener) {
        retryListener = listener;

        errorDialog = new AlertDialog.Builder(activity).create();
        errorDialog.setTitle(getString(R.string.alert));
        errorDialog.setMessage(getString(R.string.errors_connection));
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.retry), (DialogInterface.OnClickListener) null);
        // A dialog button always dismisses; Retry's own listener leaves the dismissing to onRetry.
        errorDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            // getButton yields the button only once the dialog is shown, so the click listener is
            // swapped in here, again on every show.
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Reads the field rather than the parameter, so a later
                        // showConnectionError call changes which listener runs.
                        retryListener.onRetry();
                    }
                });
            }
        });
    }

    /**
     * Target of the terms dialog's OK button.
     */
    public void openAppPage() {
        IntentNavigator.openContact(this);

    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a RatingDialog tagged with the rating string, then sets its root visibility from
     * ratingCount: below 3, for example the initial 0, the root is hidden; at 3 or more it is
     * shown.
     */
    public void showRatingDialog() {
        DialogFragment dialogFragment = new RatingDialog();
        dialogFragment.show(getFragmentManager(), getString(R.string.rating));
        if (ratingCount < 3) {
            ((RatingDialog) dialogFragment).setRootVisible(false);
        } else {
            ((RatingDialog) dialogFragment).setRootVisible(true);
        }
    }

    /**
     * The first call builds the dialog, shows it, then gives its window a transparent background
     * and replaces its content with the progressdialog layout; later calls reuse that instance and
     * only show it when it is hidden.
     */
    protected void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // BadTokenException arises when the activity's window can no longer host the dialog;
            // it is swallowed so a late call does not crash here.
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {

            }
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after the first show so the custom layout replaces the content the dialog built
            // while showing.
            progressDialog.setContentView(R.layout.progressdialog);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The prompt appears only when AppUtils.isReviewEnabled is true and the reviewedDialogKey
     * preference is not "1"; with reviews enabled and the preference "1", the dialog is built but
     * never shown.
     */
    public void showRatingPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_satisfied_with_our)
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showTermsDialog();
                    }
                }).setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The preference is read again at click time, so if it became "1" while
                        // the prompt was open, the rating dialog is skipped.
                        if (!PreferenceStore.getString(BaseActivity.this,
                                PreferenceStore.reviewedDialogKey).equals("1")) {
                            showRatingDialog();
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        if (AppUtils.isReviewEnabled(this)) {
            if (!PreferenceStore.getString(this, PreferenceStore.reviewedDialogKey).equals("1")) {
                dialog.show();
            }
        }
    }

    public void showToastResource(int resourceId) {
        Toast.makeText(this, resourceId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null or empty messages are dropped silently, so a response without text shows nothing.
     */
    public void showToastMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSomethingWrongToast() {
        Toast.makeText(this, R.string.something_was_wrong, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hook that the underscore subclasses call from onViewChanged after a content view is set;
     * empty here.
     */
    void initViews() {

    }

    /**
     * Called from the connection-error dialog's Retry button; the dialog stays open unless the
     * implementation dismisses it.
     */
    public interface RetryListener {
        void onRetry();
    }
}
