/*
 * Copies the list and wraps the copy read-only, so later changes to the source don't show in the
 * result.
 */
package app.purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    public static <T> List<T> copyOf(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
