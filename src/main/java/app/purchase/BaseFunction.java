/*
 * Base for functions that turn parameter expressions into one expression within a context and
 * scope.
 */
package app.purchase;

public abstract class BaseFunction {
    public abstract Expression evaluate(EvalContext context, EvalScope scope, Expression... params);
}
