/*
 * Shows one order fetched by the id in the launching intent, plus the unlock-instruction link, and
 * polls connectivity so the base connection-error dialog appears and disappears with the network.
 * The view-binding subclass calls initViews once views exist. initViews reads the extras, starts
 * loadOrderDetail, and fetches settings when no instruction URL is cached. The order callback runs
 * showOrderDetail, which fills the panels and toggles buttons by status. It schedules a rating
 * prompt 2 s after a successful order and, for push-notification launches, picks a dialog by
 * is_paid and status. onDestroy stops the 1 s poll and the rating prompt, and sets destroyed so
 * the 8 s delayed message dialog is skipped.
 */
package free.imei.unlock.samsung.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.ImeiService;
import free.imei.unlock.samsung.model.response.DataResponse;
import free.imei.unlock.samsung.model.response.Order.Order;
import free.imei.unlock.samsung.model.response.Order.OrderDetailResponse;
import free.imei.unlock.samsung.model.response.product.Setting;

import callback.ResponseCallback;
import app.navigation.AppUtils;
import app.navigation.IntentNavigator;

public class OrderDetailActivity extends BaseActivity {
    TextView lbEmail;
    TextView lbImei,lbStatus;
    TextView lbTime,lbPrice,lbTimeDelivery;
    TextView lbManufacturer,lbCountry,lbNetWork;
    TextView lbPrd,lbMep,lbUnlockCode,lbIntrusion,lbFailureReason;
    TextView lbImeiService, lbImeiServiceType,tvUnlockCodeLabel;
    LinearLayout llPrd,llMep;
    View vMep,vPrd;
    /**
     * panelImeiService and panelNonImeiService are switched opposite ways by is_imei_service.
     * panel_failure_reason only changes visibility for failed orders.
     */
    View panel_failure_reason,panelNonImeiService,panelImeiService;

    /**
     * Stays -1 when the intent has no order id extra; in that case initViews sends no request and
     * the screen stays empty.
     */
    int orderId;

    /**
     * initViews runs from the view-changed callback, which fires after every setContentView
     * variant. This flag keeps the listeners and requests from being set up twice.
     */
    boolean viewsReady = false;
    /**
     * True only when the intent's "type" extra is exactly "push_notification". It gates the status
     * dialogs at the end of showOrderDetail.
     */
    boolean fromPushNotification = false;

    /**
     * Set in onDestroy and read by showMessageDialog. That method can be reached from an 8000 ms
     * post that onDestroy does not remove, so a dialog is never built once the activity has been
     * destroyed.
     */
    boolean destroyed = false;

    /**
     * The single OK button has an empty listener; AlertDialog buttons close the dialog by
     * themselves, so the button only dismisses it.
     */
    private void showMessageDialog(String message) {
        if (destroyed) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Used by the "yes" button of the failed and refunded push dialogs. It opens the unlock
     * screen, then finishes this one so back does not return here.
     */
    private void leaveScreen() {
        IntentNavigator.openUnlock(this, null, false);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The task re-posts itself through updateErrorDialog, so it runs every 1000 ms until
        // onDestroy removes it.
        pollTask = new Runnable() {
            @Override
            public void run() {
                updateErrorDialog();
            }
        };
        handler.postDelayed(pollTask, 1000);
        // The retry action dismisses errorDialog only if the network is back; otherwise the dialog
        // stays until the next poll tick or retry.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(OrderDetailActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });

    }

    /**
     * Holds only the rating prompt post, separate from the base handler that runs pollTask, so
     * onDestroy can cancel each one by its own Runnable.
     */
    private Handler ratingHandler = new Handler();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;

        ratingHandler.removeCallbacks(ratingPromptTask);
        // Without this removal, updateErrorDialog would keep re-posting itself every second after
        // the activity is gone.
        handler.removeCallbacks(pollTask);

    }


    NarayanBannerAdView bannerAdView;
    private String bannerAdUnitId = "";

    /**
     * Makes the banner view visible and hands it this activity and bannerAdUnitId, called once
     * from initViews.
     */
    private void loadBannerAd() {
        bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.c(this, bannerAdUnitId);
    }

    /**
     * Runs on each poll tick. With a network it dismisses the dialog; without one it calls show
     * only when the dialog is not already showing, so ticks do not stack show calls. The closing
     * postDelayed is the only thing that schedules the next tick.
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
        if (viewsReady) return;//don't allow multiple initialization
        View btnBack = findViewById(R.id.btn_back);
        // The back view may be absent from the layout, so the listener is attached only when
        // findViewById returns it.
        if (btnBack != null) btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });


        orderId = getIntent().getIntExtra(IntentNavigator.orderIdExtra, -1);
        String type = getIntent().getStringExtra("type");
        // The isEmpty check comes first, so a missing "type" extra leaves fromPushNotification
        // false instead of calling equals on null.
        if (!TextUtils.isEmpty(type) && type.equals("push_notification"))
            fromPushNotification = true;
        // The request is asynchronous; the screen is filled later inside the callback by
        // showOrderDetail.
        if (orderId != -1) loadOrderDetail();
        // Settings are requested only when no instruction URL is cached yet. applySettings then
        // stores the URL and redraws the link.
        if (TextUtils.isEmpty(AppUtils.getInstructionUrl())) loadSettings();

        viewsReady = true;
        loadBannerAd();
        // btngotoSim is shown only for failed orders (see showOrderDetail) and leads to the eSIM
        // screen.
        btngotoSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openESim(OrderDetailActivity.this);
            }
        });
    }

    Button btngotoSim;
    Button btBack;

    /**
     * Bound to btBack's click by the view-binding subclass.
     */
    void onBackClicked() {
        onBackPressed();
    }
    /**
     * A response without settings leaves the cached URL and the link text as they were. Otherwise
     * the URL is stored first, so the underlined label reads the new value.
     */
    void applySettings(DataResponse dataResponse) {
        if (dataResponse.settings != null) {
            AppUtils.setUnlockInstructionUrl(dataResponse.settings.unlock_instruction_url);
            lbIntrusion.setText(Html.fromHtml("<u>" + AppUtils.getInstructionUrl() + "</u>"));
        }
    }
    /**
     * The progress indicator stays until onSuccess. A response with status true is shown. A false
     * status toasts the server message, and a null response toasts the generic error.
     */
    void loadOrderDetail() {
        showProgress();
        apiService.getOrderById(orderId, new ResponseCallback<OrderDetailResponse>() {
            @Override
            public void onSuccess(OrderDetailResponse orderDetailResponse) {
                hideProgress();
                if (orderDetailResponse != null && orderDetailResponse.status)
                    showOrderDetail(orderDetailResponse);
                else if (orderDetailResponse != null)
                    showToastMessage(orderDetailResponse.message);
                else
                    showToastResource(R.string.oops_something_went_wrong);
            }
        });
    }
    /**
     * Returns early without touching any view when the response has no order.
     */
    void showOrderDetail(OrderDetailResponse orderDetailResponse) {
        Order order = orderDetailResponse.order;
        if (order == null) return;
        // The value 1 selects the IMEI-service layout. The code-label then becomes the IMEI string
        // and the status string joined by one space; any other value selects the
        // manufacturer/country/network layout.
        if(order.is_imei_service==1)
        {
            panelNonImeiService.setVisibility(View.GONE);
            panelImeiService.setVisibility(View.VISIBLE);
            ImeiService imeiService=order.imei_service;
            // With no imei_service object the panel is still shown, but its two labels keep their
            // layout text.
            if(imeiService!=null)
            {
                lbImeiService.setText(imeiService.title);
                lbImeiServiceType.setText(order.service_type);
            }

            tvUnlockCodeLabel.setText(getString(R.string.txt_imei) + " "+ getString(R.string.status));
        }
        else{
            panelNonImeiService.setVisibility(View.VISIBLE);
            panelImeiService.setVisibility(View.GONE);

            lbManufacturer.setText(order.manufacturer.title);
            lbCountry.setText(order.country.title);
            lbNetWork.setText(order.network.title);

            tvUnlockCodeLabel.setText(getString(R.string.txt_unlock_code));
        }
        // A failed order swaps the back button for the eSIM button; every other status shows back
        // and hides eSIM.
        if (order.order_status.equals("failed")) {
            btngotoSim.setVisibility(View.VISIBLE);
            btBack.setVisibility(View.GONE);
        } else{
            btngotoSim.setVisibility(View.GONE);
            btBack.setVisibility(View.VISIBLE);
        }
        lbEmail.setText(order.email);
        lbImei.setText(order.imei);
        Log.e("ORDERSTATUS", "getOrderDetailSuccess: " + order.order_status);
        // The status string is parsed as HTML, so markup sent by the server is rendered, not
        // printed.
        lbStatus.setText(Html.fromHtml(order.order_status));

        lbTime.setText(AppUtils.formatDate(order.created_at));
        lbPrice.setText(order.cost) ;
        lbTimeDelivery.setText(order.delivery_time);

        lbPrd.setText(order.prd);
        lbMep.setText(order.mep);

        String unlockCode = order.unlock_code;
        if (unlockCode != null) {
            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument
            // fromHtml. A null unlock code leaves the label unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lbUnlockCode.setText(Html.fromHtml(unlockCode, Html.FROM_HTML_MODE_COMPACT));
            } else {
                lbUnlockCode.setText(Html.fromHtml(unlockCode));
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing prd or mep hides both the row
        // and its separator view.
        llPrd.setVisibility(TextUtils.isEmpty(order.prd) ? View.GONE : View.VISIBLE);
        vPrd.setVisibility(TextUtils.isEmpty(order.prd)? View.GONE : View.VISIBLE);
        llMep.setVisibility(TextUtils.isEmpty(order.mep) ? View.GONE : View.VISIBLE);
        vMep.setVisibility(TextUtils.isEmpty(order.mep) ? View.GONE : View.VISIBLE);

        // Drawn from the cached URL. If loadSettings answers later, applySettings redraws it with
        // the fetched value.
        lbIntrusion.setText(Html.fromHtml("<u>" + AppUtils.getInstructionUrl() + "</u>"));

        Setting setting = AppUtils.getSetting();
        if (order.order_status.equals("failed")) {
            // The failure panel appears only when all four checks pass: settings exist,
            // show_failure_reason is non-empty, it equals "yes" exactly, and the order has a
            // non-empty failure_reason. Otherwise it is hidden.
            if (setting != null && !TextUtils.isEmpty(setting.show_failure_reason) && setting.show_failure_reason.equals("yes") && !TextUtils.isEmpty(order.failure_reason)) {
                panel_failure_reason.setVisibility(View.VISIBLE);
                lbFailureReason.setText(order.failure_reason);
            } else {
                panel_failure_reason.setVisibility(View.GONE);
            }
        }

        // The field is replaced on each successful load, so onDestroy cancels the most recently
        // scheduled prompt, 2000 ms after the order arrived.
        if (order.order_status.equals("success")) {
            ratingPromptTask = new Runnable() {
                @Override
                public void run() {
                    showRatingPrompt();
                }
            };
            ratingHandler.postDelayed(ratingPromptTask, 2000);
        }

        // Dialogs appear only for push launches with a non-empty message. Unpaid (is_paid 0):
        // "failed" gets a yes/no dialog and "success" an OK dialog. Paid: "failed" shows the
        // message after 8000 ms, "success" an OK dialog, and "refunded" a yes/no dialog. Any other
        // status shows nothing.
        if (fromPushNotification) {
            final String message = orderDetailResponse.getMessage();
            if (!TextUtils.isEmpty(message)) {
                if (order.is_paid == 0) {
                    if (order.order_status.equals("failed")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(message);
                        // In both yes/no dialogs the positive slot carries the "no" label and does
                        // nothing; the negative slot carries "yes" and calls leaveScreen.
                        builder.setPositiveButton(R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which){
                                    }
                                }).setNegativeButton(R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        leaveScreen();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else if (order.order_status.equals("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which){
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } else {
                    if (order.order_status.equals("failed")) {
                        // This post is made on a fresh Handler that onDestroy cannot reach. The
                        // destroyed check inside showMessageDialog is what stops it once the
                        // screen is gone.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showMessageDialog(message);
                            }
                        }, 8000);
                    } else if (order.order_status.equals("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which){
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else if (order.order_status.equals("refunded")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which){
                                    }
                                }).setNegativeButton(R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        leaveScreen();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Stays null unless a successful order has been shown.
     */
    private Runnable ratingPromptTask;

    /**
     * A null response is ignored, so the cached instruction URL and link stay as they were.
     */
    void loadSettings() {
        apiService.getData(new ResponseCallback<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                if (dataResponse != null)
                    applySettings(dataResponse);
            }
        });
    }

    /**
     * Bound to lbIntrusion's click by the view-binding subclass. resolveActivity returns null when
     * no app handles ACTION_VIEW for the URI; the user then gets a toast instead of startActivity
     * throwing ActivityNotFoundException.
     */
    void openInstructionUrl() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.getInstructionUrl()));
        if (web.resolveActivity(getPackageManager()) != null)
            startActivity(web);
        else
            showToastMessage(getString(R.string.atleast_one_browser));
    }

}
