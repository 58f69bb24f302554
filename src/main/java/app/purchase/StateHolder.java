/*
 * Shared UI state for the navigator's screens. It holds an observable back-button value that
 * starts null, an observable item list that starts empty, and a one-entry default list holding the
 * purchase screen. isAtRoot is true when the navigator's stack holds zero or one screen.
 */
package app.purchase;

import java.util.Collections;
import java.util.List;

public final class StateHolder {
    public final ScreenNavigator config;
    public final ObservableValue backButtonVisible = new ObservableValue(null);
    public final ObservableValue items = new ObservableValue(EmptyItemList.INSTANCE);
    public final List defaultItems = Collections.singletonList(ScreenState.PURCHASE);
    public boolean defaultItemsShown;
    public boolean backHidden;
    public BaseLayoutDelegate itemsOwner;

    public StateHolder(ScreenNavigator config) {
        this.config = config;
    }

    public boolean isAtRoot() {
        return config.stack.size() <= 1;
    }
}
