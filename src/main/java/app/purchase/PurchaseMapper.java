/*
 * Turns store price data into PurchaseItem values and pairs those items for comparison.
 * createPurchaseItem builds an item from a PriceEntry, an optional trial offer and a plan type.
 * toPurchaseItem builds one from a product descriptor, using either its one-time offer or a
 * recurring subscription phase. pairPriceEntries forms up to three price differences from keyed
 * items, and isWatchOrGoogleDevice caches feature lookups in static fields.
 */
package app.purchase;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.trial.model.FreeTrialOffer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public abstract class PurchaseMapper {
    /**
     * Null until the first isWatchOrGoogleDevice call, then holds that cached lookup for later
     * calls.
     */
    public static Boolean watchFeature;
    public static Boolean googleFeature;
    public static final ObjectPool objectPool = new ObjectPool(13);

    public static Boolean secondaryFeature;

    public static Boolean tertiaryFeature;

    public static PurchaseItem createPurchaseItem(PriceEntry priceEntry, FreeTrialOffer offer, PlanType planType) {
        TrialInfo trialInfo;
        // A null offer gives TrialAbsent, and an offer whose available is Boolean.FALSE gives
        // TrialNone. When available is true or null, the result is a TrialPeriod of
        // offer.trialPeriod.amount.
        if (offer != null) {
            trialInfo = Equality.areEqual(offer.available, Boolean.FALSE) ? TrialNone.INSTANCE : new TrialPeriod(offer.trialPeriod.amount);
        } else {
            trialInfo = TrialAbsent.INSTANCE;
        }
        int ordinal = planType.ordinal();
        // Ordinal 0 maps to LIFETIME and ordinal 1 to YEARLY. Any other plan type goes to
        // WhenBranches.noBranchMatched, and null is returned if that call returns.
        PlanPeriod planPeriod = ordinal == 0 ? PlanPeriod.LIFETIME : ordinal == 1 ? PlanPeriod.YEARLY : null;
        if (planPeriod == null) {
            WhenBranches.noBranchMatched();
            return null;
        }
        return new PurchaseItem(planPeriod, priceEntry.productId, priceEntry.amount, priceEntry.currency.getCurrencyCode(), trialInfo, new PurchaseContext(planType));
    }

    public static PurchaseItem toPurchaseItem(ProductDescriptor descriptor, Set<String> offerTokens) {
        String productType = descriptor.productType;
        if (productType.equals("inapp")) {
            OneTimeOffer oneTimeOffer = descriptor.getOneTimeOffer();
            if (oneTimeOffer != null) {
                String productId = oneTimeOffer.productId;
                // Store prices are in micros, so 4990000 scaled by ten to the minus six gives
                // 4.990000, keeping the scale rather than rounding.
                BigDecimal price = new BigDecimal(oneTimeOffer.priceMicros).scaleByPowerOfTen(-6);
                String currency = oneTimeOffer.currencyCode;
                return new PurchaseItem(PlanPeriod.LIFETIME, productId, price, currency, TrialAbsent.INSTANCE, new PurchaseOfferProvider(descriptor, null));
            }
            // An inapp descriptor without a one-time offer is reported as a required-value
            // failure.
            Requirements.fail("Required value was null.");
            return null;
        }
        if (productType.equals("subs")) {
            // OfferSelector picks the offer from the descriptor using offerTokens, and its base
            // plan id and trial info feed the item built below.
            SubscriptionResult result = OfferSelector.select(descriptor, offerTokens);
            if (result == null) {
                Requirements.fail("Required value was null.");
                return null;
            }
            ArrayList<PricingPhase> prices = result.pricingPhases.phases;
            if (prices.isEmpty()) {
                Requirements.fail("No prices provided");
                return null;
            }
            // scan from the end for the last phase whose recurrence mode is not 2
            PricingPhase recurring = null;
            // If the phase modes are [2, 1], the loop stops at index 1. If they are [1, 2], it
            // skips index 1 and takes index 0. If every mode is 2, recurring stays null.
            for (int i = prices.size() - 1; i >= 0; i--) {
                PricingPhase entry = prices.get(i);
                if (entry.recurrenceMode != 2) {
                    recurring = entry;
                    break;
                }
            }
            if (recurring != null) {
                PlanPeriod planPeriod = PlanPeriods.fromSku(descriptor.sku);
                String productId = recurring.productId;
                BigDecimal price = new BigDecimal(recurring.priceMicros).scaleByPowerOfTen(-6);
                String currency = recurring.currencyCode;
                TrialInfo trialInfo = OfferSelector.trialInfoOf(result);
                String basePlanId = result.basePlanId;
                return new PurchaseItem(planPeriod, productId, price, currency, trialInfo, new PurchaseOfferProvider(descriptor, basePlanId));
            }
            Requirements.fail("No recurring pricing phase found");
            return null;
        }
        Failures.unexpected(productType);
        return null;
    }

    /**
     * Each slot looks up the item at that key in keys. Only when that item is present is it paired
     * with the item at the matching key in take, which may be null. Absent slots stay null.
     */
    public static PriceComparison pairPriceEntries(LinkedHashMap<String, PurchaseItem> priceEntries, PriceKeyPair keys, PriceKeyPair take) {
        PriceDifference firstDifference = null;
        PurchaseItem firstItem = priceEntries.get(keys.firstKey);
        if (firstItem != null) {
            firstDifference = new PriceDifference(firstItem, priceEntries.get(take.firstKey));
        }
        PriceDifference secondDifference = null;
        PurchaseItem secondItem = priceEntries.get(keys.secondKey);
        if (secondItem != null) {
            secondDifference = new PriceDifference(secondItem, priceEntries.get(take.secondKey));
        }
        PriceDifference thirdDifference = null;
        PurchaseItem thirdItem = priceEntries.get(keys.thirdKey);
        if (thirdItem != null) {
            thirdDifference = new PriceDifference(thirdItem, priceEntries.get(take.thirdKey));
        }
        return new PriceComparison(firstDifference, secondDifference, thirdDifference, true);
    }

    public static boolean isWatchOrGoogleDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watchFeature == null) {
            watchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        if (googleFeature == null) {
            googleFeature = packageManager.hasSystemFeature("cn.google");
        }
        // Both features are queried once and cached, but the result uses only the cn.google
        // feature together with API level 30 (Android R) or higher.
        return googleFeature && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
