/*
 * Takes two objects and returns one result object.
 */
package app.purchase;

public interface BiCallable {
    Object apply(Object first, Object second);
}
