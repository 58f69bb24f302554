/*
 * Both overloads append to the caller's StringBuilder in place and return all of its contents,
 * e.g. "(" + "x" + ')' gives "(x)".
 */
package app.purchase;

public final class ErrorFormatter {
    public static String format(int value, String prefix, StringBuilder out) {
        return out.append(prefix).append(value).toString();
    }

    public static String format(StringBuilder prefix, String value, char close) {
        return prefix.append(value).append(close).toString();
    }
}
