/*
 * A mutable frame that holds a growable list of values and an int of flags.
 */
package app.purchase;

import java.util.ArrayList;

public final class ExecutionFrame {
    public final ArrayList<Object> values = new ArrayList<>();
    public int flags;
}
