/*
 * Looks up orders by e-mail or IMEI and lists them newest first, while polling connectivity to
 * show or hide the base connection-error dialog. initViews, run once after views are bound, loads
 * the banner and pre-fills the search box from the stored "save_email" preference. onResume then
 * runs searchOrders, so each time the screen resumes it searches with whatever the box holds.
 * validateAndSearch checks the input before searching. Results go through showSearchResults, which
 * sorts them and keeps the list that openOrder indexes into.
 */
package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.response.Order.CheckOrderResponse;
import free.imei.unlock.samsung.model.response.Order.Order;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter.OrderListAdapter;
import callback.ResponseCallback;
import app.navigation.AppUtils;
import app.navigation.IntentNavigator;
import app.navigation.PreferenceStore;

public class OrderStatusActivity extends BaseActivity {
    View resultsContainer;
    LinearLayout resultsLayout;
    EditText searchInput;
    ListView ordersListView;
    TextView noOrdersView;

    /**
     * Holds the same sorted list passed to the adapter, so a list position maps to the same order
     * in openOrder.
     */
    List<Order> orders;

    boolean viewsReady = false;

    OrderListAdapter ordersAdapter;
    String email, imei;

    NarayanBannerAdView bannerAdView;
    private String bannerAdUnitId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pollTask = new Runnable() {
            @Override
            public void run() {
                updateErrorDialog();
            }
        };

        handler.postDelayed(pollTask, 1000);
        // The retry action dismisses errorDialog only when the network is available again.
        showConnectionError(this, new RetryListener() {
            @Override
            public void onRetry() {
                if (AppUtils.isNetworkAvailable(OrderStatusActivity.this)) {
                    errorDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second poll, which would otherwise keep re-posting itself.
        handler.removeCallbacks(pollTask);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The search runs on every resume, also on first display, without going through
        // validateAndSearch.
        searchOrders();
    }

    /**
     * Shows the banner view and hands it this activity and bannerAdUnitId.
     */
    private void loadBannerAd() {
        bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";
        bannerAdView.setVisibility(View.VISIBLE);
        bannerAdView.c(this, bannerAdUnitId);
    }

    /**
     * Dismisses the dialog while a network is available and shows it only when not already
     * showing. The final postDelayed schedules the next tick.
     */
    private void updateErrorDialog() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (errorDialog != null) errorDialog.dismiss();
        } else {
            if (errorDialog != null && !errorDialog.isShowing()) errorDialog.show();
        }
        handler.postDelayed(pollTask, 1000);
    }

    @Override
    void initViews() {
        if (viewsReady) return;//don't allow multiple initialization
        viewsReady = true;

        View btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });

        loadBannerAd();

        // Falls back to "" when nothing is stored, leaving the box empty.
        String savedEmail = PreferenceStore.getStringOrDefault(this, "save_email", "");
        searchInput.setText(savedEmail);
    }

    /**
     * Checks run in order and stop at the first failure with a toast. An empty box is rejected.
     * Numeric input shorter than 15 characters is rejected: 14 digits fail, 15 or more pass.
     * Non-numeric input must pass the e-mail check.
     */
    void validateAndSearch() {
        if (searchInput.getText().toString().isEmpty()) {
            showToastMessage(getString(R.string.email_imei_is_required));
            return;
        }
        if (AppUtils.isNumeric(searchInput.getText().toString())) {
            if (searchInput.getText().length() < 15) {
                showToastMessage(getString(R.string.imei_is_invalid));
                return;
            }
        } else {
            if (!AppUtils.isValidEmail(searchInput.getText().toString())) {
                showToastMessage(getString(R.string.txt_email_invaild));
                return;
            }
        }
        hideKeyboard();
        searchOrders();
    }

    void openOrder(int position) {
        // The position indexes the sorted list kept by showSearchResults, matching the adapter's
        // order.
        Order order = orders.get(position);
        IntentNavigator.openOrderDetail(this, order.id);
    }

    void showSearchResults(CheckOrderResponse checkOrderResponse) {
        Collections.sort(checkOrderResponse.orders, new Comparator<Order>() {
            @Override
            public int compare(Order order1, Order order2) {
                // Subtracting ids gives descending order. For ids 5 and 9, compare(5, 9) returns
                // 4, so 9 comes first.
                return order2.id - order1.id;
            }
        });
        // With one or more orders both result containers show and the empty-state text hides; with
        // zero the reverse.
        resultsContainer.setVisibility(checkOrderResponse.orders.size() > 0 ? View.VISIBLE : View.GONE);
        resultsLayout.setVisibility(checkOrderResponse.orders.size() > 0 ? View.VISIBLE : View.GONE);
        noOrdersView.setVisibility(checkOrderResponse.orders.size()>0?View.GONE:View.VISIBLE);
        orders = checkOrderResponse.orders;
        ordersListView.setAdapter(ordersAdapter = new OrderListAdapter(this, checkOrderResponse.orders));
    }

    private void searchOrders() {
        showProgress();
        // A numeric input is searched as an IMEI, anything else as an e-mail
        if (AppUtils.isNumeric(searchInput.getText().toString())) {
            imei = searchInput.getText().toString();
            email = "";
        } else {
            imei = "";
            email = searchInput.getText().toString();
        }
        // Exactly one of email and imei carries the input and the other is "", so the server gets
        // one search key.
        apiService.checkOrder(email, imei, new ResponseCallback<CheckOrderResponse>() {
            @Override
            public void onSuccess(CheckOrderResponse checkOrderResponse) {
                hideProgress();
                // A true status shows results. A false status with a non-empty message toasts that
                // message. A null response or an empty message toasts the generic error.
                if(checkOrderResponse!=null&&checkOrderResponse.status)
                {
                    showSearchResults(checkOrderResponse);
                }
                else if(checkOrderResponse!=null&&!TextUtils.isEmpty(checkOrderResponse.message))
                {
                    showToastMessage(checkOrderResponse.message);

                }
                else{
                    showToastResource(R.string.oops_something_went_wrong);

                }
            }
        });
    }

}
