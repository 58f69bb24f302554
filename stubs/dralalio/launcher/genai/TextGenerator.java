package dralalio.launcher.genai;

import app.purchase.Channel;
import app.purchase.ExecutionContext;

/**
 * Stand-in for the on-device text generation service, which this project does not have. It
 * answers a prompt with the prompt's words in reverse order, one token a word, sent from a
 * background thread, and then closes the channel.
 */
public final class TextGenerator {
    public Channel generate(String prompt) {
        Channel channel = new Channel();
        ExecutionContext.BACKGROUND.execute(() -> {
            String[] words = prompt.trim().split("\\s+");
            for (int i = words.length - 1; i >= 0; i--) channel.send(i > 0 ? words[i] + " " : words[i]);
            channel.close();
        });
        return channel;
    }
}
