/*
 * Compares two objects through ObjectUtils, which uses Objects.equals, so two nulls count as
 * equal.
 */
package app.purchase;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return ObjectUtils.areEqual(first, second);
    }
}
