package app.purchase;

/**
 * Declares no fields or methods, so every instance is interchangeable.
 * Declares no members, so all instances hold no state.
 */
public final class EmptyMarker {}
