/*
 * Keeps the saved locals of a suspended SuspendRunner.execute call. invokeSuspend stores the
 * resume value in result, sets the sign bit of label, and re-enters execute with null, 0 and
 * itself as the continuation.
 */
package app.purchase;

public final class SuspendStateMachine extends ContinuationImpl2 {
    public final SuspendRunner owner;
    public SuspendSnapshot snapshot;
    public String savedString;
    public String[] savedStrings;
    public int savedIndex;
    public int savedInt;
    public Object result;
    public int label;

    public SuspendStateMachine(SuspendRunner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // sign bit marks this call as a resumption for the runner
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, 0, this);
    }
}
