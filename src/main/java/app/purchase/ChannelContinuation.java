/*
 * Holds the resume value and a label for a suspended call into the owning service, whose execute
 * method receives this object back each time it is resumed.
 */
package app.purchase;

import dralalio.launcher.genai.GenAiService;

public final class ChannelContinuation extends ContinuationImpl2 {
    public Object result;
    public Integer savedCount;
    public Boolean savedFlag;
    public String savedText;
    public Channel channel;
    public int savedIndex;
    public ExecutionContext context;
    public Boolean savedOption;
    public int label;
    public String savedMessage;
    public int savedStep;
    public final GenAiService owner;
    public Boolean savedToggle;
    public SessionState state;

    public ChannelContinuation(GenAiService genAiService, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = genAiService;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Set the sign bit of the label before re-entering the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
