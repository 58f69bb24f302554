/*
 * Wraps a Source and reports that source's target as its own source; equality is identity, yet the
 * hash comes from the target, so two wrappers of one target hash alike but never compare equal.
 */
package app.purchase;

public final class DelegatingHandle extends HandleBase {

    public final Source source;

    public DelegatingHandle(Source source) {
        this.source = source;
    }

    @Override
    public final Target getSource() {
        return this.source.target;
    }

    @Override
    public final void accept(Target target) {
        TargetObserver observer = (TargetObserver) target;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return this.source.target.hashCode();
    }
}
