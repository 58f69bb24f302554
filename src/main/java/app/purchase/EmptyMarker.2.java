package app.purchase;

/**
 * Declares no members, so all instances hold no state.
 */
public final class EmptyMarker {}
