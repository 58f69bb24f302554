package app.purchase;

import java.math.BigDecimal;

/** A numeric value in an expression. */
public final class Expression {
    public final BigDecimal value;

    public Expression(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal number() {
        return value;
    }
}
