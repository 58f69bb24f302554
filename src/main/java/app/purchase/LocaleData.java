package app.purchase;

import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;

/** The offset format written after "GMT" in dates. */
public final class LocaleData {
    public final DateTimeFormat<UtcOffset> text;

    public LocaleData(DateTimeFormat<UtcOffset> text) {
        this.text = text;
    }
}
