/*
 * An abstract base whose subclasses supply a source Target and accept a Target.
 */
package app.purchase;

public abstract class HandleBase {
    public abstract Target getSource();

    public abstract void accept(Target target);
}
