/*
 * An empty final class with no members, which nothing can extend.
 */
package app.purchase;

public final class ActionTypeJ {}
