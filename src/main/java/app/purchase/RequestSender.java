package app.purchase;

import java.util.HashMap;

/** Builds a request to the account server: its path and headers. Nothing is sent on the network. */
public final class RequestSender {
    public final HashMap<String, String> headers = new HashMap<>();
    public String path;

    public void send(String path) {
        this.path = path;
    }
}
