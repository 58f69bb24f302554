/*
 * Holds one shared, immutable empty list, typed as a raw List.
 */
package app.purchase;

import java.util.Collections;
import java.util.List;

public final class EmptyItemList {
    public static final List INSTANCE = Collections.emptyList();
}
