package app.purchase;

import java.math.BigDecimal;
import java.math.MathContext;

/** Evaluates at a precision: results are rounded to it when wrapped. */
public final class EvalContext {
    public final MathContext precision;

    public EvalContext(MathContext precision) {
        this.precision = precision;
    }

    public Expression wrap(double value) {
        return new Expression(new BigDecimal(value, precision));
    }
}
