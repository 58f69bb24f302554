package app.purchase;

import java.util.ArrayList;
import java.util.List;

/** Collects the tokens appended to it, in order. */
public final class ElementSink {
    public final List<Token> tokens = new ArrayList<>();

    public void append(Token token) {
        tokens.add(token);
    }
}
