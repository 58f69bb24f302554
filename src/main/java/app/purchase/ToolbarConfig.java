/*
 * Declares no members, so an instance carries no state.
 */
package app.purchase;

public final class ToolbarConfig {
}
