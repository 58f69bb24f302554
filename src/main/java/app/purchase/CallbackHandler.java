/*
 * Supplies an object on request; DispatchTable's dispatch adds what create returns to a frame.
 */
package app.purchase;

public interface CallbackHandler {
    Object create();
}
