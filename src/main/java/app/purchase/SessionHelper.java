package app.purchase;

/** Holds the current session's token and signs requests with it. */
public final class SessionHelper {
    public static String token;

    public static void attach(RequestSender sender) {
        sender.headers.put("Authorization", "Bearer " + token);
    }
}
