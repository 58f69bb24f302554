/*
 * Holds one mutable action object, null until assigned.
 */
package app.purchase;

public final class ConfigHolder {
    public Object action;
}
