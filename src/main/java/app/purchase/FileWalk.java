/*
 * The constructor wraps the ErrorHandler in a nested Options object, whose own constructor is
 * package-private.
 */
package app.purchase;

public final class FileWalk {
    public final Options options;

    public FileWalk(ErrorHandler onError) {
        options = new Options(onError);
    }

    public static final class Options {
        public final ErrorHandler onError;

        Options(ErrorHandler onError) {
            this.onError = onError;
        }
    }
}
