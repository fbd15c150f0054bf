/*
 * Runs the screen where a user picks a country, network and model for a device-unlock order,
 * enters an IMEI and email, and submits it either as a free order or through an in-app purchase.
 * initViews reads the launch extras and calls loadDataById, whose callback fills the shared lists
 * through applyFullData for custom product types or applyFilteredData otherwise. The country,
 * network and model dialogs then narrow filteredProducts, filteredNetworks and filteredModels and
 * write the selected ids that submitOrder checks. Free models go through getService and
 * postOrderSimple; paid models go through postMainOrder, a billing purchase, processPayment and
 * updateOrder. Both paths end in showAdThenOpen, while a self-reposting one-second handler task
 * shows or hides the connection dialog.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ads.AdCallback;
import ads.AdsInitializer;

import adtypes.AdError;
import adunits.InterstitialAd;

import callback.ResponseCallback;
import app.dialogs.ChatUserInformationDialog;
import app.navigation.AppUtils;
import app.navigation.CurrentOrder;
import app.navigation.IntentNavigator;
import app.navigation.PurchaseCatalog;
import app.navigation.PreferenceStore;

import billing.BillingManager;

import com.ads.narayan.admob.AppOpenManager;
import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.MainOrderResponse;
import free.imei.unlock.samsung.model.request.OrderRequest;
import free.imei.unlock.samsung.model.response.DataResponse;
import free.imei.unlock.samsung.model.response.Order.Order;
import free.imei.unlock.samsung.model.response.Order.OrderResponse;
import free.imei.unlock.samsung.model.response.ServiceResponse;
import free.imei.unlock.samsung.model.response.country.Country;
import free.imei.unlock.samsung.model.response.country.CountryResponse;
import free.imei.unlock.samsung.model.response.manufacturer.Manufacturer;
import free.imei.unlock.samsung.model.response.network.Network;
import free.imei.unlock.samsung.model.response.product.Model;
import free.imei.unlock.samsung.model.response.product.Product;
import free.imei.unlock.samsung.model.response.product.Setting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import purchase.PurchaseListener;

/**
 * Selection state lives in int fields, where -1 marks "nothing chosen" and each dialog resets the
 * choices that depend on it.
 */
public class UnlockActivity extends BaseActivity {
    public static final String LOG_TAG = "UnlockActivity";

    TextView backLabel;
    Button submitButton;
    TextView manufacturerView;
    TextView networkView;
    TextView countryView;
    ImageView countryIcon;
    ImageView networkIcon;
    TextView priceView;
    TextView deliveryTimeView;
    TextView descriptionView;
    TextView modelView;

    TextView imeiInput;
    TextView emailInput;
    CheckBox termsCheckBox;
    TextView commentView;

    LinearLayout contentLayout;
    ImageView bannerImage;
    ImageView selectedModelIcon;

    NarayanBannerAdView bannerAdView;

    /**
     * Stays null until a data response carries settings; submitOrder stops a paid order while it
     * is still null.
     */
    Setting settings;
    /**
     * Taken from settings.banner_image_link; openBannerLink does nothing while it is empty.
     */
    String bannerLink;

    boolean isDirectUnlock;
    /**
     * Read from a launch extra; when true, backLabel is hidden.
     */
    boolean hideBackButton;

    /**
     * Product id from the launch extra. Empty, "paid" or "free" selects catalogue mode, and any
     * other value is a custom product (see isCustomProduct). "654" also switches the title and
     * shows the banner ad.
     */
    String productType;
    TextView titleView;

    /**
     * A positive value preselects this model id, both as modelId in initViews and as selectedModel
     * in setDefaultSelections.
     */
    int autoSelectModelId;

    boolean isProcessing = false;

    /**
     * Replaced by each loadInterstitialAd call; showAdThenOpen checks whether it is ready before
     * using it.
     */
    private InterstitialAd interstitialAd;
    private void loadInterstitialAd() {
        // Reads interstitialAdUnitId, so it gives a usable ad only after initAdUnitIds has run,
        // which is the order initViews keeps.
        interstitialAd = AdsInitializer.getInstance().loadInterstitial(UnlockActivity.this, interstitialAdUnitId);
    }

    private void initAdUnitIds() {
        // Both ids are read later by loadInterstitialAd and updateBannerVisibility, so this must
        // run before either.
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pollTask and handler are shared with checkConnectionDialog, which reposts this same
        // task, and onDestroy removes it.
        pollTask = new Runnable() {
            @Override
            public void run() {
                checkConnectionDialog();
            }
        };
        // The first connectivity check runs one second after creation; every later one is
        // scheduled by checkConnectionDialog itself.
        handler.postDelayed(pollTask, 1000L);

        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                // Retry closes the dialog only once the network is back; otherwise the dialog
                // stays up and the poll keeps checking.
                if (AppUtils.isNetworkAvailable(UnlockActivity.this))
                    errorDialog.dismiss();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so IMEI and email saved under these preference keys reappear
        // whenever the screen returns to the foreground, and any unsaved typing is replaced.
        imeiInput.setText(PreferenceStore.getStringOrDefault(this, "save_imei", ""));
        emailInput.setText(PreferenceStore.getStringOrDefault(this, "save_email", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task ends the self-reposting loop; without it the poll would keep touching
        // the dialog after the activity is gone.
        handler.removeCallbacks(pollTask);
    }

    // Shows or hides the connection dialog and checks again every second
    private void checkConnectionDialog() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } else {
            // The isShowing check keeps the poll from calling show again every second while the
            // dialog is already on screen.
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
        // Reposting at the end of every run is what keeps the one-second loop alive.
        handler.postDelayed(pollTask, 1000L);
    }

    private OrderRequest pendingRequest = null;

    /**
     * Set from the postMainOrder response; processPayment refuses to run without it and fills in
     * its payment fields, and handlePaidOrderResponse reads its cost.
     */
    private Order currentOrder = null;
    /**
     * Set by the model dialog or setDefaultSelections and cleared when the network changes;
     * submitOrder requires it, and showModelDetails returns early while it is null.
     */
    Model selectedModel = null;

    void openWebsite() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor-site.example"));
        startActivity(intent);
    }

    void showCountryDialog() {
        // A custom product has a single fixed country from applyFullData, so no choice is offered.
        if (isCustomProduct())
            return;

        if (countries == null)
            return;

        // Titles are added in the same order as countries, so the clicked position indexes
        // straight into that list.
        ArrayAdapter countryAdapter = new ArrayAdapter<String>(this, R.layout.service_dialog_item, R.id.tv_service_title);
        for (Country country : countries) {
            countryAdapter.add(country.title);
        }

        new AlertDialog.Builder(this)
                .setAdapter(countryAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Country selectedCountry = countries.get(which);

                        countryView.setText(selectedCountry.title);
                        selectedCountryId = selectedCountry.id;
                        // Rebuilt from the full products list, not the previous filter, so
                        // changing country never compounds filters. For example, products with
                        // country_id 3, 3 and 5 and a choice of 3 leave two products.
                        filteredProducts = new ArrayList<>();
                        for (Product product : products) {
                            int countryId = product.country_id;
                            if (countryId == selectedCountryId) {
                                filteredProducts.add(product);
                            }
                        }

                        // Network and model both depend on the country, so they go back to their
                        // prompts and -1, and stale price and description text is cleared.
                        networkId = -1;
                        networkView.setText(getString(R.string.txt_select_network));

                        modelView.setText(getString(R.string.txt_all_model));
                        selectedModelIcon.setVisibility(View.GONE);
                        modelId = -1;

                        clearDetails();
                    }
                })
                .show();
    }

    void showAdThenOpen(String status) {
        // Either ad callback opens the result screen, so it opens whether the ad shows or fails.
        // When no ad is ready, the result screen opens at once and a new ad is requested for next
        // time.
        if (interstitialAd.isReady()) {
            AdsInitializer.getInstance().showInterstitial(this, interstitialAd, new AdCallback() {
                @Override
                public void onAdFailedToShow(AdError loadAdError) {
                    super.onAdFailedToShow(loadAdError);
                    IntentNavigator.openOrderResult(UnlockActivity.this, status, "UnlockActivity");
                }

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    IntentNavigator.openOrderResult(UnlockActivity.this, status, "UnlockActivity");
                }
            }, true);
        } else {
            IntentNavigator.openOrderResult(UnlockActivity.this, status, "UnlockActivity");
            loadInterstitialAd();
        }
    }

    /**
     * Each full list comes from the data response, and each filtered list is the subset the
     * dialogs narrowed it to.
     */
    List<Country> countries;
    List<Manufacturer> manufacturers;
    List<Manufacturer> filteredManufacturers;
    List<Network> networks;
    List<Network> filteredNetworks;
    List<Product> products;
    List<Product> filteredProducts;
    List<Model> models;
    List<Model> filteredModels;

    int selectedCountryId;
    int manufacturerId;
    int networkId;
    int modelId;

    void showModelDialog() {
        // An empty model list stops here with a toast, while an empty product filter below returns
        // silently and leaves filteredModels empty, which later makes validateInput fail.
        if (models == null || models.size() == 0) {
            showToastMessage(getString(R.string.txt_no_model));
            return;
        }

        filteredModels = new ArrayList();
        if (filteredProducts == null || filteredProducts.size() == 0) {
            return;
        } else {
            // This local list shadows the models field, which is why the inner loop names
            // this.models.
            List<Model> models = new ArrayList<>();
            for (Product product : filteredProducts) {
                for (Model model : this.models) {
                    int productId = model.product_id;
                    // A model qualifies when its product is in the current filter and that product
                    // uses the chosen network. For example, with networkId 7 and filtered products
                    // {id 10, network 7} and {id 11, network 8}, models with product_id 10, 11 and
                    // 10 give two entries.
                    if (product.id == productId && product.network_id == networkId) {
                        models.add(model);
                    }
                }
            }

            if (models.size() == 0) {
                showToastMessage(getString(R.string.txt_notfound_model));
                return;
            } else {
                filteredModels.clear();
                for (Model model : models) {
                    filteredModels.add(model);
                }
            }
        }

        ArrayAdapter modelAdapter = new ArrayAdapter<String>(this, R.layout.service_dialog_item, R.id.tv_service_title);
        for (Model model : filteredModels) {
            modelAdapter.add(model.title);
        }

        new AlertDialog.Builder(this)
                .setAdapter(modelAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Model selectedModel = filteredModels.get(which);
                        // The field is set before showModelDetails because that method returns
                        // early while the field is null.
                        UnlockActivity.this.selectedModel = selectedModel;
                        modelView.setText(selectedModel.title);
                        modelId = selectedModel.id;

                        showModelDetails(selectedModel);
                    }
                })
                .show();
    }

    void showNetworkDialog() {
        // A custom product already has its one network fixed by applyFullData.
        if (isCustomProduct())
            return;

        if (networks == null)
            return;

        if (manufacturerId == -1) {
            showToastMessage(getString(R.string.txt_select_manufacture_error));
            return;
        }

        filteredNetworks = new ArrayList<Network>();
        // A null filter, meaning no country has been picked yet, skips this check and yields no
        // networks, so the user gets the not-found toast below.
        if (filteredProducts != null && filteredProducts.size() == 0) {
            showToastMessage(getString(R.string.txt_no_produce));
            return;
        } else {
            List<Product> products = new ArrayList<>();
            if (filteredProducts != null) {
                for (Product product : filteredProducts) {
                    // Only products of the chosen manufacturer count, and each network they
                    // reference is added once through the contains check.
                    if (product.manufacturer_id == manufacturerId) {
                        products.add(product);
                        for (Network network : networks) {
                            if (product.network_id == network.id && !filteredNetworks.contains(network)) {
                                filteredNetworks.add(network);
                            }
                        }
                    }
                }
            }

            if (filteredNetworks.size() == 0) {
                showToastMessage(getString(R.string.txt_notfound_netword));
                return;
            } else {
                // In catalogue mode filteredProducts is the list the country dialog created, so it
                // is narrowed in place to the manufacturer's products and products stays intact.
                filteredProducts.clear();
                for (Product product : products) {
                    filteredProducts.add(product);
                }
            }
        }

        ArrayAdapter networkAdapter = new ArrayAdapter<String>(this, R.layout.service_dialog_item, R.id.tv_service_title);
        for (Network network : filteredNetworks) {
            networkAdapter.add(network.title);
        }

        new AlertDialog.Builder(this)
                .setAdapter(networkAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Network selectedNetwork = filteredNetworks.get(which);

                        networkView.setText(selectedNetwork.title);
                        networkId = selectedNetwork.id;

                        // Models are filtered by network, so a new network clears any model
                        // choice.
                        modelView.setText(getString(R.string.txt_all_model));
                        selectedModelIcon.setVisibility(View.GONE);
                        UnlockActivity.this.selectedModel = null;
                        modelId = -1;
                    }
                })
                .show();
    }

    /**
     * Set while a data request is in flight so a second initViews call does nothing; the request
     * callback clears it.
     */
    boolean isLoadingData = false;

    @Override
    void initViews() {
        if (isLoadingData)
            return;

        Log.i(LOG_TAG, "init");

        // Four launch extras configure the screen: back-label visibility, the unused direct flag,
        // the product type and an optional model to preselect.
        hideBackButton = getIntent().getExtras().getBoolean(IntentNavigator.unlockExtra);
        isDirectUnlock = getIntent().getExtras().getBoolean(IntentNavigator.imeiExtra);
        productType = getIntent().getExtras().getString(IntentNavigator.productIdExtra);
        autoSelectModelId = getIntent().getExtras().getInt(IntentNavigator.modelIdExtra);

        if (autoSelectModelId > 0)
            modelId = autoSelectModelId;

        termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        termsCheckBox.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Reset before loading so the dialogs and submitOrder treat every choice as unmade until
        // data or the user fills them.
        selectedCountryId = -1;
        manufacturerId = -1;
        networkId = -1;

        if (hideBackButton) {
            backLabel.setVisibility(View.GONE);

        } else {
            backLabel.setVisibility(View.VISIBLE);

        }

        contentLayout.setVisibility(View.VISIBLE);

        // An empty product type loads the "paid" catalogue.
        if (TextUtils.isEmpty(productType))
            loadDataById("paid");
        else
            loadDataById(productType);

        clearDetails();

        View backIcon = findViewById(R.id.btn_back);
        if (backIcon != null)
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeScreen();
                }
            });

        titleView = findViewById(R.id.tv_title);
        // Compared ignoring case, like the same test in updateBannerVisibility.
        if ("654".equalsIgnoreCase(this.productType)) {
            titleView.setText(getString(R.string.free_samsung_imei_unlock));

        } else {
            titleView.setText(getString(R.string.premium));

        }

        // Must come before loadInterstitialAd and updateBannerVisibility, which read the ids it
        // sets.
        initAdUnitIds();

        AppOpenManager.getInstance().K(true);
        AppOpenManager.getInstance().L(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.e("AppOpenManager", "onAdShowedFullScreenContent: ");
            }
        });

        loadInterstitialAd();
        updateBannerVisibility();

        // A successful purchase passes the purchase data on to processPayment through
        // handlePurchase; a cancel hides progress and shows a toast, and an error only shows a
        // toast.
        BillingManager.getInstance().setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseCancelled() {
                hideProgress();
                Toast.makeText(UnlockActivity.this, getString(R.string.transaction_cancelled), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPurchaseSuccess(String sku, String data) {
                handlePurchase(sku, data);
            }

            @Override
            public void onPurchaseError(String errorMessage) {
                Toast.makeText(UnlockActivity.this, "" + errorMessage, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Empty until initAdUnitIds assigns them.
     */
    private String bannerAdUnitId = "";
    private String interstitialAdUnitId = "";

    private void handlePurchase(String sku, String data) {
        Log.e("CHECKTRANSACTION", "onPurchase: transactionDetails received");
        // Tags the payment as "IN-APP", the same gateway validatePaypalOrder puts on the pending
        // order.
        processPayment(sku, data, "IN-APP");
    }

    private void submitOrderRequest(OrderRequest request) {
        // Free-order path; handleOrderResponse hides the progress shown here.
        showProgress();
        apiService.postOrderSimple(request, this, response -> handleOrderResponse(response));
    }

    private void updateBannerVisibility() {
        // The banner ad is shown and loaded only for product type "654"; every other type hides
        // it.
        if ("654".equalsIgnoreCase(this.productType)) {
            bannerAdView.setVisibility(View.VISIBLE);
            bannerAdView.c(this, bannerAdUnitId);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    /**
     * For example, null or "" gives false, "paid" and "free" give false, and "654" or "PAID" give
     * true, since equals is case-sensitive.
     */
    public boolean isCustomProduct() {
        if (TextUtils.isEmpty(productType))
            return false;

        if (productType.equals("paid"))
            return false;

        if (productType.equals("free"))
            return false;

        return true;
    }

    void openBannerLink() {
        if (TextUtils.isEmpty(bannerLink))
            return;

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(bannerLink));
        startActivity(intent);
    }

    void openEmailEditor() {
        // The email and IMEI editors both open the same input screen with argument 1.
        IntentNavigator.openInputImei(UnlockActivity.this, 1);
    }

    void openImeiEditor() {
        IntentNavigator.openInputImei(UnlockActivity.this, 1);
    }

    void showChatDialog() {
        if (selectedModel == null) {
            Toast.makeText(this, R.string.no_model_is_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Passes the model label as displayed and the model description with its HTML
            // converted to plain text; any failure is only printed.
            ChatUserInformationDialog dialog = new ChatUserInformationDialog(modelView.getText().toString(), Html.fromHtml(selectedModel.description).toString());
            dialog.setCallback(this);
            dialog.show(getSupportFragmentManager(), "ChatUserInformationDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setDefaultSelections() {
        // Expects manufacturers, countries and networks each to hold at least one entry, as
        // applyFullData builds them.
        manufacturerView.setText(manufacturers.get(0).title);
        countryView.setText(countries.get(0).title);
        networkView.setText(networks.get(0).title);

        // Exactly one model is shown and selected; with several, the label stays empty and the
        // icon is hidden.
        if (models.size() == 1) {
            modelView.setText(models.get(0).title);
        } else {
            modelView.setText("");
        }

        if (modelView.getText().toString().isEmpty())
            selectedModelIcon.setVisibility(View.GONE);
        else
            selectedModelIcon.setVisibility(View.VISIBLE);

        try {
            if (models.size() == 1) {
                selectedModel = models.get(0);
                showSelectedModelDetails();
            } else if (models.size() > 1) {
                if (autoSelectModelId > 0) {
                    // The loop does not stop at a match, so if ids repeat, each match is displayed
                    // in turn and the last one stays selected. For example, ids 4 and 9 with
                    // autoSelectModelId 9 select model 9.
                    for (int i = 0; i < models.size(); i++) {
                        Model model = models.get(i);
                        if (model.id == autoSelectModelId) {
                            selectedModel = model;
                            showSelectedModelDetails();
                            showModelDetails(model);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the model setup becomes a toast instead of ending the screen.
            showToast(e.getMessage());
        }
    }

    public void processPayment(String sku, String data, String paymentGateway) {
        Log.e("CHECKTRANSACTION", "onPurchase: paymentData received");
        if (currentOrder == null) {
            Toast.makeText(this, "No order created.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Each line parses the JSON again, and a failure on any key jumps to the catch block,
            // so all three fields are replaced even if earlier keys parsed.
            currentOrder.payment_id = (new JSONObject(data).getString("orderId"));
            currentOrder.purchase_token = (new JSONObject(data).getString("purchaseToken"));
            currentOrder.product_name = (new JSONObject(data).getString("productId"));
            Log.e(LOG_TAG, "onPurchase: " + currentOrder.payment_id);
        } catch (JSONException e) {
            // Each fallback is the current epoch milliseconds as text, so the update request still
            // carries non-empty values.
            currentOrder.payment_id = String.valueOf(System.currentTimeMillis());
            currentOrder.purchase_token = String.valueOf(System.currentTimeMillis());
            currentOrder.product_name = String.valueOf(System.currentTimeMillis());
            e.printStackTrace();
        }
        String payment_id = currentOrder.payment_id;

        showProgress();
        Bundle bundle = new Bundle();
        bundle.putString("payment_id", payment_id);
        bundle.putString("purchase_token", currentOrder.purchase_token);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Records the payment id and purchase token as a Firebase Analytics event before the
        // server update.
        mFirebaseAnalytics.logEvent("SAMSUNG_UNLOCK_APP", bundle);

        Order order = currentOrder;
        // The server response goes to handlePaidOrderResponse, which hides the progress shown
        // above.
        apiService.updateOrder(order, payment_id, paymentGateway, data, order.purchase_token, order.product_name, "free.imei.unlock.samsung", response -> handlePaidOrderResponse(response));
    }

    void showSelectedModelDetails() {
        if (selectedModel == null)
            return;

        // Unpaid models show "Free"; paid ones show the price PurchaseCatalog returns for the
        // model's cost.
        if (!selectedModel.isPaid()) {
            priceView.setText("Free");

        } else {
            priceView.setText(PurchaseCatalog.findAtRate(selectedModel.cost, this));

        }

        deliveryTimeView.setText(selectedModel.delivery_time);

        // Only a non-empty description replaces the text, so an empty one leaves whatever was
        // shown before.
        if (selectedModel.description.length() > 0) {
            descriptionView.setText(Html.fromHtml(selectedModel.description));
        }
    }

    void showModelDetails(Model model) {
        // The guard tests the selectedModel field, not the argument, and the price amount also
        // comes from the field. Both callers set the field to the same model first.
        if (selectedModel == null)
            return;

        modelView.setText(model.title);
        selectedModelIcon.setVisibility(View.VISIBLE);
        if (!model.isPaid()) {
            priceView.setText("Free");

        } else {
            priceView.setText(PurchaseCatalog.findAtRate(selectedModel.cost, this));

        }


        deliveryTimeView.setText(model.delivery_time);

        if (model.description.length() > 0) {
            descriptionView.setText(Html.fromHtml(model.description));
        }

        // Showing details for a model is what enables the submit button.
        submitButton.setEnabled(true);
    }

    /**
     * Empties the three detail views so they never show a previous selection's values.
     */
    void clearDetails() {
        priceView.setText("");
        deliveryTimeView.setText("");
        descriptionView.setText("");
    }

    boolean validateInput() {
        String imei = imeiInput.getText().toString();
        // Only the length is checked: "12345" fails and any 15 characters pass.
        if (TextUtils.isEmpty(imei) || (!TextUtils.isEmpty(imei) && imei.length() != 15)) {
            showToastMessage(getString(R.string.txt_imei_invaild));
            return false;
        }

        if (!AppUtils.isValidEmail(emailInput.getText().toString())) {
            showToastMessage(getString(R.string.txt_email_invaild));
            return false;
        }

        // Manufacturer and network are required only when the product type is empty.
        if (TextUtils.isEmpty(productType)) {
            if (manufacturerId == -1 || networkId == -1)
                return false;
        }

        // These last checks fail without a toast, so the user sees nothing happen.
        if (filteredModels == null || filteredModels.size() == 0)
            return false;

        return true;
    }

    private void validatePaypalOrder() {
        String productId = this.productType;
        Log.e("CHECKVALUE", "validatePaypalOrder: productId==>" + productId);
        // Marks the shared pending order as paid through in-app billing before it is posted.
        CurrentOrder.order.payment_gateway = "IN-APP";
        showProgress();
        // The "submit_pending" order is created first; handleMainOrderResponse then starts the
        // purchase for it.
        apiService.postMainOrder(CurrentOrder.order, "submit_pending", this, response -> handleMainOrderResponse(response));
    }

    void submitOrder() {
        Log.e("CHECKMODEL", "btTrackNowClicked: selected model==>" + selectedModel);
        // Checks run in order and the first failure shows its message. The country check fails
        // only while the label still shows its prompt and no id is set, so a custom product whose
        // label holds its country passes.
        if (countryView.getText().toString().equals(getString(R.string.txt_select_country)) && selectedCountryId == -1) {
            showToastMessage(getString(R.string.txt_select_country));
        } else if (networkId == -1) {
            showToastMessage(getString(R.string.txt_select_network));
        } else if (modelId == -1) {
            showToastMessage(getString(R.string.txt_all_model));
        } else if (selectedModel == null) {
            Toast.makeText(this, R.string.no_model_is_selected, Toast.LENGTH_SHORT).show();
        } else if (!termsCheckBox.isChecked()) {
            showToastMessage(getString(R.string.agree_terms_required));
        } else if (validateInput()) {
            hideKeyboard();
            String email = emailInput.getText().toString();
            String imei = imeiInput.getText().toString();
            OrderRequest request = new OrderRequest();
            request.email = email;
            request.imei = imei;
            String device_id = getAndroidId();
            request.device_id = device_id;
            request.model_id = selectedModel.id;


            // Progress is shown before the branch, and each response handler hides it.
            showProgress();
            if (selectedModel.isPaid()) {
                request.cost = selectedModel.cost;
                // A paid order needs settings from the data response.
                if (settings == null)
                    return;

                CurrentOrder.order = request;
                validatePaypalOrder();
            } else {
                // The free path first asks the service about this IMEI; handleServiceResponse
                // decides whether the order is posted.
                apiService.getService(imeiInput.getText().toString(), response -> handleServiceResponse(request, response));
            }
        }
    }

    private void handleServiceResponse(OrderRequest request, ServiceResponse response) {
        if (response != null) {
            // A true status ends the flow by showing the service message; only a false status goes
            // on to post the order.
            if (response.status) {
                hideProgress();
                showToastMessage(response.message);
            } else {
                submitOrderRequest(request);
            }

        } else {
            Log.e("CHECKFAILED", "btTrackNowClicked: --1");
            hideProgress();
            showToastMessage(getString(R.string.something_was_wrong));
        }
    }

    private void handleMainOrderResponse(MainOrderResponse response) {
        hideProgress();
        if (response != null && response.getStatus()) {
            if (response.getOrder() != null) {
                // The stored order is what processPayment later completes once the purchase
                // listener reports success.
                currentOrder = response.getOrder();
                // The purchase is launched at the selected model's cost only when is_paid is 1;
                // otherwise nothing else happens here.
                if (selectedModel.is_paid == 1) {
                    PurchaseCatalog.launchAtRate(selectedModel.cost, this);
                }
            } else {
                Toast.makeText(this, getString(R.string.no_order_created), Toast.LENGTH_SHORT).show();
            }
        } else if (response != null) {
            showToastMessage(response.getMessage());
        } else {
            showSomethingWrongToast();
        }
    }

    private void handleOrderResponse(OrderResponse response) {
        hideProgress();
        if (response != null && response.status) {
            // The result screen gets "PAID" when is_paid is 1 and "FREE" otherwise.
            String status = response.order.is_paid == 1 ? "PAID" : "FREE";
            showAdThenOpen(status);
        } else if (response != null) {
            Log.e("CHECKFAILED", "btTrackNowClicked: --2");
            showToastMessage(response.getMessage());
        } else {
            Log.e("CHECKFAILED", "btTrackNowClicked: --3");
            showSomethingWrongToast();
        }
    }

    private void handlePaidOrderResponse(OrderResponse response) {
        hideProgress();
        if (response != null && response.status) {
            // Called with the order's cost only after the server has accepted the payment update.
            PurchaseCatalog.purchaseAtRate(currentOrder.cost, this);
            String status = response.order.is_paid == 1 ? "PAID" : "FREE";
            showAdThenOpen(status);
        } else if (response != null) {
            showToastMessage(response.message);
        } else {
            showSomethingWrongToast();
        }
    }

    void loadCountries() {
        // The countries fetched here only feed countryLabels; the selection lists are untouched.
        apiService.getCountries(new ResponseCallback<CountryResponse>() {
            @Override
            public void onSuccess(CountryResponse response) {
                hideProgress();
                if (response != null)
                    onCountriesLoaded(response);
            }
        });
    }

    void onCountriesLoaded(CountryResponse response) {
        Log.e(LOG_TAG, "getCountriesSuccess: " + response.countries.size());
        for (int i = 0; i < response.countries.size(); i++) {
            // Each label is the country_code followed by the code in brackets, such as "US (1)",
            // and is appended to the existing list.
            countryLabels.add(response.countries.get(i).country_code + " (" + response.countries.get(i).code + ")");
        }
        Log.e(LOG_TAG, "getCountriesSuccess: " + countryLabels.size());
        hideProgress();
    }

    private List<String> countryLabels = new ArrayList<>();

    void loadDataById(String productId) {
        // Set before the request and cleared in its callback, which blocks re-entry into initViews
        // meanwhile.
        isLoadingData = true;
        Log.i(LOG_TAG, "getDataById > " + productId);

        showProgress();
        apiService.getDataById(productId, new ResponseCallback<DataResponse>() {
            @Override
            public void onSuccess(DataResponse response) {
                isLoadingData = false;
                hideProgress();
                // A null response leaves every list as it was and only hides progress.
                if (response != null) {
                    // Custom product types keep only the entries of their first product; all other
                    // types get the filtered catalogue.
                    if (isCustomProduct()) {
                        applyFullData(response);

                    } else {
                        applyFilteredData(response);
                    }
                }
            }
        });
    }

    /**
     * Builds single-entry lists for a custom product. The first product decides the manufacturer,
     * network and country, and filteredProducts and filteredModels point at the full lists.
     */
    void applyFullData(DataResponse response) {
        if (response.settings != null) {
            commentView.setText(Html.fromHtml(response.settings.comment));
            // The settings values are stored through AppUtils so other screens can read them.
            AppUtils.setUnlockInstructionUrl(response.settings.unlock_instruction_url);
            AppUtils.setStripeSecretKey(response.settings.stripe_secret_key);
            AppUtils.setStripePublishableKey(response.settings.stripe_publishable_key);
            try {
                // An image-loading failure is only printed, so the rest of the data still loads.
                Glide.with(this).load(response.settings.banner_image_url).centerCrop().into(bannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerLink = response.settings.banner_image_link;
            settings = response.settings;
            AppUtils.setSettings(settings);
        }

        manufacturers = new ArrayList<>();
        networks = new ArrayList<>();
        countries = new ArrayList<>();

        products = response.products;
        filteredProducts = products;
        models = response.models;
        filteredModels = models;

        for (Manufacturer manufacturer : response.manufacturers) {
            // Expects at least one product; only the first matching manufacturer is kept.
            if (manufacturer.id == products.get(0).manufacturer_id) {
                manufacturers.add(manufacturer);
                break;
            }
        }

        for (Network network : response.networks) {
            if (network.id == products.get(0).network_id) {
                networks.add(network);
                break;
            }
        }

        for (Country country : response.countries) {
            if (country.id == products.get(0).country_id) {
                countries.add(country);
                break;
            }
        }

        // Fixing networkId here lets submitOrder's network check pass without a network dialog.
        networkId = networks.get(0).id;

        // Fills the labels and picks the model before the country labels are fetched.
        setDefaultSelections();
        loadCountries();
    }

    /**
     * Catalogue mode keeps the full lists and limits countries and manufacturers to those matching
     * manufacturer id 26.
     */
    void applyFilteredData(DataResponse response) {
        if (response.settings != null) {
            commentView.setText(Html.fromHtml(response.settings.comment));
            AppUtils.setUnlockInstructionUrl(response.settings.unlock_instruction_url);
            AppUtils.setStripeSecretKey(response.settings.stripe_secret_key);
            AppUtils.setStripePublishableKey(response.settings.stripe_publishable_key);
            try {
                Glide.with(this).load(response.settings.banner_image_url).centerCrop().into(bannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerLink = response.settings.banner_image_link;
            settings = response.settings;
            AppUtils.setSettings(settings);
        }

        manufacturers = response.manufacturers;
        products = response.products;
        networks = response.networks;

        models = response.models;

        countries = new ArrayList<>();

        // A country is kept once if any product in it belongs to manufacturer 26. For example, a
        // product with country 3 and manufacturer 26 and another with country 5 and manufacturer 4
        // keep only country 3.
        for (Country country : response.countries) {
            for (Product product : products) {
                if (product.country_id != country.id ||
                        product.manufacturer_id != 26)
                    continue;
                if (countries.contains(country))
                    continue;
                countries.add(country);
            }
        }

        // Custom product types stop before the manufacturer setup.
        if (isCustomProduct())
            return;

        if (manufacturers == null)
            return;

        filteredManufacturers = new ArrayList();

        for (Manufacturer manufacturer : manufacturers) {
            if (26 != manufacturer.id)
                continue;
            if (filteredManufacturers.contains(manufacturer))
                continue;
            filteredManufacturers.add(manufacturer);
        }

        if (filteredManufacturers.size() == 0) {
            showToastMessage(getString(R.string.txt_notfound_manufacture));
            return;
        }

        // The first matching manufacturer becomes the fixed choice, so the network dialog can
        // filter by it.
        manufacturerView.setText(filteredManufacturers.get(0).title);
        manufacturerId = filteredManufacturers.get(0).id;

        // Network and model start at their prompts, so the user must pick both through the dialogs
        // before submitting.
        networkId = -1;
        networkView.setText(getString(R.string.txt_select_network));

        modelView.setText(getString(R.string.txt_all_model));
        modelId = -1;

        clearDetails();

        loadCountries();
    }
}
