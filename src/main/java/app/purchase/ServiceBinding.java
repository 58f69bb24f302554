/*
 * Describes one binding: its main type, qualifier, scope and kind, plus secondary type lists.
 * keyOf forms the registry key under which ServiceRegistry stores a holder.
 */
package app.purchase;

import java.util.Collections;
import java.util.List;

public final class ServiceBinding {
    public final ComponentHandle type;
    public final Object qualifier;
    public final Object scope;
    public final int kind;
    // Secondary types: the binding is also indexed under each of these.
    public List<ComponentHandle> dependencies = Collections.emptyList();
    public List<ComponentHandle> actions = Collections.emptyList();

    public ServiceBinding(ComponentHandle type, Object qualifier, Object scope, int kind) {
        this.type = type;
        this.qualifier = qualifier;
        this.scope = scope;
        this.kind = kind;
    }

    /**
     * Joins the type name, qualifier and scope with colons. A null qualifier leaves the middle
     * empty, so a type named Foo with scope main gives Foo::main, while a null scope prints as
     * null.
     */
    public String keyOf(ComponentHandle handle) {
        return TypeNames.nameOf(handle) + ":" + (qualifier == null ? "" : qualifier) + ":" + scope;
    }
}
