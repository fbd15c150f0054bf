// Stand-in for the billing library's PurchaseListener: outcome of a purchase flow.
package purchase;

public interface PurchaseListener {
    void onPurchaseCancelled();

    void onPurchaseSuccess(String productId, String purchaseJson);

    void onPurchaseError(String message);
}
