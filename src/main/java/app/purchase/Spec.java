package app.purchase;

/** A specification type; ExpressionSpec marks one kind of it. */
public interface Spec {
}
