package app.purchase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Saved entries, the flow they are loaded into, and the target a handle reads. */
public final class Source {
    public Target target;
    public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);
    public final List<Object> entries;

    public Source(Target target, List<Object> entries) {
        this.target = target;
        this.entries = entries;
    }

    public List<Object> load() {
        return new ArrayList<>(entries);
    }
}
