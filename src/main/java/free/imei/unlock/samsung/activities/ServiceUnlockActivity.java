/*
 * Runs the screen where the user picks a device type and an IMEI service, enters an IMEI and an
 * email, and places an order. The service list is fetched once into the static cachedImeiServices,
 * then filtered into imeiServices by the chosen device type. The chosen service drives
 * updateServiceInfo and submitOrder. A free service is checked with apiService.getService and then
 * ordered through createOrder. A paid one shows a purchase dialog, and both its billing path and
 * its reward-ad path end in submitPurchase, which creates the order before verifyPurchase attaches
 * the payment details. Every successful order ends in showPaymentResult, and orderRequest, created
 * in initViews, is the one request object that every later step fills and sends.
 */
package free.imei.unlock.samsung.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ads.narayan.admob.AppOpenManager;
import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.ImeiService;
import free.imei.unlock.samsung.model.request.ImeiServiceOrderRequest;
import free.imei.unlock.samsung.model.response.ImeiServiceCreateOrderResponse;
import free.imei.unlock.samsung.model.response.ImeiServiceResponse;
import free.imei.unlock.samsung.model.response.Order.Order;
import free.imei.unlock.samsung.model.response.Order.OrderResponse;
import free.imei.unlock.samsung.model.response.ServiceResponse;
import free.imei.unlock.samsung.model.response.product.Setting;

import java.util.ArrayList;
import java.util.List;

import ads.AdCallback;
import ads.AdsInitializer;

import adtypes.AdError;
import adunits.InterstitialAd;
import adunits.RewardAd;
import adunits.RewardItem;

import app.dialogs.ChatUserInformationDialog;

import billing.BillingManager;

import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

import callback.ResponseCallback;

import purchase.PurchaseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceUnlockActivity extends BaseActivity implements View.OnClickListener  {
    public static final String TAG = ServiceUnlockActivity.class.getSimpleName();

    TextView imeiLabel;
    TextView priceLabel;
    TextView deliveryTimeLabel ;
    TextView descriptionLabel ;
    TextView commentLabel ;
    TextView dialLabel ;
    TextView deviceTypeView;
    TextView serviceView ;
    /**
     * Null until the user picks from the service dialog; filterServicesByType sets it back to
     * null. updateServiceInfo, submitOrder and showPurchaseDialog all read it.
     */
    ImeiService selectedService;
    /**
     * Created once in initViews and reused. showDeviceTypeDialog sets service_type, submitOrder
     * sets the remaining fields, and createOrder and submitPurchase both send this same object.
     */
    ImeiServiceOrderRequest orderRequest;
    /**
     * Filled from a successful create-order response. verifyPurchase refuses to run while it is
     * null.
     */
    Order order;

    Setting setting;
    ImageView bannerImage;
    ImageView editEmailIcon;
    ImageView editImeiIcon;
    TextView imeiEdit;
    TextView emailEdit;
    NarayanBannerAdView bannerAdView;
    private RewardAd rewardAd;
    private InterstitialAd interstitialAd;

    CheckBox agreeTermsCheckBox;

    /**
     * Filtered view of cachedImeiServices, cleared and refilled on each device-type choice.
     * Positions in the service dialog index straight into this list.
     */
    private List<ImeiService> imeiServices = new ArrayList<>();

    /**
     * Set at the end of initViews so that a second view-change notification does not repeat the
     * setup.
     */
    boolean initialized = false;
    /**
     * Both ad unit ids stay empty until initAdUnitIds fills them, which must happen before loadAds
     * and showBannerAd read them.
     */
    private String bannerAdUnitId = "";
    private String interstitialAdUnitId = "";

    /**
     * Ends the free-service order path. On success it keeps the returned order and shows the
     * server message through showPaymentResult. A failed or null response only shows a toast, and
     * every branch hides the progress indicator.
     */
    private void handleCreateOrderResponse(ImeiServiceCreateOrderResponse response) {
        if (response != null) {
            if (response.isSuccessful()) {
                order = response.order;
                hideProgress();
                showPaymentResult(response.message);
            } else {
                hideProgress();
                showToastMessage(response.getMessage());
            }
        } else {
            hideProgress();
            showToastResource(R.string.oops_something_went_wrong);
        }
    }

    /**
     * Requests a fresh interstitial and reward ad. It runs at setup and again after a result is
     * shown without an interstitial, so the next result has one ready.
     */
    private void loadAds() {
        interstitialAd = AdsInitializer.getInstance().loadInterstitial(this, interstitialAdUnitId);
        rewardAd = AdsInitializer.getInstance().loadRewardAd(this, "YOUR_REWARD_AD_UNIT_ID");
    }


    /**
     * Second step of every paid path: the order is created from the current orderRequest, and the
     * callback hands the payment details on to verifyPurchase through handleOrderForPurchase.
     * Progress stays visible until that callback arrives.
     */
    private void submitPurchase(String payment_gateway, String product_name, String payment_data) {
        showProgress();
        Log.e("CHECKTRANSACTION", "onPurchase: service unlock transactionDetails--->" + payment_data);
        apiService.createImeiServiceOrder(orderRequest, response -> handleOrderForPurchase(payment_gateway, product_name, payment_data, response));
    }

    /**
     * Shown by submitOrder only for services that are not free. The dialog is not cancelable, so
     * the user must press a button. The negative button offers a reward ad when is_reward_ad_allow
     * is 1 and is a plain cancel otherwise.
     */
    private void showPurchaseDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.premium_service));
        builder.setMessage(getString(R.string.dialog_purchase_text));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.buy_now), (dialog, which) -> onBuyNowClicked(dialog, which));
        if (selectedService.is_reward_ad_allow == 1) {
            builder.setNegativeButton("Watch Reward Ads", (dialog, which) -> onWatchRewardAdClicked(dialog, which));
        } else {
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> onCancelClicked(dialog, which));
        }
        builder.create().show();
    }

    private void createOrder(final ImeiServiceOrderRequest orderRequest) {
        showProgress();
        apiService.createImeiServiceOrder(orderRequest, response -> handleCreateOrderResponse(response));
    }

    /**
     * Returns silently when the list is empty, for example before a device type has been chosen.
     * The adapter is filled in list order, so the index which maps to the same position in
     * imeiServices.
     */
    private void showServiceDialog() {
        if (imeiServices == null || imeiServices.size() == 0) {
            return;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.service_dialog_item, R.id.tv_service_title);
        for (ImeiService imeiService : imeiServices) {
            adapter.add(imeiService.title);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                serviceView.setText(adapter.getItem(which));
                selectedService = imeiServices.get(which);
                updateServiceInfo();
            }
        }).show();
    }

    private void showBannerAd() {
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.c(this, bannerAdUnitId);
    }


    /**
     * Polled once a second: shows errorDialog while offline and dismisses it once online. It
     * reposts pollTask every time, so the loop only ends when onDestroy removes the callback.
     */
    private void updateDialogState() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } else {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
        handler.postDelayed(pollTask, 1000);
    }

    /**
     * price is a one-element array so the anonymous callback can write to it. It stays 0 unless
     * onUserEarnedReward fires, so closing the ad without a reward creates no order. For example,
     * a reward amount of 10 leads to submitPurchase with "Rewarded Ads 10". When no ad is loaded,
     * the method requests one and closes the dialog, and the user has to try again.
     */
    private void onWatchRewardAdClicked(DialogInterface dialog, int which) {
        hideProgress();
        if (rewardAd != null && rewardAd.isLoaded()) {
            int[] price = {0};
            AdsInitializer.getInstance().showRewardAd(this, rewardAd, new AdCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(TAG, "onAdClosed: ");
                    // A new reward ad is requested after every close so that another one is ready
                    // for the next attempt.
                    rewardAd = AdsInitializer.getInstance().loadRewardAd(ServiceUnlockActivity.this, "YOUR_REWARD_AD_UNIT_ID");
                }

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    Log.e("CHECKPRICE", "onNextAction: price[0]==>" + price[0]);
                    rewardAd = AdsInitializer.getInstance().loadRewardAd(ServiceUnlockActivity.this, "YOUR_REWARD_AD_UNIT_ID");
                    if (price[0] != 0) {
                        // This payment text is not JSON, so verifyPurchase takes its catch branch
                        // and fills the ids from the current time.
                        submitPurchase("REWARD_ADS", "Google-Reward-Ads", "Rewarded Ads " + price[0]);
                    }
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    super.onUserEarnedReward(rewardItem);
                    price[0] = rewardItem.getRewardItem().getAmount();
                }
            });
        } else {
            rewardAd = AdsInitializer.getInstance().loadRewardAd(this, "YOUR_REWARD_AD_UNIT_ID");
            dialog.dismiss();
        }
    }

    /**
     * Starts the billing flow for the fixed product. The result comes back through the
     * PurchaseListener registered in initViews.
     */
    private void onBuyNowClicked(DialogInterface dialog, int which) {
        hideProgress();
        BillingManager.getInstance().launchPurchase(this, "com.samsung.unlock.purchase.3", false);
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The chosen label is lowercased into orderRequest.service_type, so "Iphone" becomes "iphone",
     * and the label is also used to filter the service list.
     */
    public void showDeviceTypeDialog() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.service_dialog_item, R.id.tv_service_title);
        adapter.addAll(new String[]{"Android", "Iphone"});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deviceTypeView.setText(adapter.getItem(which));
                orderRequest.service_type = adapter.getItem(which).toLowerCase();
                filterServicesByType(adapter.getItem(which));
            }
        }).show();
    }


    /**
     * Needs the order made by the create step. It parses payment_data as JSON three separate times
     * to read orderId, purchaseToken and productId. If the text is not JSON or a key is missing,
     * all three fields fall back to the current time in milliseconds. It then logs an analytics
     * event with the payment id and token and sends the update. On a true status it marks the
     * product purchase completed and shows the result.
     */
    public void verifyPurchase(String payment_gateway, String product_name, String payment_data) {
        if (order == null) {
            Toast.makeText(this, R.string.no_order_created, Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("CHECKTRANSACTION", "onPurchase: service unlock paymentData--->" + payment_data);
        order.payment_data = payment_data;
        order.payment_gateway = payment_gateway;
        try {
            order.payment_id = new JSONObject(payment_data).getString("orderId");
            order.purchase_token = new JSONObject(payment_data).getString("purchaseToken");
            order.product_name = new JSONObject(payment_data).getString("productId");
            Log.e(TAG, "onPurchase: " + order.payment_id);
        } catch (JSONException e) {
            order.payment_id = String.valueOf(System.currentTimeMillis());
            order.purchase_token = String.valueOf(System.currentTimeMillis());
            order.product_name = String.valueOf(System.currentTimeMillis());
            e.printStackTrace();
        }

        String orderId = order.payment_id;
        showProgress();
        Bundle bundle = new Bundle();
        bundle.putString("payment_id", orderId);
        bundle.putString("purchase_token", order.purchase_token);
        FirebaseAnalytics.getInstance(this).logEvent("SAMSUNG_UNLOCK_APP", bundle);
        apiService.updateOrder(order, orderId, payment_gateway, payment_data, order.purchase_token, order.product_name, "free.imei.unlock.samsung", new ResponseCallback<OrderResponse>() {
            @Override
            public void onSuccess(OrderResponse response) {
                hideProgress();
                if (response != null && response.status) {
                    BillingManager.getInstance().onPurchaseCompleted("com.samsung.unlock.purchase.3");
                    showPaymentResult(response.message);
                } else if (response != null) {
                    showToastMessage(response.message);
                } else {
                    showToastResource(R.string.oops_something_went_wrong);
                }
            }
        });
    }

    /**
     * With no selection it resets the service label, price and delivery time but leaves the
     * description text as it was. The paid price text comes from the billing product price. The
     * three show flags are checked in order and the first one equal to 1 decides; if none is 1,
     * the IMEI views keep the visibility left by the previous service.
     */
    public void updateServiceInfo() {
        if (selectedService == null) {
            serviceView.setText(getString(R.string.select_imei_service));
            priceLabel.setText("");
            deliveryTimeLabel.setText("");
        } else {
            if (selectedService.is_free == 1) {
                priceLabel.setText("Free");
            } else
                priceLabel.setText("Paid @ : " + BillingManager.getInstance().getProductPrice("com.samsung.unlock.purchase.3"));
            deliveryTimeLabel.setText(selectedService.delivery_time);
            descriptionLabel.setText(selectedService.sample_report);
            if (selectedService.show_imei == 1) {
                dialLabel.setVisibility(View.VISIBLE);
                imeiEdit.setVisibility(View.VISIBLE);
            } else if (selectedService.show_prd == 1) {
                dialLabel.setVisibility(View.GONE);
                imeiEdit.setVisibility(View.GONE);
            } else if (selectedService.show_serial_number == 1) {
                imeiEdit.setVisibility(View.GONE);
                dialLabel.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Checks run in a fixed order: service chosen, IMEI when required, email present, email valid,
     * IMEI length, terms accepted. Each failure hides progress, shows a toast and returns. The
     * request fields are filled only after every check passes.
     */
    void submitOrder() {
        showProgress();
        if (selectedService == null) {
            hideProgress();
            Toast.makeText(this, R.string.please_choose_imei_service, Toast.LENGTH_SHORT).show();
            return;
        }
        // The IMEI is copied into the request only when the service asks for it. The show_prd and
        // show_serial_number branches add nothing.
        if (selectedService.show_imei == 1) {
            String imei = imeiEdit.getText().toString();
            if (TextUtils.isEmpty(imei) || imei.length() < 15) {
                hideProgress();
                showToastResource(R.string.imei_is_invalid);
                return;
            }
            orderRequest.imei = imei;
        } else if (selectedService.show_prd == 1) {
        } else if (selectedService.show_serial_number == 1) {
        }
        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            hideProgress();
            showToastResource(R.string.email_is_required);
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            hideProgress();
            showToastResource(R.string.email_is_invalid);
            return;
        }
        // A service that asks for the IMEI needs exactly 15 digits before ordering
        String imei = imeiEdit.getText().toString();
        // A 16-character entry passes the earlier shorter-than-15 check but is rejected here.
        if (selectedService.show_imei == 1 && (TextUtils.isEmpty(imei) || imei.length() != 15)) {
            hideProgress();
            showToastMessage(getString(R.string.txt_imei_invaild));
            return;
        }
        if (!agreeTermsCheckBox.isChecked()) {
            hideProgress();
            showToastMessage(getString(R.string.agree_terms_required));
            return;
        }
        orderRequest.imei_service_id = selectedService.id;
        orderRequest.email = email;
        orderRequest.device_id = getAndroidId();

        // A free service first calls getService with the IMEI. handleServiceResponse creates the
        // order only when that response has a false status.
        if (selectedService.is_free == 1) {
            apiService.getService(imeiEdit.getText().toString(), response -> handleServiceResponse(response));
        } else {
            hideProgress();
            showPurchaseDialog();
        }
    }

    /**
     * Only the device-type and service views use this listener, set in initViews. Other clicks are
     * wired directly to their own handlers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_device_type:
                showDeviceTypeDialog();
                break;
            case R.id.tv_service:
                showServiceDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task must exist before the first post. It starts the one-second loop that
        // updateDialogState keeps alive.
        pollTask = new Runnable() {
            @Override
            public void run() {
                updateDialogState();
            }
        };
        handler.postDelayed(pollTask, 1000);
        // Retry dismisses the dialog only when the network is back. Otherwise the dialog stays up.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(ServiceUnlockActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pollTask stops the self-reposting loop together with the screen.
        handler.removeCallbacks(pollTask);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refills both fields from the stored values on every resume, so values saved under these
        // keys while the screen was away appear. Nothing stored gives an empty field.
        imeiEdit.setText(PreferenceStore.getStringOrDefault(this, "save_imei", ""));
        emailEdit.setText(PreferenceStore.getStringOrDefault(this, "save_email", ""));
    }

    /**
     * The chosen label is lowercased before comparing, and a service typed exactly "both" matches
     * any choice. For example, "Iphone" becomes "iphone" and keeps services typed "iPhone" or
     * "both". If the cache is empty, the list is left cleared and selectedService is not reset.
     */
    public void filterServicesByType(String type) {
        type = type.toLowerCase();
        imeiServices.clear();
        if (cachedImeiServices == null || cachedImeiServices.size() == 0) return;
        for (ImeiService cacheService : cachedImeiServices) {
            if (cacheService.service_type.toLowerCase().equals(type) || cacheService.service_type.equals("both")) {
                imeiServices.add(cacheService);
            }
        }
        selectedService = null;
        updateServiceInfo();
    }



    /**
     * Because cachedImeiServices is static, a successful fetch happens at most once per process. A
     * failure leaves it null, so a later call tries again. This method does not fill imeiServices;
     * the list stays empty until a device type is chosen.
     */
    public void fetchImeiServices() {
        Log.i(TAG, "getImeiServices");
        if (cachedImeiServices != null) return;

        showProgress();
        apiService.getImeiServices(0, new ResponseCallback<ImeiServiceResponse>() {
            @Override
            public void onSuccess(ImeiServiceResponse response) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        hideProgress();
                        Log.i(TAG, "getImeiServices > isSuccessful");
                        cachedImeiServices = response.services;
                    } else {
                        hideProgress();
                        showToastMessage(response.getMessage());
                    }
                } else {
                    hideProgress();
                    showToastResource(R.string.oops_something_went_wrong);
                }
            }
        });
    }

    /**
     * Does nothing without a setting or with an empty banner link.
     */
    void openBannerLink() {
        if (setting == null) return;
        String link = setting.banner_image_link;
        if (TextUtils.isEmpty(link)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(intent);
    }

    void openWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://website.example"));
        startActivity(intent);
    }

    /**
     * Both editor icons open the same input screen with the same argument 1.
     */
    void openEmailEditor() {
        IntentNavigator.openInputImei(this, 1);
    }

    void openImeiEditor() {
        IntentNavigator.openInputImei(this, 1);
    }

    /**
     * Uses the setting's note or a default text, followed by the description label. Any exception
     * is caught and printed, including a null setting.
     */
    void showImeiStatusInfo() {
        try {
            String imeiStatus;
            if (TextUtils.isEmpty(setting.check_imei_status_node)) {
                imeiStatus = getString(R.string.this_service_will_only_check_current_status_of_your_imei_it_will_not_unlock_your_device);
            } else imeiStatus = setting.check_imei_status_node;
            ChatUserInformationDialog infoDialog = new ChatUserInformationDialog(serviceView.getText().toString(),
                    imeiStatus + "\n" + descriptionLabel.getText().toString());
            infoDialog.setCallback(this);
            infoDialog.show(getSupportFragmentManager(), "ChatUserInformationDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result screen opens after the interstitial finishes or fails to show. When no ad is
     * ready, the screen opens at once and fresh ads are requested. interstitialAd is first set by
     * loadAds during initViews.
     */
    void showPaymentResult(String message) {
        if (interstitialAd.isReady()) {
            AdsInitializer.getInstance().showInterstitial(this, interstitialAd, new AdCallback() {
                @Override
                public void onAdFailedToShow(AdError error) {
                    super.onAdFailedToShow(error);
                    IntentNavigator.openOrderResult(ServiceUnlockActivity.this, message, "ServiceUnlockActivity");
                }

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    IntentNavigator.openOrderResult(ServiceUnlockActivity.this, message, "ServiceUnlockActivity");
                }
            }, true);
        } else {
            IntentNavigator.openOrderResult(ServiceUnlockActivity.this, message, "ServiceUnlockActivity");
            loadAds();
        }
    }


    /**
     * Runs from onViewChanged after the layout is set, so the bound fields are available.
     * initAdUnitIds must run before loadAds and showBannerAd, because both read the ad unit ids.
     */
    @Override
    void initViews() {
        // Views are set up only once, even if this is called again
        if (initialized) return;
        View btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeScreen();
                }
            });
        }
        // LinkMovementMethod makes the links inside the terms text clickable.
        agreeTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTermsCheckBox.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        deviceTypeView = findViewById(R.id.tv_device_type);
        deviceTypeView.setOnClickListener(this);
        serviceView = (TextView) findViewById(R.id.tv_service);
        serviceView.setOnClickListener(this);
        // The fetch fills only the cache. The list shown in the service dialog appears after a
        // device type is chosen.
        fetchImeiServices();
        setting = AppUtils.getSetting();
        if (orderRequest == null) {
            orderRequest = new ImeiServiceOrderRequest();
        }
        if (setting != null) {
            // The comment setting is rendered as HTML markup.
            commentLabel.setText(Html.fromHtml(setting.comment));
            try {
                Glide.with(this).load(setting.banner_image_url).centerCrop().into(bannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(setting.check_imei_status_node)) {
                ((TextView) findViewById(R.id.tv_imei_service_note)).setText(setting.check_imei_status_node);
            }
        }
        initialized = true;
        // A successful purchase is routed into submitPurchase with the "IN-APP" gateway. A cancel
        // or an error only hides progress and shows a toast.
        BillingManager.getInstance().setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseCancelled() {
                hideProgress();
                Toast.makeText(ServiceUnlockActivity.this, "Transaction Cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPurchaseSuccess(String product_name, String payment_data) {
                submitPurchase("IN-APP", product_name, payment_data);
            }

            @Override
            public void onPurchaseError(String message) {
                hideProgress();
                Toast.makeText(ServiceUnlockActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
        initAdUnitIds();
        AppOpenManager.getInstance().K(true);
        AppOpenManager.getInstance().L(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.e("AppOpenManager", "onAdShowedFullScreenContent: ");

            }
        });
        loadAds();
        showBannerAd();
    }

    private void initAdUnitIds() {
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    }


    /**
     * A true status means the server answered with a message and no order is created. A false
     * status goes on to createOrder with the same request.
     */
    private void handleServiceResponse(ServiceResponse response) {
        if (response != null) {
            if (response.status) {
                hideProgress();
                showToastMessage(response.message);
            } else {
                hideProgress();
                createOrder(orderRequest);
            }
        } else {
            Log.e("CHECKFAILED", "btTrackNowClicked: --1");
            hideProgress();
            showToastMessage(getString(R.string.something_was_wrong));
        }
    }

    /**
     * Paid-path counterpart of handleCreateOrderResponse: a successful order is stored first,
     * because verifyPurchase refuses to run without one.
     */
    private void handleOrderForPurchase(String payment_gateway, String product_name, String payment_data, ImeiServiceCreateOrderResponse response) {
        if (response != null) {
            if (response.isSuccessful()) {
                hideProgress();
                order = response.order;
                verifyPurchase(payment_gateway, product_name, payment_data);
            } else {
                hideProgress();
                showToastMessage(response.getMessage());
            }
        } else {
            hideProgress();
            showToastResource(R.string.oops_something_went_wrong);
        }
    }

    /**
     * Static, so it is shared by every instance and survives recreating the screen. Null means the
     * list has not been fetched successfully yet.
     */
    public static List<ImeiService> cachedImeiServices = null;

}
