/*
 * The three kinds act on the popup through its view; any kind other than 0 or 1 hides the popup
 * layout.
 */
package app.purchase;

import android.view.View;

import dralalio.launcher.R;

/** The popup's buttons: 0 ends the widget resize, 1 sends the reply, 2 dismisses the popup. */
public class ClickListener implements View.OnClickListener {
    private final ReplyPopupView view;
    private final int kind;

    public ClickListener(ReplyPopupView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked and runs the same action as the no-argument form.
        onClick();
    }

    public void onClick() {
        if (kind == 0) {
            // The search starts at the root view, so the resize layout is found anywhere in the
            // window's hierarchy.
            view.getRootView().findViewById(R.id.action_widget_resize_layout).setVisibility(View.GONE);
        } else if (kind == 1) {
            // Sends whatever the reply field holds at the moment of the click.
            view.submitReply(view.getReplyEditText().getText());
        } else {
            view.getPopupLayout().hide();
        }
    }
}
