/*
 * Display styles; EMPHASIZED is the only one.
 */
package app.purchase;

public enum DisplayStyle {
    EMPHASIZED
}
