/*
 * Keeps a back stack of screen delegates and feeds the current screen's items to a RecyclerView.
 * open hides the top delegate and pushes a new one. navigateBack and navigateBackTo pop down to a
 * target, hiding and detaching each delegate they remove, and then show the target. show clears
 * the shared back-button value before the delegate's onShow runs. showItems swaps the list and
 * reports the old and new lists to args.manager. args must be assigned before any screen is shown
 * or any row is created.
 */
package app.purchase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// Keeps the stack of screens and shows the current one's items in the home list.
public final class ScreenNavigator extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType gives TYPE_LOADING only for the ItemType.INSTANCE placeholder and TYPE_ROW
     * for every other item; ViewFactory picks the row view by this value.
     */
    public static final int TYPE_ROW = 0;
    public static final int TYPE_LOADING = 1;
    /**
     * Bottom to top, so the last entry is the screen on top; StateHolder.isAtRoot reads its size.
     */
    public final ArrayList<BaseLayoutDelegate> stack = new ArrayList<>();
    public final RecyclerView list;
    public NavComponentArgs args;
    /**
     * Null until the first open, so getScreenState throws before then.
     */
    public BaseLayoutDelegate current;
    public List shown = EmptyItemList.INSTANCE;

    public ScreenNavigator(RecyclerView list) {
        this.list = list;
    }

    public ScreenState getScreenState() {
        return current.screenState;
    }

    /**
     * On the first open, current is null and nothing is hidden. The new delegate is attached
     * before show makes it current.
     */
    public void open(BaseLayoutDelegate delegate) {
        if (current != null) {
            current.onHide();
        }
        stack.add(delegate);
        delegate.onAttach();
        show(delegate);
    }

    private void show(BaseLayoutDelegate delegate) {
        current = delegate;
        delegate.visible = true;
        // Cleared so that the screen now shown sets the back button afresh.
        ((StateHolder) args.state.getValue()).backButtonVisible.setValue(null);
        delegate.onShow();
    }

    /**
     * Returns false when the stack holds fewer than two screens. With a stack of [A, B, C] it pops
     * C and shows B.
     */
    public boolean navigateBack() {
        return stack.size() > 1 && navigateBackTo(stack.get(stack.size() - 2));
    }

    /**
     * Returns false and changes nothing when target is not on the stack. With [A, B, C] and target
     * A, C and then B are hidden and detached, top first, and then A is shown again without a
     * second onAttach.
     */
    public boolean navigateBackTo(BaseLayoutDelegate target) {
        int index = stack.indexOf(target);
        if (index < 0) {
            return false;
        }
        while (stack.size() > index + 1) {
            BaseLayoutDelegate top = stack.remove(stack.size() - 1);
            top.onHide();
            top.onDetach();
        }
        show(stack.get(index));
        return true;
    }

    /**
     * The whole list is replaced and every row is rebound. With announceChanges set, the list also
     * smooth-scrolls to position 0, which needs a layout manager on the list.
     */
    public void showItems(List items, boolean announceChanges) {
        List old = shown;
        shown = items;
        notifyDataSetChanged();
        if (announceChanges) {
            EdgeSmoothScroller scroller = new EdgeSmoothScroller(list.getContext());
            scroller.setTargetPosition(0);
            list.getLayoutManager().startSmoothScroll(scroller);
        }
        args.manager.itemsChanged(new LayoutInfo(current), items, old, announceChanges);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position) == ItemType.INSTANCE ? TYPE_LOADING : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = args.viewFactory.create(parent, viewType);
        // Only the delegate that is current when a view is first created receives it; a holder
        // reused later is not passed again.
        current.onViewCreated(view);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A ScreenState row shows its title and opens the screen that itemFactory builds for it.
        // The loading placeholder gets no text. Any other item shows rowText's text.
        Object item = shown.get(position);
        if (item instanceof ScreenState) {
            ((TextView) holder.itemView).setText(((ScreenState) item).title);
            holder.itemView.setOnClickListener(v -> open(args.itemFactory.create(args, (ScreenState) item)));
        } else if (item != ItemType.INSTANCE) {
            ((TextView) holder.itemView).setText(PurchaseLayoutDelegateKt.rowText(item));
        }
    }
}
