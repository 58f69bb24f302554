package app.purchase;

/** A key of a screen's init values. */
public final class ScreenLocator {
    public final String name;

    public ScreenLocator(String name) {
        this.name = name;
    }
}
