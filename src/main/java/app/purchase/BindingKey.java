/*
 * Wraps an integer id; its string form is binding followed by the id, so 7 gives binding7.
 */
package app.purchase;

public final class BindingKey {
    public final int id;

    public BindingKey(int id) { this.id = id; }

    @Override
    public String toString() { return "binding" + id; }
}
