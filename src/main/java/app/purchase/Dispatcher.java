/*
 * Maps one input object to one output object.
 */
package app.purchase;

public interface Dispatcher {
    Object dispatch(Object input);
}
