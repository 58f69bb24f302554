/*
 * Holds the value a command returned; CommandTarget.run wraps its command's output here.
 */
package app.purchase;

public final class CommandResult {
    public final Object value;

    public CommandResult(Object value) {
        this.value = value;
    }
}
