/*
 * Collects a generator's streamed reply to one prompt into a single string, as a hand-written
 * suspending loop over a channel. The first pass starts generation; each later pass appends the
 * received string. Every pass then asks the channel for another element, until CLOSED arrives and
 * the accumulated text is returned. If the first element received is CLOSED, the result is an
 * empty string.
 */
package dralalio.launcher.genai;

import app.purchase.Channel;
import app.purchase.ChannelContinuation;
import app.purchase.ContinuationImpl2;
import app.purchase.SessionState;
import app.purchase.SuspendState;

/** A generation session: reads the generator's reply to the prompt token by token. */
public final class GenAiService {
    public final TextGenerator generator;
    public final String prompt;

    public GenAiService(TextGenerator generator, String prompt) {
        this.generator = generator;
        this.prompt = prompt;
    }

    public Object execute(ContinuationImpl2 cont) {
        ChannelContinuation c;
        if (cont instanceof ChannelContinuation && (((ChannelContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            c = (ChannelContinuation) cont;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ChannelContinuation(this, cont);
        }
        if (c.label == 0) {
            c.state = new SessionState();
            c.channel = generator.generate(prompt);
        } else if (c.result == Channel.CLOSED) {
            return c.state.text.toString();
        } else {
            c.state.text.append((String) c.result);
        }
        c.label = 1;
        c.channel.receive(c);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
