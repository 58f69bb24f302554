/*
 * An immutable token made of two ints, kind and code, plus an arbitrary value.
 */
package app.purchase;

public final class Token {
    public final int kind;
    public final int code;
    public final Object value;

    public Token(int kind, int code, Object value) {
        this.kind = kind;
        this.code = code;
        this.value = value;
    }
}
