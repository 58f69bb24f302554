/*
 * The static helpers each find one view in the dialog_builder layout and set it at once. Title and
 * progress state are only stored until refresh writes them, which show does before displaying.
 * Call setTitle and setState first, then show; after that, call refresh to update the dialog while
 * it is open.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.FrameLayout;

import dralalio.launcher.R;

/**
 * Configures one of the app's dialogs (icon, title, body, description, progress, one button) and
 * shows it. The static methods take a mask whose bits mark the arguments left at their defaults.
 */
public final class DialogBuilder {
    public final Context context;
    public final Dialog dialog;
    public final PaywallState state = new PaywallState();
    public String mode;
    private CharSequence title;
    private ViewState viewState;

    public DialogBuilder(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Every helper looks up views inside this content, so the layout must contain each id they
        // use.
        dialog.setContentView(R.layout.dialog_builder);
    }

    /**
     * The builder is not consulted; only the key reaches the info log, as event followed by the
     * key.
     */
    public static void logEvent(DialogBuilder builder, String key) {
        AppLog.logger.log("event " + key);
    }

    public static void setKey(DialogBuilder builder, String key) {
        logEvent(builder, key);
    }

    public static void setLayout(DialogBuilder builder, View body, int mask) {
        FrameLayout frame = builder.dialog.findViewById(R.id.dialog_body);
        // Any earlier body is removed first, so the dialog holds one body at a time.
        frame.removeAllViews();
        frame.addView(body);
    }

    public static void setBody(DialogBuilder builder, View body, int mask) {
        setLayout(builder, body, mask);
    }

    public static void setIcon(DialogBuilder builder, int icon, int mask) {
        ImageView view = builder.dialog.findViewById(R.id.dialog_icon);
        view.setImageResource(icon);
        view.setVisibility(View.VISIBLE);
    }

    /** Defaults: no listener, not destructive, dismisses on click, no icon, no tag. */
    public static void setButton(DialogBuilder builder, CharSequence text, DialogInterface.OnClickListener listener,
                                 boolean destructive, boolean dismiss, Drawable icon, Object tag, int mask) {
        // Mask bits: 2 drops the listener, 4 ignores destructive, 8 forces dismissal, 16 drops the
        // icon, 32 drops the tag. For example, mask 10 gives no listener and a button that always
        // dismisses. The text is set in every case.
        DialogInterface.OnClickListener onClick = (mask & 2) != 0 ? null : listener;
        boolean dismisses = (mask & 8) != 0 || dismiss;
        Button button = builder.dialog.findViewById(R.id.dialog_button);
        button.setText(text);
        if ((mask & 4) == 0 && destructive) {
            // An opaque red text colour marks a destructive button.
            button.setTextColor(0xFFC62828);
        }
        button.setCompoundDrawablesRelativeWithIntrinsicBounds((mask & 16) != 0 ? null : icon, null, null, null);
        button.setTag((mask & 32) != 0 ? null : tag);
        // The listener runs first with BUTTON_POSITIVE and the dialog is dismissed afterwards, so
        // the listener still sees it showing.
        button.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
            }
            if (dismisses) {
                builder.dialog.dismiss();
            }
        });
        button.setVisibility(View.VISIBLE);
    }

    public static void show(DialogBuilder builder) {
        // Refreshing first means the stored title and progress are visible from the first frame.
        builder.refresh();
        builder.dialog.show();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setState(ViewState state) {
        viewState = state;
    }

    /** Writes the title and state into the dialog, in place when it is already showing. */
    public void refresh() {
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ProgressBar progress = dialog.findViewById(R.id.dialog_progress);
        // With no state the progress bar is GONE and takes no space.
        progress.setVisibility(viewState == null ? View.GONE : View.VISIBLE);
        if (viewState != null) {
            progress.setMax(viewState.max);
            progress.setProgress(viewState.progress);
            // A state message replaces the description as plain text, with no link.
            if (viewState.message != null) {
                setDescription(viewState.message, null);
            }
        }
    }

    /** Shows the text as a link to url (none when url is null). */
    public void setDescription(CharSequence text, String url) {
        SpannableString link = new SpannableString(text);
        if (url != null) {
            // The span covers the whole text; without a url the description is plain text.
            link.setSpan(new URLSpan(url), 0, link.length(), 0);
        }
        TextView view = dialog.findViewById(R.id.dialog_description);
        view.setText(link);
        // Without LinkMovementMethod the URLSpan would show but taps would not open it.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setVisibility(View.VISIBLE);
    }
}
