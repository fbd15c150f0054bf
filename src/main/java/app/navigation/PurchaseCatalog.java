/*
 * Maps a numeric amount, given as a string, onto a ladder of in-app product ids whose trailing
 * number is a price tier from 1 to 300, then asks BillingManager to query, price or buy the
 * matching product. initProductIds must run before anything else, because every lookup loops over
 * productIds, and an empty list makes each method do nothing and return the amount it was given.
 * Two matching rules recur. The Above methods pick tiers strictly greater than the amount, and the
 * At methods pick the tier equal to the amount rounded to the nearest integer. The purchase
 * methods query the matches and return the amount unchanged, the find methods return a price, and
 * the launch methods start a purchase flow and report failures to Crashlytics.
 */
package app.navigation;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import billing.BillingManager;

public class PurchaseCatalog {

    /**
     * Shared static list that only initProductIds fills. Its ascending order, tier 1 first and 300
     * last, is what lets the find and launch methods get the smallest qualifying tier by taking
     * the first match. The list is public and mutable, so code elsewhere can also change its
     * contents.
     */
    public static final ArrayList<String> productIds = new ArrayList<>();

    /**
     * Splits on dots into four segments, so the tier number appended after it lands at index 4 of
     * each split id, which every lookup below depends on. Adding or removing a dot here shifts
     * that index.
     */
    private static final String product_id = "com.samsung.unlock.purchase.";

    /**
     * Appends ids for tiers 1 through 300 in ascending order, so tier 7 becomes this prefix
     * followed by "7". Nothing clears the list first, so a second call appends another 300 entries
     * and every loop below then meets each tier twice.
     */
    public static void initProductIds() {
        productIds.add(product_id + "1");
        productIds.add(product_id + "2");
        productIds.add(product_id + "3");
        productIds.add(product_id + "4");
        productIds.add(product_id + "5");
        productIds.add(product_id + "6");
        productIds.add(product_id + "7");
        productIds.add(product_id + "8");
        productIds.add(product_id + "9");
        productIds.add(product_id + "10");
        productIds.add(product_id + "11");
        productIds.add(product_id + "12");
        productIds.add(product_id + "13");
        productIds.add(product_id + "14");
        productIds.add(product_id + "15");
        productIds.add(product_id + "16");
        productIds.add(product_id + "17");
        productIds.add(product_id + "18");
        productIds.add(product_id + "19");
        productIds.add(product_id + "20");
        productIds.add(product_id + "21");
        productIds.add(product_id + "22");
        productIds.add(product_id + "23");
        productIds.add(product_id + "24");
        productIds.add(product_id + "25");
        productIds.add(product_id + "26");
        productIds.add(product_id + "27");
        productIds.add(product_id + "28");
        productIds.add(product_id + "29");
        productIds.add(product_id + "30");
        productIds.add(product_id + "31");
        productIds.add(product_id + "32");
        productIds.add(product_id + "33");
        productIds.add(product_id + "34");
        productIds.add(product_id + "35");
        productIds.add(product_id + "36");
        productIds.add(product_id + "37");
        productIds.add(product_id + "38");
        productIds.add(product_id + "39");
        productIds.add(product_id + "40");
        productIds.add(product_id + "41");
        productIds.add(product_id + "42");
        productIds.add(product_id + "43");
        productIds.add(product_id + "44");
        productIds.add(product_id + "45");
        productIds.add(product_id + "46");
        productIds.add(product_id + "47");
        productIds.add(product_id + "48");
        productIds.add(product_id + "49");
        productIds.add(product_id + "50");
        productIds.add(product_id + "51");
        productIds.add(product_id + "52");
        productIds.add(product_id + "53");
        productIds.add(product_id + "54");
        productIds.add(product_id + "55");
        productIds.add(product_id + "56");
        productIds.add(product_id + "57");
        productIds.add(product_id + "58");
        productIds.add(product_id + "59");
        productIds.add(product_id + "60");
        productIds.add(product_id + "61");
        productIds.add(product_id + "62");
        productIds.add(product_id + "63");
        productIds.add(product_id + "64");
        productIds.add(product_id + "65");
        productIds.add(product_id + "66");
        productIds.add(product_id + "67");
        productIds.add(product_id + "68");
        productIds.add(product_id + "69");
        productIds.add(product_id + "70");
        productIds.add(product_id + "71");
        productIds.add(product_id + "72");
        productIds.add(product_id + "73");
        productIds.add(product_id + "74");
        productIds.add(product_id + "75");
        productIds.add(product_id + "76");
        productIds.add(product_id + "77");
        productIds.add(product_id + "78");
        productIds.add(product_id + "79");
        productIds.add(product_id + "80");
        productIds.add(product_id + "81");
        productIds.add(product_id + "82");
        productIds.add(product_id + "83");
        productIds.add(product_id + "84");
        productIds.add(product_id + "85");
        productIds.add(product_id + "86");
        productIds.add(product_id + "87");
        productIds.add(product_id + "88");
        productIds.add(product_id + "89");
        productIds.add(product_id + "90");
        productIds.add(product_id + "91");
        productIds.add(product_id + "92");
        productIds.add(product_id + "93");
        productIds.add(product_id + "94");
        productIds.add(product_id + "95");
        productIds.add(product_id + "96");
        productIds.add(product_id + "97");
        productIds.add(product_id + "98");
        productIds.add(product_id + "99");

        productIds.add(product_id + "100");
        productIds.add(product_id + "101");
        productIds.add(product_id + "102");
        productIds.add(product_id + "103");
        productIds.add(product_id + "104");
        productIds.add(product_id + "105");
        productIds.add(product_id + "106");
        productIds.add(product_id + "107");
        productIds.add(product_id + "108");
        productIds.add(product_id + "109");
        productIds.add(product_id + "110");
        productIds.add(product_id + "111");
        productIds.add(product_id + "112");
        productIds.add(product_id + "113");
        productIds.add(product_id + "114");
        productIds.add(product_id + "115");
        productIds.add(product_id + "116");
        productIds.add(product_id + "117");
        productIds.add(product_id + "118");
        productIds.add(product_id + "119");
        productIds.add(product_id + "120");
        productIds.add(product_id + "121");
        productIds.add(product_id + "122");
        productIds.add(product_id + "123");
        productIds.add(product_id + "124");
        productIds.add(product_id + "125");
        productIds.add(product_id + "126");
        productIds.add(product_id + "127");
        productIds.add(product_id + "128");
        productIds.add(product_id + "129");
        productIds.add(product_id + "130");
        productIds.add(product_id + "131");
        productIds.add(product_id + "132");
        productIds.add(product_id + "133");
        productIds.add(product_id + "134");
        productIds.add(product_id + "135");
        productIds.add(product_id + "136");
        productIds.add(product_id + "137");
        productIds.add(product_id + "138");
        productIds.add(product_id + "139");
        productIds.add(product_id + "140");
        productIds.add(product_id + "141");
        productIds.add(product_id + "142");
        productIds.add(product_id + "143");
        productIds.add(product_id + "144");
        productIds.add(product_id + "145");
        productIds.add(product_id + "146");
        productIds.add(product_id + "147");
        productIds.add(product_id + "148");
        productIds.add(product_id + "149");

        productIds.add(product_id + "150");
        productIds.add(product_id + "151");
        productIds.add(product_id + "152");
        productIds.add(product_id + "153");
        productIds.add(product_id + "154");
        productIds.add(product_id + "155");
        productIds.add(product_id + "156");
        productIds.add(product_id + "157");
        productIds.add(product_id + "158");
        productIds.add(product_id + "159");
        productIds.add(product_id + "160");
        productIds.add(product_id + "161");
        productIds.add(product_id + "162");
        productIds.add(product_id + "163");
        productIds.add(product_id + "164");
        productIds.add(product_id + "165");
        productIds.add(product_id + "166");
        productIds.add(product_id + "167");
        productIds.add(product_id + "168");
        productIds.add(product_id + "169");
        productIds.add(product_id + "170");
        productIds.add(product_id + "171");
        productIds.add(product_id + "172");
        productIds.add(product_id + "173");
        productIds.add(product_id + "174");
        productIds.add(product_id + "175");
        productIds.add(product_id + "176");
        productIds.add(product_id + "177");
        productIds.add(product_id + "178");
        productIds.add(product_id + "179");
        productIds.add(product_id + "180");
        productIds.add(product_id + "181");
        productIds.add(product_id + "182");
        productIds.add(product_id + "183");
        productIds.add(product_id + "184");
        productIds.add(product_id + "185");
        productIds.add(product_id + "186");
        productIds.add(product_id + "187");
        productIds.add(product_id + "188");
        productIds.add(product_id + "189");
        productIds.add(product_id + "190");
        productIds.add(product_id + "191");
        productIds.add(product_id + "192");
        productIds.add(product_id + "193");
        productIds.add(product_id + "194");
        productIds.add(product_id + "195");
        productIds.add(product_id + "196");
        productIds.add(product_id + "197");
        productIds.add(product_id + "198");
        productIds.add(product_id + "199");

        productIds.add(product_id + "200");
        productIds.add(product_id + "201");
        productIds.add(product_id + "202");
        productIds.add(product_id + "203");
        productIds.add(product_id + "204");
        productIds.add(product_id + "205");
        productIds.add(product_id + "206");
        productIds.add(product_id + "207");
        productIds.add(product_id + "208");
        productIds.add(product_id + "209");
        productIds.add(product_id + "210");
        productIds.add(product_id + "211");
        productIds.add(product_id + "212");
        productIds.add(product_id + "213");
        productIds.add(product_id + "214");
        productIds.add(product_id + "215");
        productIds.add(product_id + "216");
        productIds.add(product_id + "217");
        productIds.add(product_id + "218");
        productIds.add(product_id + "219");
        productIds.add(product_id + "220");
        productIds.add(product_id + "221");
        productIds.add(product_id + "222");
        productIds.add(product_id + "223");
        productIds.add(product_id + "224");
        productIds.add(product_id + "225");
        productIds.add(product_id + "226");
        productIds.add(product_id + "227");
        productIds.add(product_id + "228");
        productIds.add(product_id + "229");
        productIds.add(product_id + "230");
        productIds.add(product_id + "231");
        productIds.add(product_id + "232");
        productIds.add(product_id + "233");
        productIds.add(product_id + "234");
        productIds.add(product_id + "235");
        productIds.add(product_id + "236");
        productIds.add(product_id + "237");
        productIds.add(product_id + "238");
        productIds.add(product_id + "239");
        productIds.add(product_id + "240");
        productIds.add(product_id + "241");
        productIds.add(product_id + "242");
        productIds.add(product_id + "243");
        productIds.add(product_id + "244");
        productIds.add(product_id + "245");
        productIds.add(product_id + "246");
        productIds.add(product_id + "247");
        productIds.add(product_id + "248");
        productIds.add(product_id + "249");

        productIds.add(product_id + "250");
        productIds.add(product_id + "251");
        productIds.add(product_id + "252");
        productIds.add(product_id + "253");
        productIds.add(product_id + "254");
        productIds.add(product_id + "255");
        productIds.add(product_id + "256");
        productIds.add(product_id + "257");
        productIds.add(product_id + "258");
        productIds.add(product_id + "259");
        productIds.add(product_id + "260");
        productIds.add(product_id + "261");
        productIds.add(product_id + "262");
        productIds.add(product_id + "263");
        productIds.add(product_id + "264");
        productIds.add(product_id + "265");
        productIds.add(product_id + "266");
        productIds.add(product_id + "267");
        productIds.add(product_id + "268");
        productIds.add(product_id + "269");
        productIds.add(product_id + "270");
        productIds.add(product_id + "271");
        productIds.add(product_id + "272");
        productIds.add(product_id + "273");
        productIds.add(product_id + "274");
        productIds.add(product_id + "275");
        productIds.add(product_id + "276");
        productIds.add(product_id + "277");
        productIds.add(product_id + "278");
        productIds.add(product_id + "279");
        productIds.add(product_id + "280");
        productIds.add(product_id + "281");
        productIds.add(product_id + "282");
        productIds.add(product_id + "283");
        productIds.add(product_id + "284");
        productIds.add(product_id + "285");
        productIds.add(product_id + "286");
        productIds.add(product_id + "287");
        productIds.add(product_id + "288");
        productIds.add(product_id + "289");
        productIds.add(product_id + "290");
        productIds.add(product_id + "291");
        productIds.add(product_id + "292");
        productIds.add(product_id + "293");
        productIds.add(product_id + "294");
        productIds.add(product_id + "295");
        productIds.add(product_id + "296");
        productIds.add(product_id + "297");
        productIds.add(product_id + "298");
        productIds.add(product_id + "299");

        // This is the highest tier. An amount of 300 has no strictly greater tier, and 300.6
        // rounds to 301, so both match nothing.
        productIds.add(product_id + "300");
    }

    /**
     * Queries every tier strictly above the parsed amount, not just the nearest one: for "2.5" it
     * issues 298 queries, for tiers 3 to 300. The returned value is always the input string
     * unchanged. A non-numeric amount makes Float.parseFloat throw NumberFormatException out of
     * the loop.
     */
    public static String purchaseAboveRate(String amount, Activity activitys) {

        for (int i = 0; i < productIds.size(); i++) {

            // the last segment of a product id is its rate
            int rate_tag = Integer.parseInt(productIds.get(i).split("\\.")[4]);
            // Compares the integer tier with the unrounded float, so fractions count: "2.0" and
            // "2.01" both select tiers 3 and up, while "1.99" selects tiers 2 and up.
            if (rate_tag > Float.parseFloat(amount)) {
                // Logs at error level under the tag sell_rate_tag for each queried tier, so a
                // small amount writes close to 300 log lines.
                Log.e("sell_rate_tag", "getInAppPrice: " + rate_tag);
                BillingManager.getInstance().queryProduct(productIds.get(i));
            }
        }
        return amount;
    }

    /**
     * Queries only the tier equal to the amount rounded to the nearest integer, with halves
     * rounding up: "4.5" queries tier 5 and "4.49" queries tier 4. An amount that rounds to 0 or
     * below, or above 300, queries nothing. The input string is returned unchanged either way.
     */
    public static String purchaseAtRate(String amount, Activity activitys) {

        for (int i = 0; i < productIds.size(); i++) {

            // Index 4 is the number after the fourth dot, which with the current prefix is the
            // tier, so an id ending in ".17" gives 17.
            int rate_tag = Integer.parseInt(productIds.get(i).split("\\.")[4]);
            if (rate_tag == Math.round(Float.valueOf(amount))) {
                Log.e("sell_rate_tag", "getInAppPrice: " + rate_tag);
                BillingManager.getInstance().queryProduct(productIds.get(i));
            }
        }
        return amount;
    }

    /**
     * Returns the price of the smallest tier strictly above the amount and relies on productIds
     * being ascending: "9.2" stops at tier 10. When no tier qualifies it returns the amount string
     * itself, so callers receive either a price from getProductPrice or their own input, both as
     * String.
     */
    public static String findAboveRate(String amount, Activity activitys) {

        for (int i = 0; i < productIds.size(); i++) {

            int rate_tag = Integer.parseInt(productIds.get(i).split("\\.")[4]);
            if (rate_tag > Float.parseFloat(amount)) {
                Log.e("sell_rate_tag", "getInAppPrice: " + rate_tag);
                // Returns on the first hit, so larger tiers are never examined. Unlike
                // purchaseAboveRate, this calls getProductPrice instead of queryProduct.
                return BillingManager.getInstance().getProductPrice(productIds.get(i));
            }
        }
        return amount;

    }

    /**
     * Returns the price of the tier equal to the rounded amount, so "7.6" rounds to 8 and returns
     * tier 8's price. Unlike findAboveRate, it logs nothing on a match.
     */
    public static String findAtRate(String amount, Activity activitys) {

        for (int i = 0; i < productIds.size(); i++) {

            int rate_tag = Integer.parseInt(productIds.get(i).split("\\.")[4]);
            if (rate_tag == Math.round(Float.valueOf(amount))) {
                return BillingManager.getInstance().getProductPrice(productIds.get(i));
            }
        }
        // Reached when the rounded amount is below 1 or above 300, for example "0.4" or "300.5",
        // and the input string is returned as is.
        return amount;
    }

    /**
     * Starts a purchase for the smallest tier strictly above the amount after rounding it, so its
     * choice can differ from findAboveRate's. For "2.6" the rounded value is 3, so this launches
     * tier 4 while findAboveRate prices tier 3. For "2.4" both pick tier 3.
     */
    public static void launchAboveRate(String amount, Activity activitys) {
        // Holds the id of the attempt in progress. It is set just before the launch, so in the
        // crash keys it always equals productIds.get(i).
        String product_ID = "";
        for (int i = 0; i < productIds.size(); i++) {

            int rate_tag = Integer.parseInt(productIds.get(i).split("\\.")[4]);
            // Parsing happens outside the try, so a non-numeric amount throws
            // NumberFormatException straight out of the method rather than into the catch blocks
            // below. Those blocks only see exceptions raised while launching.
            int amount_ = Math.round(Float.valueOf(amount));

            if (rate_tag > amount_) {
                try {
                    product_ID = productIds.get(i);
                    BillingManager.getInstance().launchPurchase(activitys, productIds.get(i), false);
                    // Stops after the first launch that returns normally. If launchPurchase
                    // throws, the catch records it and the loop moves on to the next higher tier,
                    // so a failure at tier 3 leads to an attempt at tier 4, and so on up to 300.
                    break;
                } catch (NumberFormatException e) {
                    // Both catch blocks do the same work. Each records the exception as a
                    // non-fatal Crashlytics report, attaches the product id and the rounded amount
                    // with the tier as custom keys, and prints the stack trace.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    FirebaseCrashlytics.getInstance().setCustomKey("Product_id", productIds.get(i) + "==>" + "Failed Product ID" + product_ID);
                    // Stores the rounded amount, not the original string: for "2.6" failing at
                    // tier 4 the value is "==>3==>Rate_tag4".
                    FirebaseCrashlytics.getInstance().setCustomKey("COST", "==>" + amount_ + "==>" + "Rate_tag" + rate_tag);
                    e.printStackTrace();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    FirebaseCrashlytics.getInstance().setCustomKey("Product_id", productIds.get(i) + "==>" + "Failed Product ID" + product_ID);
                    FirebaseCrashlytics.getInstance().setCustomKey("COST", "==>" + amount_ + "==>" + "Rate_tag" + rate_tag);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts a purchase for the tier equal to the rounded amount, so "12.5" launches tier 13.
     * After a single initProductIds call each tier has exactly one id, so a failed launch is
     * recorded and no other tier is tried. An amount that rounds outside 1 to 300 launches nothing
     * and gives the caller no signal.
     */
    public static void launchAtRate(String amount, Activity activitys) {
        String product_ID = "";
        for (int i = 0; i < productIds.size(); i++) {

            int rate_tag = Integer.parseInt(productIds.get(i).split("\\.")[4]);
            // Float.valueOf yields a Float that is unboxed for Math.round, so a null amount throws
            // NullPointerException here, before the try.
            int amount_ = Math.round(Float.valueOf(amount));

            if (rate_tag == amount_) {
                try {
                    product_ID = productIds.get(i);
                    BillingManager.getInstance().launchPurchase(activitys, productIds.get(i), false);
                    // If initProductIds ran twice, this break also keeps the duplicate id for the
                    // same tier from being launched after a success. After a failure, however, the
                    // loop reaches that duplicate and tries it.
                    break;
                } catch (NumberFormatException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // product_ID was assigned the same id just before the failed call, so this key
                    // repeats that id on both sides of "Failed Product ID".
                    FirebaseCrashlytics.getInstance().setCustomKey("Product_id", productIds.get(i) + "==>" + "Failed Product ID" + product_ID);
                    FirebaseCrashlytics.getInstance().setCustomKey("COST", "==>" + amount_ + "==>" + "Rate_tag" + rate_tag);
                    e.printStackTrace();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    FirebaseCrashlytics.getInstance().setCustomKey("Product_id", productIds.get(i) + "==>" + "Failed Product ID" + product_ID);
                    FirebaseCrashlytics.getInstance().setCustomKey("COST", "==>" + amount_ + "==>" + "Rate_tag" + rate_tag);
                    e.printStackTrace();
                }

            }
        }
    }
}
