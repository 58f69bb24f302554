/*
 * Declares an empty final class with no state or methods.
 */
package app.purchase;

public final class LauncherCompanion {}
