/*
 * Marker type: a Spec subtype that adds no members of its own.
 */
package app.purchase;

public interface ExpressionSpec extends Spec {}
