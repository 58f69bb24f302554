package app.purchase;

// Cosine of the first argument, taken in degrees
@FunctionName(name = "value")
public class CosineFunction extends BaseFunction {
  @Override
  public Expression evaluate(EvalContext context, EvalScope scope, Expression... params) {
    // Only params[0] is read; extras are ignored, and none throws.
    return context.wrap(Math.cos(Math.toRadians(params[0].number().doubleValue())));
  }
}
