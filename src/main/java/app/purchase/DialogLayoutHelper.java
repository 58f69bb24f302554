package app.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Builds dialog bodies and the small texts and errors of the dispatch recipes. */
public final class DialogLayoutHelper {

    /** A body for the builder's dialog showing the title over the text. */
    public static View buildMessage(Context context, int title, DialogBuilder builder, int text) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_message, builder.dialog.findViewById(R.id.dialog_body), false);
        ((TextView) view.findViewById(R.id.message_title)).setText(title);
        ((TextView) view.findViewById(R.id.message_text)).setText(text);
        return view;
    }

    public static View createText(Context context, int title, DialogBuilder builder, int text) {
        return buildMessage(context, title, builder, text);
    }

    public static String format(StringBuilder prefix, int value, char end) {
        return ErrorFormatter.format(prefix, String.valueOf(value), end);
    }

    public static IllegalStateException unexpectedValue(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }
}
