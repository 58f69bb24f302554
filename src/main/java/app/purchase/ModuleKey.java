/*
 * Wraps an int id; toString prints it after "module", so 3 gives module3.
 */
package app.purchase;

public final class ModuleKey {
    public final int id;

    public ModuleKey(int id) { this.id = id; }

    @Override
    public String toString() { return "module" + id; }
}
