/*
 * Inflates the reply popup layout, adds it over the activity's content at full width and height,
 * and keeps typed references to its views. DismissFrame fans key events, layout passes and window
 * visibility out to listener lists that other code fills. PopupContainer caps its own measured
 * size. ShownState is a mutable pair recording what the popup currently shows.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.R;

/** Binding of layout/reply_popup, which it adds over the activity's content. */
public final class PopupBinding {
    public final FrameLayout root;
    public final DismissFrame dismissFrame;
    public final PopupContainer popupContainer;
    public final RecyclerView recyclerView;
    public final EditText replyEditText;
    public final ShownState shownState = new ShownState();
    public final CharSequence headerPrefix;

    public PopupBinding(Activity activity) {
        // Inflating with a null parent drops the root's layout params, so addContentView then
        // supplies -1, -1 (MATCH_PARENT in both directions).
        root = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.reply_popup, null);
        activity.addContentView(root, new ViewGroup.LayoutParams(-1, -1));
        dismissFrame = root.findViewById(R.id.dismiss_frame);
        popupContainer = root.findViewById(R.id.popup_container);
        recyclerView = root.findViewById(R.id.popup_list);
        replyEditText = root.findViewById(R.id.reply_edit_text);
        headerPrefix = activity.getText(R.string.popup_header_prefix);
    }

    /** Whether a popup is shown, and for what. */
    public static final class ShownState {
        public Object value;
        public boolean shown;

        public void update(Object value, boolean shown) {
            this.value = value;
            this.shown = shown;
        }
    }

    /** The frame around the popup: passes keys and layout to its hosts, window visibility to its observers. */
    public static final class DismissFrame extends FrameLayout implements ViewOwners {
        /**
         * Hosts get keys and layout changes. The list is public so that owners can add and remove
         * themselves directly.
         */
        public final List<ViewHost> notifier = new ArrayList<>();
        private final List<ReplyActionBinder> observers = new ArrayList<>();

        public DismissFrame(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public List<ReplyActionBinder> observers() {
            return observers;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // The loop works on a copy, so a host may unregister while it handles the key. The
            // first host that returns true consumes the event and the default dispatch is skipped.
            for (ViewHost host : new ArrayList<>(notifier)) {
                if (host.onKey(event.getKeyCode(), event)) return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // This runs after the children are laid out, so hosts read their final positions.
            for (ViewHost host : new ArrayList<>(notifier)) host.onPositionChanged();
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // Only VISIBLE counts as shown; INVISIBLE and GONE both report false.
            for (ReplyActionBinder binder : new ArrayList<>(observers)) binder.onVisibilityChanged(visibility == VISIBLE);
        }
    }

    /** The popup's panel, measured within a maximum width and height. */
    public static final class PopupContainer extends LinearLayout {
        /**
         * This very large default acts as no cap until a setter lowers it.
         */
        private int maxWidth = 0xffffff;
        private int maxHeight = 0xffffff;

        public PopupContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            // requestLayout makes the new cap take effect at the next measure pass.
            requestLayout();
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(limit(widthSpec, maxWidth), limit(heightSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            // An UNSPECIFIED spec, or one larger than the cap, becomes AT_MOST max. For example,
            // EXACTLY 1200 with max 800 becomes AT_MOST 800, while EXACTLY 600 passes through
            // unchanged.
            return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max
                    ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : spec;
        }
    }
}
