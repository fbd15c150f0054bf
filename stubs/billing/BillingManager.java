// Stand-in for the billing library's BillingManager: there is no store, so every purchase ends unpaid.
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import purchase.PurchaseListener;

public class BillingManager {
    private static final String TAG = "BillingManager";
    private static final BillingManager INSTANCE = new BillingManager();
    private final List<String> products = new ArrayList<>();
    private PurchaseListener listener;

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, List<String> inAppIds, List<String> subsIds) {
        products.clear();
        products.addAll(inAppIds);
        products.addAll(subsIds);
    }

    public void queryProduct(String productId) {
        Log.d(TAG, "queryProduct " + productId + (products.contains(productId) ? "" : " (not in catalogue)"));
    }

    // The last segment of a product id is its price in dollars.
    public String getProductPrice(String productId) {
        if (!products.contains(productId)) {
            return "";
        }
        int amount = Integer.parseInt(productId.substring(productId.lastIndexOf('.') + 1));
        return String.format(Locale.US, "$%d.00", amount);
    }

    public void launchPurchase(Activity activity, String productId, boolean isSubscription) {
        Log.d(TAG, "no store: purchase of " + productId + " cancelled");
        if (listener != null) {
            listener.onPurchaseCancelled();
        }
    }

    public void setPurchaseListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public void onPurchaseCompleted(String productId) {
        Log.d(TAG, "consume " + productId + ": nothing was bought");
    }

    public boolean isPurchased(Context c) {
        return false;
    }
}
