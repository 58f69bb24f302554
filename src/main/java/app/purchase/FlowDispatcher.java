/*
 * Runs one fixed action per instance, chosen by the integer selector, on an untyped input that
 * each branch casts to the type it expects. The branches show account sign-out, email-removal,
 * loading and paywall-congrats dialogs, send session requests, delete orphaned notification
 * channels, read all stored purchases, register a long list of service bindings and set animation
 * steps. Several branches return plain values: a purchase token, a message string, a component
 * factory or a purchase list. The rest return EmptyResult.INSTANCE. Database branches close their
 * statement in finally and pass any failure to rethrow, so checked exceptions leave dispatch
 * unwrapped.
 */
package app.purchase;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Callers choose the behaviour at construction and then call dispatch, possibly many times; an
 * instance holds no state besides the selector, so repeated calls with the same input repeat the
 * same action.
 */
public final class FlowDispatcher implements Dispatcher {
    /**
     * Branch index read by dispatch on every call; values 0 to 28 select a numbered case, and any
     * other value, including negatives, falls to the default purchase query.
     */
    public final int selector;

    /**
     * The FlowConfig argument is not read; every instance built this way has selector 16, whose
     * branch always throws the result of DialogLayoutHelper.unexpectedValue.
     */
    public FlowDispatcher(FlowConfig ignored) { this.selector = 16; }
    /**
     * Used by case 10 with selector 11 to hand ModuleRegistry a callback that adds a dependency to
     * a binding.
     */
    public FlowDispatcher(int selector) { this.selector = selector; }

    /**
     * The input must be the exact type the selected branch casts to, otherwise a
     * ClassCastException is thrown before any work is done; for example, selector 8 given a
     * DialogBuilder fails at the Database cast.
     */
    @Override
    public Object dispatch(Object input) {
        switch (selector) {
            case 0:
                // Returns the token of the given purchase record; a null input throws
                // NullPointerException here.
                return ((PurchaseRecord) input).getPurchaseToken();
            case 1: {
                // sign out confirmation dialog
                DialogBuilder builder = (DialogBuilder) input;
                // Logs the event before the layout is built, so the event is recorded even if
                // building the layout later throws.
                DialogBuilder.logEvent(builder, "account_sign_out");
                Context context = builder.context;
                // Both string resources and the builder are passed to DialogLayoutHelper, and its
                // result is installed as the dialog body together with the flag value 6.
                DialogBuilder.setLayout(builder,
                        DialogLayoutHelper.buildMessage(
                                context,
                                R.string.are_you_sure,
                                builder,
                                R.string.account_sign_out_description),
                        6);
                // Only the label comes from resources; the remaining arguments are passed as
                // literals, and the same argument list is used by the email-removal branch.
                DialogBuilder.setButton(builder, context.getText(R.string.account_sign_out), null, true, false, null, null, 122);

                // show is called only after the body and button are set, so the dialog appears
                // fully configured.
                DialogBuilder.show(builder);
                return EmptyResult.INSTANCE;
            }
            case 2: {
                // remove email confirmation dialog
                DialogBuilder builder = (DialogBuilder) input;
                // Same sequence as the sign-out branch: log, set body, set button, show; only the
                // event name and string resources differ.
                DialogBuilder.logEvent(builder, "account_delete");
                Context context = builder.context;
                DialogBuilder.setLayout(builder,
                        DialogLayoutHelper.buildMessage(
                                context,
                                R.string.account_remove_email_confirmation_dialog_title,
                                builder,
                                R.string.account_remove_email_confirmation_dialog_text),
                        6);
                DialogBuilder.setButton(builder, context.getText(R.string.account_remove_email), null, true, false, null, null, 122);

                DialogBuilder.show(builder);
                return EmptyResult.INSTANCE;
            }
            case 3: {
                // loading state while the verification email is sent
                DialogBuilder builder = (DialogBuilder) input;
                DialogBuilder.logEvent(builder, "account_verification_email_sending");
                // Mode, title and state are all assigned before refresh, so the single refresh
                // call sees the complete loading state.
                builder.mode = "SIGN_IN";
                builder.setTitle(builder.context.getText(R.string.loading));
                builder.setState(new ViewState(3, 1, null));
                builder.refresh();
                return EmptyResult.INSTANCE;
            }
            case 4: {
                RequestSender sender = (RequestSender) input;
                // attach runs before send, so the session helper has acted on the sender before
                // the "data" request leaves.
                SessionHelper.attach(sender);
                sender.send("data");
                return EmptyResult.INSTANCE;
            }
            case 5: {
                RequestSender sender = (RequestSender) input;
                SessionHelper.attach(sender);
                // Same order as case 4, with the "refresh-session" request name.
                sender.send("refresh-session");
                return EmptyResult.INSTANCE;
            }
            case 6:
                // Does nothing and returns the shared empty result.
                return EmptyResult.INSTANCE;
            case 7:
                // Returns the input unchanged, typed as CharSequence; null passes the cast and is
                // returned as null.
                return (CharSequence) input;
            case 8: {
                // removes channels that no notification refers to
                try {
                    // Deletes each NotificationChannel row whose internal_id no Notification row
                    // references; for example, a channel with internal_id 5 and no notification
                    // with channel_internal_id 5 is removed.
                    QueryStatement stmt = ((Database) input)
                            .compileStatement("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    try {
                        // A single step executes the DELETE; its boolean result is not read
                        // because the statement returns no rows.
                        stmt.step();
                        return EmptyResult.INSTANCE;
                    } finally {
                        // Closing in finally releases the statement whether step succeeds or
                        // throws.
                        stmt.close();
                    }
                } catch (Throwable t) {
                    // Any Throwable from compiling, stepping or closing reaches the caller
                    // unchanged through rethrow.
                    throw rethrow(t);
                }
            }
            case 9:
                // Builds a message from the set's toString; for a HashSet holding a and b this
                // gives "duplicate block ids in flow: [a, b]" in whatever order the set iterates.
                return "duplicate block ids in flow: " + ((Set<?>) input);
            case 10: {
                // registers the service bindings
                ServiceRegistry registry = (ServiceRegistry) input;
                // Each binding pairs a looked-up component handle with a key object; this first
                // one uses the shared TagScoped instance, the following ones use BindingKey values
                // 9 to 16.
                ServiceBinding bindPurchaseDao = new ServiceBinding(ComponentLookup2.lookup(PurchaseDao.class), null, TagScoped.instance, 1);
                registry.register(new ProviderHolder(bindPurchaseDao, 0));

                ServiceBinding bindBillingConnector = new ServiceBinding(ComponentLookup2.lookup(BillingConnector.class), null, new BindingKey(9), 1);
                registry.register(new ProviderHolder(bindBillingConnector, 0));

                ServiceBinding bindPurchaseFlow = new ServiceBinding(ComponentLookup2.lookup(PurchaseFlow.class), null, new BindingKey(10), 1);
                registry.register(new ProviderHolder(bindPurchaseFlow, 0));

                ServiceBinding bindPurchaseEngine = new ServiceBinding(ComponentLookup2.lookup(PurchaseEngine.class), null, new BindingKey(11), 1);
                registry.register(new ProviderHolder(bindPurchaseEngine, 0));

                ServiceBinding bindSubscriptionClient = new ServiceBinding(ComponentLookup2.lookup(SubscriptionClient.class), null, new BindingKey(12), 1);
                registry.register(new ProviderHolder(bindSubscriptionClient, 0));

                ServiceBinding bindRewardsRefresher = new ServiceBinding(ComponentLookup2.lookup(RewardsRefresher.class), null, new BindingKey(13), 1);
                // For this binding the holder comes from MessageBuilder.wrap instead of new
                // ProviderHolder, and is then bound under a name string rather than passed to
                // register.
                ProviderHolder rewardsProviderHolder = MessageBuilder.wrap(bindRewardsRefresher, registry);
                ComponentHandle rewardHandle = ComponentLookup2.lookup(RewardCache.class);
                // Appends the RewardCache handle to this binding's dependency list after wrapping,
                // so the holder is created before the dependency is added.
                bindRewardsRefresher.dependencies = ListUtils.append(bindRewardsRefresher.dependencies, rewardHandle);
                TypeDelimiter delimiter = ReflectedTypeMember.delimiter;
                // The lookup name joins the RewardCache type name and the ReflectedTypeMember
                // delimiter with "::"; the UnlockManager binding below repeats this pattern with
                // UnlockCache, reusing the same delimiter.
                registry.bind(TypeNames.nameOf(rewardHandle) + "::" + delimiter, rewardsProviderHolder);

                ServiceBinding bindContentRefresher = new ServiceBinding(ComponentLookup2.lookup(ContentRefresher.class), null, new BindingKey(14), 1);
                registry.register(new ProviderHolder(bindContentRefresher, 0));

                ServiceBinding bindUnlockManager = new ServiceBinding(ComponentLookup2.lookup(UnlockManager.class), null, new BindingKey(15), 1);
                ProviderHolder unlockProviderHolder = MessageBuilder.wrap(bindUnlockManager, registry);
                ComponentHandle unlockHandle = ComponentLookup2.lookup(UnlockCache.class);
                bindUnlockManager.dependencies = ListUtils.append(bindUnlockManager.dependencies, unlockHandle);
                registry.bind(TypeNames.nameOf(unlockHandle) + "::" + delimiter, unlockProviderHolder);

                ServiceBinding bindTransactionSync = new ServiceBinding(ComponentLookup2.lookup(TransactionSync.class), null, new BindingKey(16), 1);
                registry.register(new ProviderHolder(bindTransactionSync, 0));

                // From here on every binding is wrapped and handed to ModuleRegistry.register
                // inside a ModuleBinding, keyed by ModuleKey or SectionKey values.
                ServiceBinding bindSubscriptionVerifier = new ServiceBinding(ComponentLookup2.lookup(SubscriptionVerifier.class), null, new ModuleKey(5), 1);
                ProviderHolder verifierHolder = MessageBuilder.wrap(bindSubscriptionVerifier, registry);
                ModuleRegistry.register(new ModuleBinding(registry, verifierHolder), null);

                // Dispatcher with selector 11, whose branch appends the EventRegistry handle to
                // any ServiceBinding it receives.
                FlowDispatcher entitlementSync = new FlowDispatcher(11);
                ServiceBinding bindEntitlementSync = new ServiceBinding(ComponentLookup2.lookup(EntitlementSync.class), null, new SectionKey(24), 1);
                ProviderHolder entitlementHolder = MessageBuilder.wrap(bindEntitlementSync, registry);
                // Only this registration passes a non-null second argument; every other
                // ModuleRegistry.register call in this branch passes null.
                ModuleRegistry.register(new ModuleBinding(registry, entitlementHolder), entitlementSync);

                ServiceBinding bindReceiptValidator = new ServiceBinding(ComponentLookup2.lookup(ReceiptValidator.class), null, new ModuleKey(6), 1);
                ProviderHolder receiptHolder = MessageBuilder.wrap(bindReceiptValidator, registry);
                ModuleRegistry.register(new ModuleBinding(registry, receiptHolder), null);

                ServiceBinding bindBuildHost = new ServiceBinding(ComponentLookup2.lookup(BuildHost.class), null, new ModuleKey(7), 1);
                ProviderHolder buildHolder = MessageBuilder.wrap(bindBuildHost, registry);
                ModuleRegistry.register(new ModuleBinding(registry, buildHolder), null);

                ServiceBinding bindCrashReporter = new ServiceBinding(ComponentLookup2.lookup(CrashReporter.class), null, new ModuleKey(8), 1);
                ProviderHolder crashHolder = MessageBuilder.wrap(bindCrashReporter, registry);
                ModuleRegistry.register(new ModuleBinding(registry, crashHolder), null);

                ServiceBinding bindSignalBroadcaster = new ServiceBinding(ComponentLookup2.lookup(SignalBroadcaster.class), null, new ModuleKey(9), 1);
                ProviderHolder signalBinding = MessageBuilder.wrap(bindSignalBroadcaster, registry);
                ModuleRegistry.register(new ModuleBinding(registry, signalBinding), null);

                ServiceBinding bindSessionSync = new ServiceBinding(ComponentLookup2.lookup(SessionSync.class), null, new ModuleKey(10), 1);
                ProviderHolder sessionBinding = MessageBuilder.wrap(bindSessionSync, registry);
                ModuleRegistry.register(new ModuleBinding(registry, sessionBinding), null);

                ServiceBinding bindEventTracker = new ServiceBinding(ComponentLookup2.lookup(EventTracker.class), null, new ModuleKey(11), 1);
                ProviderHolder trackerBinding = MessageBuilder.wrap(bindEventTracker, registry);
                ModuleRegistry.register(new ModuleBinding(registry, trackerBinding), null);

                ServiceBinding bindFeatureFlags = new ServiceBinding(ComponentLookup2.lookup(FeatureFlags.class), null, new ModuleKey(12), 1);
                ProviderHolder flagsBinding = MessageBuilder.wrap(bindFeatureFlags, registry);
                ModuleRegistry.register(new ModuleBinding(registry, flagsBinding), null);

                ServiceBinding bindNotificationRouter = new ServiceBinding(ComponentLookup2.lookup(NotificationRouter.class), null, new ModuleKey(13), 1);
                ProviderHolder routerBinding = MessageBuilder.wrap(bindNotificationRouter, registry);
                ModuleRegistry.register(new ModuleBinding(registry, routerBinding), null);

                ServiceBinding bindReceiptSync = new ServiceBinding(ComponentLookup2.lookup(ReceiptSync.class), null, new SectionKey(25), 1);
                ProviderHolder receiptBinding = MessageBuilder.wrap(bindReceiptSync, registry);
                ModuleRegistry.register(new ModuleBinding(registry, receiptBinding), null);

                ServiceBinding bindReceiptExpiry = new ServiceBinding(ComponentLookup2.lookup(ReceiptExpiry.class), null, new SectionKey(26), 1);
                ProviderHolder expiryBinding = MessageBuilder.wrap(bindReceiptExpiry, registry);
                ModuleRegistry.register(new ModuleBinding(registry, expiryBinding), null);

                ServiceBinding bindOfferLabels = new ServiceBinding(ComponentLookup2.lookup(OfferLabels.class), null, new SectionKey(27), 1);
                ProviderHolder offerBinding = MessageBuilder.wrap(bindOfferLabels, registry);
                ModuleRegistry.register(new ModuleBinding(registry, offerBinding), null);

                ServiceBinding bindUnlockIntegrity = new ServiceBinding(ComponentLookup2.lookup(UnlockIntegrity.class), null, new SectionKey(28), 1);
                ProviderHolder integrityBinding = MessageBuilder.wrap(bindUnlockIntegrity, registry);
                ModuleRegistry.register(new ModuleBinding(registry, integrityBinding), null);

                ServiceBinding bindOfferDuration = new ServiceBinding(ComponentLookup2.lookup(OfferDuration.class), null, new SectionKey(29), 1);
                ProviderHolder durationBinding = MessageBuilder.wrap(bindOfferDuration, registry);
                ModuleRegistry.register(new ModuleBinding(registry, durationBinding), null);

                ServiceBinding bindStoreColors = new ServiceBinding(ComponentLookup2.lookup(StoreColors.class), null, new ModuleKey(0), 1);
                ProviderHolder colorsBinding = MessageBuilder.wrap(bindStoreColors, registry);
                ModuleRegistry.register(new ModuleBinding(registry, colorsBinding), null);

                ServiceBinding bindStoreValidator = new ServiceBinding(ComponentLookup2.lookup(StoreValidator.class), null, new ModuleKey(1), 1);
                ProviderHolder validatorBinding = MessageBuilder.wrap(bindStoreValidator, registry);
                ModuleRegistry.register(new ModuleBinding(registry, validatorBinding), null);

                ServiceBinding bindConsumptionSync = new ServiceBinding(ComponentLookup2.lookup(ConsumptionSync.class), null, new ModuleKey(2), 1);
                ProviderHolder consumptionBinding = MessageBuilder.wrap(bindConsumptionSync, registry);
                ModuleRegistry.register(new ModuleBinding(registry, consumptionBinding), null);

                ServiceBinding bindReflectedTypeMember = new ServiceBinding(ComponentLookup2.lookup(ReflectedTypeMember.class), null, new ModuleKey(3), 1);
                ProviderHolder reflectedMemberBinding = MessageBuilder.wrap(bindReflectedTypeMember, registry);
                ModuleRegistry.register(new ModuleBinding(registry, reflectedMemberBinding), null);

                ServiceBinding bindTransactionStore = new ServiceBinding(ComponentLookup2.lookup(TransactionStore.class), null, new ModuleKey(4), 1);
                ProviderHolder storeBinding = MessageBuilder.wrap(bindTransactionStore, registry);
                ModuleRegistry.register(new ModuleBinding(registry, storeBinding), null);

                // Registration has only side effects on the registry and ModuleRegistry, so the
                // branch returns the empty result.
                return EmptyResult.INSTANCE;
            }
            case 11: {
                ServiceBinding binding = (ServiceBinding) input;
                // Replaces the binding's dependency list with the result of appending the
                // EventRegistry handle, leaving other fields of the binding untouched.
                binding.dependencies = ListUtils.append(binding.dependencies, ComponentLookup2.lookup(EventRegistry.class));
                return EmptyResult.INSTANCE;
            }
            case 12: {
                // paywall congratulations screen
                DialogBuilder builder = (DialogBuilder) input;
                PaywallState paywallState = builder.state;
                // Marks the paywall state with its analytics name and stage 4 before the icon,
                // body and button are configured.
                paywallState.analyticsName = "paywall_congrats";
                paywallState.stage = 4;

                DialogBuilder.setIcon(builder, R.drawable.ic_ip_cat_party_game, 6);
                Context context = builder.context;
                DialogBuilder.setLayout(builder,
                        DialogLayoutHelper.buildMessage(
                                context,
                                R.string.onboarding_pro_introduction_congrats_title,
                                builder,
                                R.string.onboarding_pro_introduction_congrats_message),
                        6);
                // Unlike the sign-out and email-removal branches, this one never calls show; it
                // only configures the builder and leaves displaying it to the caller.
                DialogBuilder.setButton(builder, context.getText(R.string.button_lets_go), null, false, false, null, null, 126);

                return EmptyResult.INSTANCE;
            }
            case 13: {
                AnimationHelper animation = (AnimationHelper) input;
                // Three steps are set in ascending order of the first argument, 0.7 to 0.9 to 1.0,
                // with third arguments 0, 120 and 180.
                animation.set(0.7f, 4, 0);
                animation.set(0.9f, 3, 120);
                animation.set(1.0f, 2, 180);
                return EmptyResult.INSTANCE;
            }
            case 14: {
                ScreenInitArgs args = (ScreenInitArgs) input;
                // Context and theme are resolved even when the component definition turns out to
                // be absent.
                Context context = (Context) ComponentLookup.resolve(args, Locators.locator);
                ThemeHolder themeHolder = (ThemeHolder) ComponentLookup.resolve(args, Keys.THEME_KEY);
                ComponentDef componentDef = (ComponentDef) ComponentLookup.resolve(args, ComponentKeys.DEF_KEY);
                // With no component definition the branch returns null instead of a factory, so
                // callers must handle a null result.
                return componentDef == null
                        ? null
                        : new ComponentFactory(context, themeHolder, componentDef.kind, componentDef.options);
            }
            case 15: {
                ListItemHolder item = (ListItemHolder) input;
                // Writes the prefix "position N: '" (for item 3, "position 3: '") and passes it to
                // ErrorFormatter.format with the item's value read as a String and a closing quote
                // character.
                return ErrorFormatter.format(new StringBuilder("position ").append(item.position).append(": '"),
                        (String) item.value.get(), '\'');
            }
            case 16:
                // Reached by every instance made with the FlowConfig constructor; the helper's
                // result is thrown, so this branch never returns.
                throw DialogLayoutHelper.unexpectedValue(input);
            case 17:
                // Returns the purchase token exactly as case 0 does.
                return ((PurchaseRecord) input).getPurchaseToken();
            case 18: {
                AnimationHelper animation = (AnimationHelper) input;
                // Cases 18 and 19 set the same two steps, 0.1 then 0.33, with third arguments 0
                // and 10.
                animation.set(0.1f, 4, 0);
                animation.set(0.33f, 1, 10);
                return EmptyResult.INSTANCE;
            }
            case 19: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.1f, 4, 0);
                animation.set(0.33f, 1, 10);
                return EmptyResult.INSTANCE;
            }
            case 20: {
                AnimationHelper animation = (AnimationHelper) input;
                // Cases 20 to 27 each set one or two steps with fixed values; every call site
                // passes a fraction first, a small integer second and an offset-like integer
                // third.
                animation.set(0.25f, 7, 0);
                return EmptyResult.INSTANCE;
            }
            case 21: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.2f, 7, 0);
                return EmptyResult.INSTANCE;
            }
            case 22: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.1f, 3, 0);
                return EmptyResult.INSTANCE;
            }
            case 23: {
                // Both steps here share the fraction 0.1 and differ only in the second and third
                // arguments, 5 with 100 and 6 with 0.
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.1f, 5, 100);
                animation.set(0.1f, 6, 0);
                return EmptyResult.INSTANCE;
            }
            case 24: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.3f, 7, 180);
                return EmptyResult.INSTANCE;
            }
            case 25: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.1f, 1, 10);
                return EmptyResult.INSTANCE;
            }
            case 26: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.1f, 3, 100);
                return EmptyResult.INSTANCE;
            }
            case 27: {
                AnimationHelper animation = (AnimationHelper) input;
                animation.set(0.2f, 2, 0);
                return EmptyResult.INSTANCE;
            }
            case 28: {
                // reads all stored purchases
                try {
                    QueryStatement stmt = ((Database) input)
                            .compileStatement("SELECT * FROM Purchase");
                    try {
                        // Column positions are looked up once by name before iterating, so the
                        // query does not depend on the table's column order.
                        int idxToken = CursorReader.columnIndex(stmt, "purchase_token");
                        int idxSku = CursorReader.columnIndex(stmt, "sku");
                        int idxTime = CursorReader.columnIndex(stmt, "purchase_time");
                        int idxOrderId = CursorReader.columnIndex(stmt, "order_id");
                        int idxJwt = CursorReader.columnIndex(stmt, "jwt");
                        int idxFlags = CursorReader.columnIndex(stmt, "flags");
                        ArrayList<PurchaseRecord> rows = new ArrayList<>();
                        // step advances one row per call and returns false after the last row, so
                        // an empty table yields an empty list rather than null.
                        while (stmt.step()) {
                            String token = stmt.getString(idxToken);
                            String sku = stmt.getString(idxSku);
                            long time = stmt.getLong(idxTime);
                            String orderId = stmt.getString(idxOrderId);
                            // jwt is the only column checked for SQL NULL; the other text columns
                            // are read directly with getString.
                            String jwt = stmt.isNull(idxJwt) ? null : stmt.getString(idxJwt);
                            // Narrowing to int keeps only the low 32 bits of the stored value; for
                            // example, 4294967297 becomes 1.
                            int flags = (int) stmt.getLong(idxFlags);
                            rows.add(new PurchaseRecord(token, sku, time, orderId, jwt, flags));
                        }
                        // The list is returned from inside try, and the finally block still closes
                        // the statement before the caller receives it.
                        return rows;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
            // Any selector not matched above runs the same purchase query as case 28, so
            // out-of-range values read purchases instead of failing.
            default: {
                // reads all stored purchases
                try {
                    QueryStatement stmt = ((Database) input)
                            .compileStatement("SELECT * FROM Purchase");
                    try {
                        int idxToken = CursorReader.columnIndex(stmt, "purchase_token");
                        int idxSku = CursorReader.columnIndex(stmt, "sku");
                        int idxTime = CursorReader.columnIndex(stmt, "purchase_time");
                        int idxOrderId = CursorReader.columnIndex(stmt, "order_id");
                        int idxJwt = CursorReader.columnIndex(stmt, "jwt");
                        int idxFlags = CursorReader.columnIndex(stmt, "flags");
                        ArrayList<PurchaseRecord> rows = new ArrayList<>();
                        while (stmt.step()) {
                            String token = stmt.getString(idxToken);
                            String sku = stmt.getString(idxSku);
                            long time = stmt.getLong(idxTime);
                            String orderId = stmt.getString(idxOrderId);
                            String jwt = stmt.isNull(idxJwt) ? null : stmt.getString(idxJwt);
                            int flags = (int) stmt.getLong(idxFlags);
                            rows.add(new PurchaseRecord(token, sku, time, orderId, jwt, flags));
                        }
                        return rows;
                    } finally {
                        stmt.close();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
        }
    }

    /**
     * Generic sneaky-throw: the cast to T is unchecked and erased, so the original Throwable,
     * checked or not, is thrown as is; the RuntimeException return type only lets callers write
     * throw rethrow(t) so the compiler treats the branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // This line always throws, so the method never returns a value.
        throw (T) t;
    }
}
