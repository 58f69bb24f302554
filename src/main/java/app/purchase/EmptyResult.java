/*
 * INSTANCE and EMPTY refer to the same shared EmptyResult object.
 */
package app.purchase;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
    public static final EmptyResult EMPTY = INSTANCE;
}
