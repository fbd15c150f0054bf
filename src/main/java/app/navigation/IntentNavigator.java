/*
 * Starts each app screen from a given context by building an explicit intent to its activity class
 * and attaching extras under the key constants declared at the top. Receiving screens must read
 * those extras with the same keys and value types, so the constants are the contract between
 * caller and screen. Most methods only start the activity. openMain clears the task stack,
 * openOrderResult also finishes the calling activity, and openUnlockUsaAtAndT logs an analytics
 * event before navigating.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import free.imei.unlock.samsung.activities.ContactActivity_;
import free.imei.unlock.samsung.activities.ESimActivity;
import free.imei.unlock.samsung.activities.FaqActivity_;
import free.imei.unlock.samsung.activities.InputImeiActivity_;
import free.imei.unlock.samsung.activities.MainActivity_;
import free.imei.unlock.samsung.activities.OrderDetailActivity_;
import free.imei.unlock.samsung.activities.OrderResultActivity_;
import free.imei.unlock.samsung.activities.OrderStatusActivity_;
import free.imei.unlock.samsung.activities.RequirementDataActivity_;
import free.imei.unlock.samsung.activities.ServiceUnlockActivity_;
import free.imei.unlock.samsung.activities.TermsConditionActivity_;
import free.imei.unlock.samsung.activities.UnlockActivity_;
import free.imei.unlock.samsung.activities.UnlockUsaAtAndTActivity_;
import free.imei.unlock.samsung.model.ImeiService;

public class IntentNavigator {


    /**
     * Extra keys read back by the receiving activities; changing a value here changes the key
     * every receiver must look up.
     */
    public static String unlockExtra = "Unlock";
    public static String orderIdExtra = "OrderId";
    public static String messageExtra = "Message";
    public static String productIdExtra = "ProductId";
    public static String modelIdExtra = "ModelId";
    public static String imeiExtra = "IMEI";
    /**
     * Carries an int from openInputImei but a String from openOrderResult, so each receiving
     * screen must read it with the type its caller stored.
     */
    public static String isFromExtra = "ISFrom";
    /**
     * Holds a whole ImeiService object; putExtra accepts it only as a Parcelable or Serializable,
     * so the receiver gets it back through the matching getter.
     */
    public static String serviceExtra = "SERVICE";

    public static void openContact(Context context) {
        Intent contactIntent = new Intent(context, ContactActivity_.class);
        context.startActivity(contactIntent);
    }

    public static void openESim(Context context) {
        Intent contactIntent = new Intent(context, ESimActivity.class);
        context.startActivity(contactIntent);
    }

    public static void openFaq(Context context) {
        Intent contactIntent = new Intent(context, FaqActivity_.class);
        context.startActivity(contactIntent);
    }

    /**
     * The caller's int is passed through unchanged under isFromExtra for the input screen to read.
     */
    public static void openInputImei(Context context, int isFrom) {
        Intent inputImeiIntent = new Intent(context, InputImeiActivity_.class);
        inputImeiIntent.putExtra(IntentNavigator.isFromExtra, isFrom);
        context.startActivity(inputImeiIntent);
    }

    public static void openMain(Context context) {
        Intent mainIntent = new Intent(context, MainActivity_.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so main becomes the
        // root and back does not return to earlier screens.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
    }

    /**
     * Unlike openUnlock, this always stores true under imeiExtra and always adds the product id,
     * and it also passes the model id as an int extra.
     */
    public static void openModelUnlock(Context context, String productId, int modelId) {
        Log.e("PRODUCTID", "openModelUnlockScreen: " + productId);
        Intent intent = new Intent(context, UnlockActivity_.class);
        // Both unlock entry points store false under unlockExtra, so the unlock screen sees the
        // same value from either path.
        intent.putExtra(unlockExtra, false);
        intent.putExtra(imeiExtra, true);
        intent.putExtra(productIdExtra, String.valueOf(productId));
        intent.putExtra(modelIdExtra, modelId);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, int orderId) {
        Intent orderDetailIntent = new Intent(context, OrderDetailActivity_.class);
        orderDetailIntent.putExtra(orderIdExtra, orderId);
        context.startActivity(orderDetailIntent);
    }


    /**
     * Takes an Activity rather than a Context because it finishes the caller right after starting
     * the result screen, so pressing back from the result skips the caller.
     */
    public static void openOrderResult(Activity context, String msg, String isFrom) {
        Intent orderResultIntent = new Intent(context, OrderResultActivity_.class);
        orderResultIntent.putExtra(messageExtra, msg);
        orderResultIntent.putExtra(isFromExtra,isFrom);
        context.startActivity(orderResultIntent);
        context.finish();
    }

    public static void openOrderStatus(Context context) {
        Intent intent = new Intent(context, OrderStatusActivity_.class);
        context.startActivity(intent);
    }

    public static void openRequirementData(Context context) {
        Intent intent = new Intent(context, RequirementDataActivity_.class);
        context.startActivity(intent);
    }

    public static void openTermsCondition(Context context, String reportID) {
        Intent intent = new Intent(context, TermsConditionActivity_.class);
        // The key is a literal rather than one of the shared constants, so the terms screen must
        // look up this exact string.
        intent.putExtra("sample_report", reportID);
        context.startActivity(intent);
    }

    public static void openServiceUnlock(Context context) {
        Intent intent = new Intent(context, ServiceUnlockActivity_.class);
        context.startActivity(intent);
    }

    public static void openUnlock(Context context, String productId, boolean isFromService) {
        Intent intent = new Intent(context, UnlockActivity_.class);
        intent.putExtra(unlockExtra, false);
        intent.putExtra(imeiExtra, isFromService);
        // TextUtils.isEmpty is true for null or a zero-length string. In that case no product id
        // extra is added, and the unlock screen finds the extra absent rather than empty.
        if (!TextUtils.isEmpty(productId)) {
            intent.putExtra(productIdExtra, productId);
        }
        context.startActivity(intent);
    }

    public static void openUnlockUsaAtAndT(Context context, ImeiService model) {

        // The analytics event carries one fixed parameter and is sent before the screen opens, so
        // it is logged even if the user backs out at once.
        Bundle bag = new Bundle();
        bag.putString("PROAT_TUNLOCK", "pro_at_t");
        FirebaseAnalytics.getInstance(context).logEvent("SAMSUNG_UNLOCK_APP", bag);
        Intent intent = new Intent(context, UnlockUsaAtAndTActivity_.class);
        intent.putExtra(serviceExtra, model);
        context.startActivity(intent);
    }
}
