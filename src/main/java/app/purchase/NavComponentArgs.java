/*
 * Bundles what a layout delegate is built from: two LazyValue holders, the Android context and
 * preferences, a component registry, owner and manager, and the item, view and scope factories.
 * Every field is final and set once by the constructor, which does no checks, so nulls pass
 * straight through. ItemFactory.create hands this object to whichever delegate it picks.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

public final class NavComponentArgs {
    /**
     * Because navigator and state are LazyValues, their suppliers run only on the first getValue
     * call, not when this object is built.
     */
    public final LazyValue navigator;
    public final LazyValue state;
    public final Context context;
    public final SharedPreferences preferences;
    public final ComponentRegistry registry;
    public final ComponentOwner owner;
    public final ComponentManager manager;
    public final ItemFactory itemFactory;
    public final ViewFactory viewFactory;
    public final ScopeConfigFactory scopeContext;

    public NavComponentArgs(LazyValue navigator, LazyValue state, Context context, SharedPreferences preferences, ComponentRegistry registry,
            ComponentOwner owner, ComponentManager manager, ItemFactory itemFactory, ViewFactory viewFactory, ScopeConfigFactory scopeContext) {
        this.navigator = navigator;
        this.state = state;
        this.context = context;
        this.preferences = preferences;
        this.registry = registry;
        this.owner = owner;
        this.manager = manager;
        this.itemFactory = itemFactory;
        this.viewFactory = viewFactory;
        this.scopeContext = scopeContext;
    }
}
