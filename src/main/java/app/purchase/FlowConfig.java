/*
 * An empty final class that declares no fields or methods.
 */
package app.purchase;

public final class FlowConfig {}
