/*
 * Base screen delegate that copies shared dependencies out of NavComponentArgs and works with a
 * lazily resolved ScreenNavigator and StateHolder. onAttach notifies the owner, creates a scope
 * and joins the manager's listeners, and onDetach undoes these steps. onShow syncs shared state,
 * registers with the registry and pushes getItems() to the navigator. updateState sets back-button
 * visibility and, only while this delegate is the navigator's current screen, switches the shared
 * item list between the default items and this delegate's stateItems. Equality and hashing use
 * screenState alone.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class BaseLayoutDelegate extends BaseViewHolder implements LayoutListener {
    public final LazyValue navigatorLazy;
    public final LazyValue stateLazy;
    public final ScreenState screenState;
    public final Context context;
    public final SharedPreferences preferences;
    public final ComponentRegistry registry;
    public final ComponentOwner owner;
    public final ComponentManager manager;
    public final ItemFactory itemFactory;
    public final ViewFactory viewFactory;
    public final ScopeConfigFactory scopeContext;
    public final DisplayStyle displayStyle;
    public final BaseLayoutDelegate parent;
    public final boolean enabled;
    public List items;
    public List stateItems;
    public ScopeJob scope;
    public boolean visible;

    // Bit 0x10 of flags takes the navigator's current screen as parent.
    public BaseLayoutDelegate(NavComponentArgs navComponentArgs, ScreenState screenState, int[] itemViewTypes, int flags) {
        this(navComponentArgs, screenState, itemViewTypes, false, (flags & 0x10) != 0 ? ((ScreenNavigator) navComponentArgs.navigator.getValue()).current : null);
    }

    /**
     * Both item lists start as EmptyItemList, enabled is always true and displayStyle is always
     * EMPHASIZED, so subclasses change behaviour by overriding the getters rather than these final
     * fields.
     */
    public BaseLayoutDelegate(NavComponentArgs navComponentArgs, ScreenState screenState, int[] itemViewTypes, boolean isFixedSize, BaseLayoutDelegate parent) {
        super(itemViewTypes, isFixedSize);
        this.screenState = screenState;
        this.parent = parent;
        this.navigatorLazy = navComponentArgs.navigator;
        this.stateLazy = navComponentArgs.state;
        this.context = navComponentArgs.context;
        this.preferences = navComponentArgs.preferences;
        this.registry = navComponentArgs.registry;
        this.owner = navComponentArgs.owner;
        this.manager = navComponentArgs.manager;
        this.itemFactory = navComponentArgs.itemFactory;
        this.viewFactory = navComponentArgs.viewFactory;
        this.scopeContext = navComponentArgs.scopeContext;
        this.items = EmptyItemList.INSTANCE;
        this.enabled = true;
        this.stateItems = EmptyItemList.INSTANCE;
        this.displayStyle = DisplayStyle.EMPHASIZED;
    }

    public void onViewCreated(View view) {
        ((AdaptiveInfo) this.viewFactory).apply(view);
    }

    public List getItems() {
        return this.items;
    }

    public ItemRange getItemRange() {
        return null;
    }

    public boolean onFabScrolled(FloatingActionButton floatingActionButton, float v) {
        return false;
    }

    public ManagerHandle getManagerHandle() {
        return null;
    }

    public void onHide() {
        this.visible = false;
    }

    public ToolbarConfig getToolbarConfig() {
        return null;
    }

    public void refresh() {

    }

    public void onEvent(LayoutEvent event) {

    }

    public final ScreenNavigator getNavigator() {
        return (ScreenNavigator) this.navigatorLazy.getValue();
    }

    public void onAttach() {
        ((OwnerCallbacks) this.owner).onAttached(this);
        // The scope is created here and cancelled in onDetach, so calling onDetach before onAttach
        // hands a null scope to Scopes.cancel.
        this.scope = ScopeFactory.create(this.scopeContext);
        this.manager.listeners.add(this);
    }

    public void onShow() {
        // updateState runs before registration and before items reach the navigator, so the shared
        // state already reflects this delegate when its items are shown.
        updateState();
        this.registry.register(this);
        getNavigator().showItems(getItems(), true);
    }

    public final void updateState() {
        StateHolder parentState = getState();
        ObservableValue backButtonVisible = parentState.backButtonVisible;
        boolean isHome = parentState.config.getScreenState() == ScreenState.HOME;
        // The back button shows unless backHidden is set, except when the screen is both at root
        // and HOME; for example, at root on HOME this gives false, and at root on any other state
        // it gives true.
        Boolean backShown = (!parentState.isAtRoot() || !isHome) && !parentState.backHidden;
        backButtonVisible.compareAndSet(null, backShown);
        // The shared item list is touched only when the navigator's current screen is this
        // delegate.
        if (isActiveFor()) {
            parentState = getState();
            ObservableValue sharedItems = parentState.items;
            if (this instanceof DefaultLayoutDelegate) {
                // A default delegate installs defaultItems once and sets defaultItemsShown, so
                // later calls leave the shared list alone until another delegate clears the flag.
                if (!parentState.defaultItemsShown) {
                    // setValue is skipped when the list already equals the target.
                    if (!ObjectUtils.areEqual(sharedItems.getValue(), parentState.defaultItems)) {
                        sharedItems.setValue(parentState.defaultItems);
                    }
                    parentState.defaultItemsShown = true;
                    return;
                }
            } else {
                // Any other delegate claims itemsOwner and clears defaultItemsShown, so the next
                // default delegate reinstalls the default items.
                parentState.itemsOwner = this;
                parentState.defaultItemsShown = false;
                if (!ObjectUtils.areEqual(sharedItems.getValue(), stateItems)) {
                    sharedItems.setValue(stateItems);
                }
            }
        }
    }

    public final boolean isActiveFor() {
        return ObjectUtils.areEqual(getNavigator().current, this);
    }

    public final StateHolder getState() {
        return (StateHolder) this.stateLazy.getValue();
    }

    public void onDetach() {
        // The message embeds toString, for example "Scope of Ls(st=HOME) cancelled".
        Scopes.cancel(this.scope, CancellationFactory.create("Scope of " + this + " cancelled", null));

        this.manager.listeners.remove(this);
        ((OwnerCallbacks) this.owner).onDetached(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality ignores the concrete subclass and every field but screenState, so two different
        // delegate types for the same state compare equal, and hashCode matches this.
        if (!(other instanceof BaseLayoutDelegate)) return false;

        BaseLayoutDelegate otherDelegate = (BaseLayoutDelegate) other;
        return this.screenState == otherDelegate.screenState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(screenState);
    }

    @Override
    public final String toString() {
        return "Ls(st=" + this.screenState + ")";
    }

    public DisplayStyle getDisplayStyle() {
        return this.displayStyle;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onItemsChanged(LayoutInfo layoutInfo, List newItems, List layoutItems, Collection firstCollection, Collection secondCollection, boolean announceChanges) {

    }

    public boolean onItemMoved(int fromPosition, int toPosition) {
        return false;
    }

    /**
     * With a parent set, back goes straight to that parent rather than to the previous entry.
     */
    public boolean handleBack() {
        BaseLayoutDelegate parent = this.parent;
        if (parent != null) {
            return getNavigator().navigateBackTo(parent);
        } else {
            return getNavigator().navigateBack();
        }
    }
}
