/*
 * Order screen for one IMEI service. It reads the chosen service from the intent and shows its
 * title, price, delivery time and sample report. It validates the e-mail, the terms agreement and,
 * when the service needs it, the IMEI, and then launches a purchase for the service's cost. When
 * the billing listener reports success, the screen creates an order on the server, fills it from
 * the purchase JSON, logs an analytics event and sends an update. A successful reply records the
 * purchase and opens the result screen. A one-second handler poll shows or hides the connection
 * dialog for as long as the activity lives.
 */
package free.imei.unlock.samsung.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.ImeiService;
import free.imei.unlock.samsung.model.request.ImeiServiceOrderRequest;
import free.imei.unlock.samsung.model.response.ImeiServiceCreateOrderResponse;
import free.imei.unlock.samsung.model.response.Order.Order;
import free.imei.unlock.samsung.model.response.Order.OrderResponse;
import free.imei.unlock.samsung.model.response.product.Setting;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.ChatUserInformationDialog;

import billing.BillingManager;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;

import app.navigation.PurchaseCatalog;
import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

import purchase.PurchaseListener;

public class UnlockUsaAtAndTActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so the list is shared by every instance; onBackPressed sets it to null.
     */
    public static List<ImeiService> services;
    /**
     * Filled in by submitOrderRequest and sent as it stands by createOrder. The instance is
     * reused, so a value from an earlier attempt, such as the IMEI, stays until it is overwritten.
     */
    ImeiServiceOrderRequest orderRequest;
    Setting setting;
    ImeiService selectedService;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvDelivery;
    TextView tvSampleReport;
    TextView tvComment;
    TextView tvImeiLabel;
    Button btnTrack;
    ImageView btnBack;
    ImageView editImeiIcon;
    ImageView editEmailIcon;
    NarayanBannerAdView bannerAdView;
    CheckBox cbAgreeTerms;
    TextView edtEmail;
    TextView edtImei;
    /**
     * Set only from a successful create-order response; processPayment stops with a toast while it
     * is null.
     */
    Order order;
    private List<ImeiService> serviceList = new ArrayList<>();
    private String bannerAdUnitId = "";


    @Override
    void initViews() {
        // The service is read first, so its details are on screen before settings and billing are
        // set up.
        readIntentData();
        bindBackButton();
        cbAgreeTerms.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreeTerms.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setting = AppUtils.getSetting();
        // An existing request is kept, so running initViews again does not drop fields set
        // earlier.
        if (orderRequest == null) {
            orderRequest = new ImeiServiceOrderRequest();
        }
        if (setting != null) {
            // setting.comment is rendered as HTML.
            tvComment.setText(Html.fromHtml(setting.comment));
            if (!TextUtils.isEmpty(setting.check_imei_status_node)) {
                ((TextView) findViewById(R.id.tv_imei_service_note)).setText(setting.check_imei_status_node);
            }
        }
        // Registers with the billing singleton. Success chains into createOrder with gateway
        // IN-APP and the raw purchase JSON; cancel and error only clear progress and show a toast.
        BillingManager.getInstance().setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseCancelled() {
                hideProgress();
                Toast.makeText(UnlockUsaAtAndTActivity.this, "Transaction Cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPurchaseSuccess(String productId, String purchaseJson) {
                createOrder("IN-APP", productId, purchaseJson);
            }

            @Override
            public void onPurchaseError(String error) {
                hideProgress();
                Toast.makeText(UnlockUsaAtAndTActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        });
        loadBannerAd();
    }

    private void readIntentData() {
        selectedService = (ImeiService) getIntent().getSerializableExtra(IntentNavigator.serviceExtra);
        showServiceDetails();
    }

    private void bindBackButton() {
        btnBack.setOnClickListener(this);
    }

    /**
     * Each branch hides progress before it continues or shows a message; processPayment shows
     * progress again while the update runs. A null response falls back to the generic error
     * string.
     */
    private void handleOrderResponse(String gateway, String productId, String paymentData, ImeiServiceCreateOrderResponse response) {
        if (response != null) {
            if (response.isSuccessful()) {
                hideProgress();
                order = response.order;
                processPayment(gateway, productId, paymentData);
            } else {
                hideProgress();
                showToastMessage(response.getMessage());
            }
        } else {
            hideProgress();
            showToastResource(R.string.oops_something_went_wrong);
        }
    }

    private void createOrder(String gateway, String productId, String paymentData) {
        showProgress();
        // The lambda captures the gateway, product id and purchase JSON, so they reach
        // processPayment unchanged after the server replies.
        apiService.createImeiServiceOrder(orderRequest,
                response -> handleOrderResponse(gateway, productId, paymentData, response));
    }

    private void loadBannerAd() {
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.c(this, bannerAdUnitId);
    }

    private void showServiceDetails() {
        // Without a service only the title changes; price, delivery and the IMEI row keep their
        // layout defaults.
        if (selectedService == null) {
            tvTitle.setText(getString(R.string.select_imei_service));
            return;
        }
        tvTitle.setText(selectedService.title);
        tvPrice.setText(PurchaseCatalog.findAtRate(String.valueOf(selectedService.cost), this));
        tvDelivery.setText(selectedService.delivery_time);
        tvSampleReport.setText(selectedService.sample_report);
        // The flags are checked in order, so show_imei wins. show_prd and show_serial_number both
        // hide the IMEI row, and when no flag is 1 the visibility is left as it was. Example:
        // show_imei 0, show_prd 0, show_serial_number 1 hides the row.
        if (selectedService.show_imei == 1) {
            tvImeiLabel.setVisibility(View.VISIBLE);
            edtImei.setVisibility(View.VISIBLE);
        } else if (selectedService.show_prd == 1) {
            tvImeiLabel.setVisibility(View.GONE);
            edtImei.setVisibility(View.GONE);
        } else if (selectedService.show_serial_number == 1) {
            edtImei.setVisibility(View.GONE);
            tvImeiLabel.setVisibility(View.GONE);
        }
    }

    // Shows the connection dialog while offline and checks again every second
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
        // Rescheduled every time, so polling continues until onDestroy removes pollTask.
        handler.postDelayed(pollTask, 1000);
    }

    /**
     * Checks run in this order: service, e-mail present, e-mail format, terms box, then IMEI. The
     * first failure shows its message and returns before anything is written to orderRequest.
     */
    void submitOrderRequest() {
        if (selectedService == null) {
            hideProgress();
            Toast.makeText(this, R.string.please_choose_imei_service, Toast.LENGTH_SHORT).show();
            return;
        }
        String email = edtEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            hideProgress();
            showToastResource(R.string.email_is_required);
            return;
        } else if (!AppUtils.isValidEmail(email)) {
            hideProgress();
            showToastResource(R.string.email_is_invalid);
            return;
        }
        if (!cbAgreeTerms.isChecked()) {
            hideProgress();
            showToastMessage(getString(R.string.agree_terms_required));
            return;
        }
        if (selectedService.show_imei == 1) {
            String imei = edtImei.getText().toString();
            // The IMEI needs at least 15 characters, and longer input is accepted as typed.
            // Example: a 14-character entry is rejected, while 15 or 16 characters pass.
            if (!TextUtils.isEmpty(imei) && imei.length() >= 15) {
                orderRequest.imei = imei;
            } else {
                hideProgress();
                showToastResource(R.string.imei_is_invalid);
                return;
            }
        }
        orderRequest.imei_service_id = selectedService.id;
        orderRequest.email = email;
        orderRequest.device_id = getAndroidId();
        showProgress();
        // Nothing from the purchase is read here; order creation starts only from the billing
        // listener's onPurchaseSuccess.
        PurchaseCatalog.launchAtRate(String.valueOf(selectedService.cost), this);
        hideProgress();
    }

    /**
     * Both editors open the same input screen with mode 1; onResume reloads the saved IMEI and
     * e-mail when the user returns.
     */
    void openEmailEditor() {
        IntentNavigator.openInputImei(this, 1);
    }

    void openImeiEditor() {
        IntentNavigator.openInputImei(this, 1);
    }

    void showChatDialog() {
        try {
            // Any exception while building or showing the dialog is caught and only printed, so
            // the screen stays open.
            new ChatUserInformationDialog(tvTitle.getText().toString(), tvSampleReport.getText().toString()).show(getSupportFragmentManager(), "ChatUserInformationDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openServiceUnlockScreen(String orderStatus) {
        IntentNavigator.openOrderResult(this,orderStatus,"ServiceUnlockActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "ProductPurchased:" + data);
        if (BillingManager.getInstance().isPurchased(this)) {
            Toast.makeText(this, "is_purchased", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // services is static, so clearing it here affects every instance of this screen.
        services = null;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here; other clicks are ignored.
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same Runnable instance is reposted by checkConnectionState and removed in onDestroy.
        pollTask = new Runnable() {
            @Override
            public void run() {
                checkConnectionState();
            }
        };
        handler.postDelayed(pollTask, 1000);
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(UnlockUsaAtAndTActivity.this)) {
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so saved values overwrite anything typed; a missing key sets empty
        // text.
        edtImei.setText(PreferenceStore.getStringOrDefault(this, "save_imei", ""));
        edtEmail.setText(PreferenceStore.getStringOrDefault(this, "save_email", ""));
    }

    /**
     * Needs order from handleOrderResponse. The purchase JSON keys orderId, purchaseToken and
     * productId fill the order before the update call.
     */
    public void processPayment(String payGateWay, String productId, String paymentData) {
        if (order != null) {
            order.payment_data = paymentData;
            order.payment_gateway = payGateWay;
        } else {
            Toast.makeText(this, R.string.no_order_created, Toast.LENGTH_SHORT).show();
            return;
        }
        // Falls back to the current time when the payment data is not valid JSON
        try {
            // A missing key also throws JSONException, so a partly filled order has all three
            // fields replaced with the time value in the catch.
            order.payment_id = new JSONObject(paymentData).getString("orderId");
            order.purchase_token = new JSONObject(paymentData).getString("purchaseToken");
            order.product_name = new JSONObject(paymentData).getString("productId");
        } catch (JSONException e) {
            order.payment_id = String.valueOf(System.currentTimeMillis());
            order.purchase_token = String.valueOf(System.currentTimeMillis());
            order.product_name = String.valueOf(System.currentTimeMillis());
            e.printStackTrace();
        }
        // payment_id serves as the order id in both the analytics bundle and the update request.
        String orderId = order.payment_id;
        showProgress();
        Bundle bundle = new Bundle();
        bundle.putString("payment_id", orderId);
        bundle.putString("purchase_token", order.purchase_token);
        // Logged before the update request is sent, so the event is recorded whatever the update's
        // outcome.
        FirebaseAnalytics.getInstance(this).logEvent("SAMSUNG_UNLOCK_APP", bundle);
        apiService.updateOrder(order, orderId, payGateWay, paymentData, order.purchase_token, order.product_name,
                "free.imei.unlock.samsung", new ResponseCallback<OrderResponse>() {
                    @Override
                    public void onSuccess(OrderResponse response) {
                        hideProgress();
                        // Only a non-null reply with status true records the purchase and opens
                        // the result screen with the server's message; otherwise that message or a
                        // generic error is shown. selectedService must still be set at this point.
                        if (response != null && response.status) {
                            PurchaseCatalog.purchaseAtRate(String.valueOf(selectedService.cost), UnlockUsaAtAndTActivity.this);
                            openServiceUnlockScreen(response.message);
                        } else if (response != null) {
                            showToastMessage(response.message);
                        } else {
                            showToastResource(R.string.oops_something_went_wrong);
                        }
                    }
                });
    }

}
