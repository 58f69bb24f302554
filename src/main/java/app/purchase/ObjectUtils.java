/*
 * Null-safe equality through Objects.equals: two nulls are equal, and a null never equals a
 * non-null.
 */
package app.purchase;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
