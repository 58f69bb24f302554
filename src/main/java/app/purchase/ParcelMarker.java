/*
 * Empty marker interface that adds no members or behaviour to implementers.
 */
package app.purchase;

public interface ParcelMarker {
}
