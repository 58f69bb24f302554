package app.purchase;

/** A range of list positions, first included and second excluded. */
public final class ListItemState {
    public final int first;
    public final int second;

    public ListItemState(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
