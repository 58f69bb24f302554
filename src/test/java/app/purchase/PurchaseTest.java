/*
 * Checks how the purchase screen maps prices and builds its rows under Robolectric. Static mappers
 * turn a web price entry or a store product descriptor into a plan item. The builder, made through
 * one helper, assembles the row list from preference flags, the shared review repository and its
 * constructor flag. Suspending builder methods are driven through a blocking wrapper that hands
 * them a continuation. Flags and the active plan set within a test persist for every builder made
 * later in that test, so the order of steps inside a test matters.
 */
package app.purchase;

import static app.purchase.PurchaseMapper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.trial.model.FreeTrialOffer;
import java.math.BigDecimal;
import java.util.*;
import java.util.stream.Collectors;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One repository is shared by every builder this instance makes, so an active plan set on it
     * is seen by all later builds in the same test.
     */
    private final ReviewRepositoryImpl repository = new ReviewRepositoryImpl();
    private final PriceEntry entry = new PriceEntry("pro", BigDecimal.TEN, Currency.getInstance("EUR"));

    /**
     * Runs a suspending call on the test thread: runBlocking with an empty context passes its
     * continuation to the call and blocks until a result arrives. The cast to T is unchecked, so a
     * wrong expected type fails only where the value is used.
     */
    private static <T> T run(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    private PurchaseItemsBuilder builder(boolean showFlag) {
        return new PurchaseItemsBuilder(app, showFlag, new AppConfig(app), repository, new IconLoader(), new PriceDataSource(), new CoroutineDispatcherHolder(app));
    }

    /**
     * Reduces each row to the first letter of its class's simple name, so a whole list compares as
     * one string; three rows whose classes start with P, P and D give "PPD".
     */
    private String rows(List<?> items) {
        return items.stream().map(i -> i.getClass().getSimpleName().substring(0, 1)).collect(Collectors.joining());
    }

    /**
     * Writes each name, prefixed with "purchase_screen_", into the "app_config" preferences.
     * commit writes synchronously, so the next builder reads the new values.
     */
    private void setFlags(boolean value, String... names) {
        for (String name : names) app.getSharedPreferences("app_config", 0).edit().putBoolean("purchase_screen_" + name, value).commit();
    }

    /**
     * The tag is "t-" plus the id, so offer("trial") carries "t-trial", which the eligibility sets
     * below match; a null id gives "t-null".
     */
    private static SubscriptionResult offer(String id, PricingPhase... phases) {
        return new SubscriptionResult("b", id, "t-" + id, new ArrayList<>(List.of(phases)));
    }

    private static PricingPhase phase(long micros, String period, int mode) {
        return new PricingPhase("p", micros, "USD", period, mode);
    }

    @Test
    public void webPriceToPlan() {
        PurchaseItem item = createPurchaseItem(entry, null, PlanType.LIFETIME);
        assertEquals(PlanPeriod.LIFETIME, item.period);
        assertSame(TrialAbsent.INSTANCE, item.trial);
        // A free trial offer with a seven-day period carries through as the item's trial. An offer
        // whose first field is false and which has no period maps to no trial.
        item = createPurchaseItem(entry, new FreeTrialOffer(null, new TrialPeriod(7)), PlanType.YEARLY);
        assertEquals(PlanPeriod.YEARLY, item.period);
        assertEquals(7, ((TrialPeriod) item.trial).amount);
        assertSame(TrialNone.INSTANCE, createPurchaseItem(entry, new FreeTrialOffer(false, null), PlanType.YEARLY).trial);
        // A monthly plan type reaches no branch of the mapping and throws.
        assertThrows(NoWhenBranchMatchedException.class, () -> createPurchaseItem(entry, null, PlanType.MONTHLY));
    }

    @Test
    public void storeProductToPlan() {
        // Store prices are in micros: 4990000 becomes 4.990000, with six decimal places kept.
        assertEquals("4.990000", toPurchaseItem(new ProductDescriptor("inapp", "pro", new OneTimeOffer("pro", 4990000, "USD"), null), Set.of()).price.toString());
        ProductDescriptor subs = new ProductDescriptor("subs", "pro_yearly", null,
                List.of(offer(null, phase(29990000, "P1Y", 1)), offer("trial", phase(0, "P1W", 2), phase(19990000, "P1Y", 1))));
        // With "t-trial" eligible, the trial offer is chosen: its mode 1 phase gives the price
        // 19.990000 and its P1W phase gives a seven-day trial.
        PurchaseItem item = toPurchaseItem(subs, Set.of("t-trial"));
        assertEquals(PlanPeriod.YEARLY, item.period);
        assertEquals("19.990000", item.price.toString());
        assertEquals(7, ((TrialPeriod) item.trial).amount);
        // Without an eligible tag the base offer is used: 29990000 micros gives 29.990000 and no
        // trial.
        item = toPurchaseItem(subs, Set.of("other"));
        assertEquals("29.990000", item.price.toString());
        assertSame(TrialNone.INSTANCE, item.trial);
        ProductDescriptor finite = new ProductDescriptor("subs", "pro_monthly", null, List.of(offer(null, phase(0, "P1W", 2))));
        // An offer whose only phase is mode 2 has no recurring price, so the mapping fails with
        // this message.
        assertEquals("No recurring pricing phase found", assertThrows(IllegalStateException.class, () -> toPurchaseItem(finite, Set.of())).getMessage());
        assertThrows(IllegalStateException.class, () -> toPurchaseItem(new ProductDescriptor("x", "x", null, null), Set.of()));
    }

    @Test
    public void purchaseScreenRowsFollowFlags() throws InterruptedException {
        // Default preferences, no active plan and the constructor flag false give 23 rows.
        assertEquals("PPPPPDAARRRRRRRRRSRFFFF", rows(run(builder(false)::buildPurchaseItems)));
        String[] flags = {"show_faq", "faq_replace_price_item", "use_short_benefits_text", "show_satisfaction_guarantee",
                "show_story_of_pro", "show_discover_all_features", "show_help_in_sheet", "show_overall_rating"};
        setFlags(true, flags);
        // The lifetime plan set here stays on the shared repository for every later build in this
        // test.
        repository.setActivePlan(createPurchaseItem(entry, null, PlanType.LIFETIME));
        // With the eight flags on and the constructor flag true, the row at index 8 turns from R
        // to O and the length stays 23.
        assertEquals("PPPPPDAAORRRRRRRRSRFFFF", rows(run(builder(true)::buildPurchaseItems)));
        List<PlanItem> items = run(builder(false)::buildPurchaseItems);
        // The same state with the constructor flag false adds a sixth leading row, which shifts
        // the first FAQ row to index 20.
        assertEquals("PPPPPPDAAORRRRRRRRSRFFFF", rows(items));
        assertEquals(app.getString(R.string.pro_faq_why_charge_for_pro_question), ((FaqItem) items.get(20)).getQuestion());
        setFlags(false, flags);
        // Setting all eight flags false gives fewer rows than the defaults: one A row, the R after
        // S and all four FAQ rows go. So a missing key counts as on for those rows, and the
        // ActionRow lands at index 7.
        assertEquals("PPPPPPDARRRRRRRRRS", rows(items = run(builder(false)::buildPurchaseItems)));
        ((ActionRow) items.get(7)).getClick().onClick(null);
        assertEquals("https://help.vendor.example", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void fairPricesRowNeedsKnownKey() throws InterruptedException {
        // Three yearly entries, each priced 1, differ only in key. The insertion-ordered map keeps
        // them in that order.
        LinkedHashMap<String, PurchaseItem> entries = new LinkedHashMap<>();
        for (String key : new String[] {"pro_yearly", "pro_yearly_in", "pro_yearly_xx"}) {
            entries.put(key, new PurchaseItem(PlanPeriod.YEARLY, key, BigDecimal.ONE, "USD", TrialAbsent.INSTANCE, null));
        }
        PriceKeyPair keys = new PriceKeyPair("pro_yearly", null, null);
        PurchaseItemsBuilder builder = builder(false);
        // Pairing the base key with "pro_yearly_in" yields a comparison the builder can title,
        // with the suffix asserted below and a 75% figure in the text.
        PriceComparison known = pairPriceEntries(entries, keys, new PriceKeyPair("pro_yearly_in", null, null));
        PurchaseRow row = run(c -> builder.buildFairPricesItem(known, c));
        assertEquals("Fair prices · \uD83C\uDDEE\uD83C\uDDF3", row.getTitle());
        assertTrue(row.getText().toString().contains("75%"));
        // A pair whose second key the builder does not recognise gives no row.
        assertNull(run(c -> builder.buildFairPricesItem(pairPriceEntries(entries, keys, new PriceKeyPair("pro_yearly_xx", null, null)), c)));
        // The fair-prices row is shown by default; setting its flag false suppresses it even for
        // the known pair.
        setFlags(false, "show_fair_prices_item");
        assertNull(run(c -> builder.buildFairPricesItem(known, c)));
    }

    @Test
    public void reviewsMarkTranslatedQuotes() throws InterruptedException {
        // Under the default locale the second review is the plain resource string; with the "de"
        // qualifier the same text gets " (translated)" appended.
        assertEquals(app.getString(R.string.review_text_5), ((List<ReviewRow>) run(builder(false)::loadReviews)).get(1).getText());
        RuntimeEnvironment.setQualifiers("de");
        assertEquals(app.getString(R.string.review_text_5) + " (translated)", ((List<ReviewRow>) run(builder(false)::loadReviews)).get(1).getText());
    }

    @Test
    public void googleDeviceFromFeatures() {
        // Registering this one system feature is enough for the check to report true.
        shadowOf(app.getPackageManager()).setSystemFeature("cn.google", true);
        assertTrue(isWatchOrGoogleDevice(app));
    }
}
