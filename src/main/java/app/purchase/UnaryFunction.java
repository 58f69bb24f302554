/*
 * A one-argument function from an untyped value to an untyped result.
 */
package app.purchase;

public interface UnaryFunction {
    Object invoke(Object value);
}
