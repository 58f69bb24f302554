/*
 * Read-only contract for a float range: endpoints, bounds, per-end fits and emptiness.
 */
package app.purchase;

public interface FloatRangeSpec {
    float getStart();

    float getEnd();

    FloatBounds getBounds();

    boolean fitsStart(float f);

    boolean fitsEnd(float f);

    boolean isEmpty();
}
