package app.purchase;

/** The name a function is called by in expressions. */
public @interface FunctionName {
    String name();
}
