package app.purchase;

public final class ScreenConstants {
    public static final int ID = 1;
}
