/*
 * A section key by integer id; toString gives "section" plus the id, e.g. section3.
 */
package app.purchase;

public final class SectionKey {
    public final int id;

    public SectionKey(int id) { this.id = id; }

    @Override
    public String toString() { return "section" + id; }
}
