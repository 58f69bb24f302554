package app.purchase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.datetime.UtcOffset;

public final class Resources {
    /** Built on first use from recipe 7: "Z" or the offset's digits. */
    public static final Lazy<LocaleData> DATA = LazyKt.lazy(() -> new LocaleData(UtcOffset.Companion.Format(b -> {
        new DispatchFunction(7).apply(new PatternWriter(b));
        return Unit.INSTANCE;
    })));
}
