/*
 * Drives the home screen: drawer entries and tiles call handlers that check connectivity, may show
 * a navigation interstitial, and then open other screens through IntentNavigator. On create it
 * starts a one-second connection poll, loads the ads and, when review is enabled, requests in-app
 * review info. Each resume fetches menu services into an auto-cycling slider, and view setup
 * fetches settings. A back press closes the drawer, or leads through an optional rating dialog to
 * an exit dialog that may show an exit interstitial before opening ExitActivity. The ad objects,
 * the rating flags and the stored reviewed flag are shared across these paths.
 */
package free.imei.unlock.samsung.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdCallback;
import ads.AdsInitializer;
import adtypes.AdError;
import adunits.InterstitialAd;

import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

import com.ads.narayan.admob.AppOpenManager;
import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smarteist.autoimageslider.SliderView;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.ImeiService;
import free.imei.unlock.samsung.model.response.MenuResponse;
import free.imei.unlock.samsung.model.response.product.Setting;
import free.imei.unlock.samsung.model.response.product.SettingResponse;

import java.util.List;

import adapters.SliderAdapter;

public class MainActivity extends BaseActivity {

    /**
     * Tag used for this class's log lines.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    TextView imeiLabel;
    TextView titleText;
    TextView versionText;
    Button unlockButton;
    Button termsButton;
    View liveChatButton;
    LinearLayout freeLayout;
    LinearLayout paidLayout;
    LinearLayout imeiServiceLayout;
    LinearLayout orderStatusLayout;
    LinearLayout policyLayout;
    LinearLayout faqLayout;
    LinearLayout contactLayout;
    ImageView drawerIcon;
    SliderView slider;
    DrawerLayout drawerLayout;
    Setting setting;
    /**
     * Set only by a successful menu response; setBannerData builds the slider from it.
     */
    List<ImeiService> imeiServices;
    NarayanBannerAdView bannerAdView;
    private FirebaseAnalytics firebaseAnalytics;
    //-------------- ads---------------------------------------

    private InterstitialAd navigationAd, exitAd;
    /**
     * Empty until setAdUnitIds fills them, so that call must come before loadInterstitialAds.
     */
    private String navigationAdUnitId = "", exitAdUnitId = "";
    //---------------------------review------------------------------
    ReviewManager reviewManager;
    /**
     * Stays null until the review request succeeds. While it is null, a 5-star rating opens the
     * store page instead of the in-app flow.
     */
    private ReviewInfo reviewInfo;
    /**
     * Set by the rating dialog's cancel button and never stored. It suppresses the rating dialog
     * only for this activity instance.
     */
    boolean ratingDismissed = false;

    /**
     * Gated navigation that several handlers share: close the drawer and stop, with a toast, when
     * offline. If the navigation ad is ready, it is shown, and the target opens on either the next
     * action or a failed show. Otherwise the target opens at once and the ads are reloaded, so a
     * later click may get one.
     */
    void onOrderStatusClicked() {

        drawerLayout.closeDrawers();
        if (!checkConnection()) {
            return;
        }
        if (navigationAd.isReady()) {
            AdsInitializer.getInstance().showInterstitial(this, navigationAd, new AdCallback() {

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    IntentNavigator.openOrderStatus(MainActivity.this);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    IntentNavigator.openOrderStatus(MainActivity.this);
                }
            }, true);
        } else {
            IntentNavigator.openOrderStatus(MainActivity.this);
            loadInterstitialAds();
        }
    }

    void onFaqClicked() {

        drawerLayout.closeDrawers();
        if (!checkConnection()) {
            return;
        }
        IntentNavigator.openFaq(this);

    }

    /**
     * Logs an analytics event before opening the screen. Unlike the drawer entries, it does not
     * close the drawer.
     */
    void onESimClicked() {
        if (!checkConnection()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("esim", "esim click");
        FirebaseAnalytics.getInstance(this).logEvent("SAMSUNG_UNLOCK_APP", bundle);
        IntentNavigator.openESim(this);
    }

    void openPrivacyPolicy() {

        drawerLayout.closeDrawers();

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // The custom tab is used only when this package is installed, because openChromeCustomTab
        // pins the intent to it. Otherwise the in-app PrivacyPolicyActivity shows the policy.
        if (AppUtils.isPackageInstalled("com.android.chrome", getPackageManager())) {
            openChromeCustomTab(this, builder.build(), Uri.parse("https://unlockapp.example/privacy"));
        } else {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
    }

    /**
     * Always tries the start edge first. DrawerLayout throws when no drawer has that gravity, and
     * the catch then opens the end edge instead.
     */
    void toggleDrawer() {
        try {
            drawerLayout.openDrawer(GravityCompat.START);
        } catch (Exception e) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }


    /**
     * Same ad gate as onOrderStatusClicked. All three paths pass the same arguments to
     * openModelUnlock, so the same screen opens whether or not the ad shows.
     */
    void onFreeUnlockClicked() {

        if (!checkConnection()) {
            return;
        }
        if (navigationAd.isReady()) {
            AdsInitializer.getInstance().showInterstitial(this, navigationAd, new AdCallback() {

                @Override
                public void onNextAction() {
                    IntentNavigator.openModelUnlock(MainActivity.this, "654", 0);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    IntentNavigator.openModelUnlock(MainActivity.this, "654", 0);
                    Log.i(TAG, "onAdFailedToShow:" + adError.getMessage());
                }

                @Override
                public void onInterstitialShow() {
                    super.onInterstitialShow();
                    Log.d(TAG, "onInterstitialShow");
                }

            }, true);
        } else {
            IntentNavigator.openModelUnlock(MainActivity.this, "654", 0);
            loadInterstitialAds();
        }
    }

    /**
     * No connectivity check and no ad here, and an empty string is passed where the free path
     * passes a value.
     */
    void onPaidUnlockClicked() {
        IntentNavigator.openModelUnlock(this, "", 0);
    }

    void onServiceUnlockClicked() {

        if (!checkConnection()) {
            return;
        }
        if (navigationAd.isReady()) {
            AdsInitializer.getInstance().showInterstitial(this, navigationAd, new AdCallback() {

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    IntentNavigator.openServiceUnlock(MainActivity.this);
                }

                @Override
                public void onAdFailedToShow(AdError adError) {
                    super.onAdFailedToShow(adError);
                    IntentNavigator.openServiceUnlock(MainActivity.this);
                }
            }, true);
        } else {
            IntentNavigator.openServiceUnlock(this);
            loadInterstitialAds();
        }
    }

    void onRequirementClicked() {
        drawerLayout.closeDrawers();
        if (!checkConnection()) {
            return;
        }
        IntentNavigator.openRequirementData(this);
    }

    void onContactClicked() {

        drawerLayout.closeDrawers();

        if (!checkConnection()) {
            return;
        }
        IntentNavigator.openContact(this);

    }

    void onEditImeiClicked() {
        IntentNavigator.openInputImei(this, 1);
    }

    // The terms screen, with no service report to show from here.
    void onTermsClicked() {
        IntentNavigator.openTermsCondition(this, "");
    }

    @Override
    public void onBackPressed() {

        // Closes the drawer only when the start drawer is open and the end drawer is not; with
        // both open, the dialogs below are shown instead.
        if (drawerLayout.isDrawerOpen(GravityCompat.START) && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {

            // The rating dialog appears only when review is enabled, the stored flag is not "1",
            // and the user has not chosen later in this instance. Example: review enabled, flag
            // empty, ratingDismissed false gives the rating dialog; any one condition failing
            // gives the exit dialog.
            if (AppUtils.isReviewEnabled(this)) {

                if (PreferenceStore.getString(this, PreferenceStore.reviewedDialogKey).equals("1")) {
                    showExitDialog();
                } else if (ratingDismissed) {
                    showExitDialog();
                } else {
                    showRateDialog();
                }

            } else {
                showExitDialog();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Polls the connection state every second to show or hide the error dialog
        pollTask = new Runnable() {
            @Override
            public void run() {
                updateErrorDialog();
            }
        };
        // The first check runs one second after create. updateErrorDialog re-posts pollTask each
        // time, so the loop runs until onDestroy removes it.
        handler.postDelayed(pollTask, 1000);
        // Retry dismisses the dialog only when the network is back; an offline retry leaves it
        // showing.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(MainActivity.this)) {
                    errorDialog.dismiss();
                }

            }
        });

        // Runs here, before the subclass sets the content view and wires the clicks, so
        // navigationAd exists before any handler can read it.
        initAds();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A failure here is only logged. reviewInfo then stays null, and a 5-star rating falls
        // back to openMarket.
        try {
            if (AppUtils.isReviewEnabled(this)) {
                initReview();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop; without this the runnable would keep re-posting itself after the
        // activity is gone.
        handler.removeCallbacks(pollTask);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Menus are fetched again on every resume while online. When offline, the slider is hidden
        // and no fetch is made.
        if (checkConnection()) {
            slider.setVisibility(View.VISIBLE);
            loadMenus();
        } else {
            slider.setVisibility(View.GONE);
        }

    }


    /**
     * Callback for getAppMenus. Progress is hidden first in every case. A null response shows the
     * generic long toast. Success stores the services and rebuilds the slider. Failure shows the
     * server message as a short toast when non-empty, and the generic long toast otherwise.
     */
    private void handleMenuResponse(MenuResponse response) {
        hideProgress();
        if (null != response) {
            if (response.isSuccessful()) {
                Log.i(TAG, "getAppMenus > onSuccess > " + response.isSuccessful());
                imeiServices = response.services;
                setBannerData();

            } else if (!TextUtils.isEmpty(response.getMessage())) {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.something_was_wrong, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.something_was_wrong, Toast.LENGTH_LONG).show();
        }
    }

    private void loadMenus() {
        showProgress();
        apiService.getAppMenus(this::handleMenuResponse);
    }

    private void handleSettingResponse(SettingResponse response) {
        Log.i(TAG, "getSetting > onSuccess");

        hideProgress();
        // Settings are stored through AppUtils only when the response is non-null, its status is
        // true and its settings are non-null. A failure is only logged, with no toast.
        if (null != response && response.status) {
            Log.i(TAG, "getSetting > onSuccess > " + true);
            setting = response.settings;

            if (setting != null) {
                AppUtils.setSettings(setting);
            }
        } else {
            Log.i(TAG, "getSetting > onSuccess > failed");
        }
    }

    void loadSettings() {
        showProgress();
        apiService.getSetting(this::handleSettingResponse);
    }

    /**
     * Called from onViewChanged once the view fields are bound, because it writes titleText and
     * versionText. It also starts the settings fetch, whose callback hides the progress shown
     * here.
     */
    @Override
    void initViews() {
        Log.i(TAG, "init");
        loadSettings();
        titleText.setText(getString(R.string.app_name));
        versionText.setText(getString(R.string.version) + " : 3.3");
        bannerAdView.c(this, "<BANNER_AD_UNIT_ID>");
    }

    /**
     * A new adapter is built on each call, so every menu reload replaces the slides. The slider
     * restarts at the first page and auto-cycles to the right every 60 seconds.
     */
    private void setBannerData() {

        Log.e("banner", "setBannerData: banner size-->" + imeiServices.size());
        SliderAdapter adapter = new SliderAdapter(this, imeiServices);
        slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        slider.setSliderAdapter(adapter);
        slider.setCurrentPagePosition(0);
        slider.setScrollTimeInSec(60);
        slider.setAutoCycle(true);
        slider.startAutoCycle();
    }

    /**
     * Branches on the rating. A rating above 0 and up to 4 stores the reviewed flag and opens a
     * feedback mail. Exactly 5 runs the in-app review, or opens the store page when reviewInfo is
     * null. Any other value, such as 0 when nothing was picked, shows a toast and leaves the
     * dialog open. Example: 3 gives the mail path, and 5 gives the review path.
     */
    private void onRateSubmit(ScaleRatingBar scaleRatingBar, AlertDialog dialog, View view) {


        if (scaleRatingBar.getRating() > 0f && scaleRatingBar.getRating() <= 4f) {
            // The flag is stored before the mail is started, so the rating dialog is not offered
            // again even when no mail client handles the intent.
            PreferenceStore.putString(this, PreferenceStore.reviewedDialogKey, "1");
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            mailIntent.setType("message/rfc822");
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@unlocker.example"});
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
            // Pinned to one mail package; if it cannot start, the catch shows no_email_client. The
            // dialog was already dismissed by then.
            mailIntent.setPackage("com.google.android.gm");


            try {
                dialog.dismiss();
                startActivity(mailIntent);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        } else if (scaleRatingBar.getRating() == 5f) {

            dialog.dismiss();

            if (reviewInfo != null) {
                // Only completion of the in-app flow stores the reviewed flag. The openMarket path
                // leaves it unset, so a later back press can offer the dialog again.
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> onReviewFlowComplete(task));
            } else {
                openMarket();
            }

        } else {

            Toast.makeText(this, getString(R.string.give_rate), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Only the in-memory flag is set, so a recreated activity may show the rating dialog again.
     */
    private void onRateLater(AlertDialog dialog, View view) {
        ratingDismissed = true;
        dialog.dismiss();
    }

    /**
     * Logs an analytics event, then builds the rating dialog from dialog_rate. Touches outside do
     * not close it. Rating changes update the face, and the two buttons route to onRateSubmit and
     * onRateLater.
     */
    private void showRateDialog() {

        Bundle bundle = new Bundle();
        bundle.putString("RATE_HOME_BACK", "1");
        FirebaseAnalytics.getInstance(this).logEvent("SAMSUNG_UNLOCK_APP", bundle);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_rate, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        ScaleRatingBar ratingBar = view.findViewById(R.id.srbRate);
        ImageView facialImageView = view.findViewById(R.id.ivFaceImage);
        TextView expressionTextView = view.findViewById(R.id.tvExpression);
        TextView feedbackTitle = view.findViewById(R.id.tvFeedbackTitle);
        TextView cancelButton = view.findViewById(R.id.tvCancel);
        Button btnRate = view.findViewById(R.id.btnRate);

        ratingBar.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> {
            updateRatingFace(facialImageView, expressionTextView, feedbackTitle, baseRatingBar, rating, fromUser);

        });

        btnRate.setOnClickListener(v -> onRateSubmit(ratingBar, dialog, v));
        cancelButton.setOnClickListener(v -> onRateLater(dialog, v));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Replaces the transparent drawable set just above, so bg_round is the background that
        // remains.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_round);
        dialog.show();
    }

    /**
     * Truncates the rating to int, so 2.5 is treated as 2, and 0 and 1 both fall to the default
     * one-star face. Two and three stars share the "oh no" texts, four and five share the thanks
     * texts; only the image differs between them.
     */
    private void updateRatingFace(ImageView facialImageView, TextView expressionTextView, TextView feedbackTitle, BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
        switch ((int) rating) {
            case 2:
                facialImageView.setImageResource(R.drawable.ic_face_two_star);
                expressionTextView.setText(getString(R.string.oh_no));
                feedbackTitle.setText(getString(R.string.please_give_us_some_feedback));
                break;
            case 3:
                facialImageView.setImageResource(R.drawable.ic_face_three_star);
                expressionTextView.setText(getString(R.string.oh_no));
                feedbackTitle.setText(getString(R.string.please_give_us_some_feedback));
                break;
            case 4:
                facialImageView.setImageResource(R.drawable.ic_face_four_star);
                expressionTextView.setText(getString(R.string.we_like_you_too));
                feedbackTitle.setText(getString(R.string.thanks_for_feedback));
                break;
            case 5:
                facialImageView.setImageResource(R.drawable.ic_face_five_star);
                expressionTextView.setText(getString(R.string.we_like_you_too));
                feedbackTitle.setText(getString(R.string.thanks_for_feedback));
                break;
            default:
                facialImageView.setImageResource(R.drawable.ic_face_one_star);
                expressionTextView.setText(getString(R.string.oh_no));
                feedbackTitle.setText(getString(R.string.please_give_us_some_feedback));
                break;
        }
    }

    /**
     * Runs on the handler every second. When online, it dismisses errorDialog if present. When
     * offline, it shows the dialog if present and not already showing. Exceptions are logged, and
     * the re-post comes after the try so the loop survives them.
     */
    private void updateErrorDialog() {
        try {
            if (AppUtils.isNetworkAvailable(this)) {
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
            } else {
                if (errorDialog != null && !errorDialog.isShowing()) {
                    errorDialog.show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        handler.postDelayed(pollTask, 1000);

    }

    private void setAdUnitIds() {
        navigationAdUnitId = "<NAVIGATION_AD_UNIT_ID>";

        exitAdUnitId = "<EXIT_AD_UNIT_ID>";

    }

    /**
     * Order matters: the IDs are set first, then the app-open manager is configured, then both
     * interstitials are loaded with those IDs.
     */
    private void initAds() {
        setAdUnitIds();
        AppOpenManager.getInstance().K(true);
        AppOpenManager.getInstance().L(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.e("AppOpenManager", "onAdShowedFullScreenContent: ");
            }
        });
        loadInterstitialAds();
    }

    /**
     * Requests fresh ad objects on every call, replacing earlier ones even if they had already
     * loaded.
     */
    private void loadInterstitialAds() {

        navigationAd = AdsInitializer.getInstance().loadInterstitial(this, navigationAdUnitId);

        exitAd = AdsInitializer.getInstance().loadInterstitial(this, exitAdUnitId);

    }

    /**
     * Pins the tab to one browser package. Callers must first check that the package is installed,
     * since launchUrl cannot start an activity for a missing package.
     */
    public static void openChromeCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    /**
     * Guard used by the click handlers. When offline it shows the connection-error toast and
     * returns false; otherwise it returns true.
     */
    private Boolean checkConnection() {

        if (!AppUtils.isNetworkAvailable(this)) {
            showToastMessage(getString(R.string.errors_connection));
            return false;
        }
        return true;
    }

    /**
     * Not cancelable, so the user must pick a button. Yes goes to onExitConfirmed and no to
     * onExitDismissed.
     */
    private void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.exit));
        builder.setMessage(getString(R.string.want_exit));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> onExitConfirmed(dialog, which));

        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> onExitDismissed(dialog, which));
        builder.create().show();

    }

    // Shows the exit interstitial when it is loaded and online, then leaves in every case
    private void onExitConfirmed(DialogInterface dialog, int which) {
        if (checkConnection()) {
            if (exitAd != null && exitAd.isReady()) {

                AdsInitializer.getInstance().showInterstitial(this, exitAd, new AdCallback() {

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        super.onAdFailedToShow(adError);
                        exitApp();
                    }

                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        exitApp();
                    }
                }, true);

            } else {
                exitApp();
            }
        } else {
            exitApp();
        }
    }

    /**
     * Opens ExitActivity and then finishes this activity, so back from there does not return here.
     */
    private void exitApp() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }


    /**
     * Empty on purpose. AlertDialog closes the dialog itself when its negative button is pressed,
     * so nothing else is needed.
     */
    private static void onExitDismissed(DialogInterface dialog, int which) {

    }

    //-----------------------review---api--------------------------

    private void initReview() {
        try {
            // Requests review info asynchronously; onReviewInfoReady receives the result later.
            reviewManager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();

            task.addOnCompleteListener(task1 -> onReviewInfoReady(task1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the ReviewInfo only on success; a failed task leaves reviewInfo null.
     */
    private void onReviewInfoReady(Task task) {

        if (task.isSuccessful()) {

            Log.e("CHECKREVIEW", "initReview: task result==>" + task.getResult());
            reviewInfo = (ReviewInfo) task.getResult();
        }

    }

    /**
     * Marks the user as reviewed whenever the flow completes. The Play review API does not report
     * whether a review was actually left.
     */
    private void onReviewFlowComplete(Task task) {

        PreferenceStore.putString(this, PreferenceStore.reviewedDialogKey, "1");
    }

    private void openMarket() {
        // Opens this app's store page through a market URI built from the package name. If no app
        // handles it, a toast is shown.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


}
