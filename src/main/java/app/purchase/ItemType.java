package app.purchase;

// The loading row's type; its INSTANCE also stands in a list for a row still loading.
public final class ItemType {
    public static final ItemType INSTANCE = new ItemType();
}
