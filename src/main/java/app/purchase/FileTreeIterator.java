package app.purchase;

import java.io.File;

import kotlin.io.AccessDeniedException;

/**
 * Yields root's children in listFiles order, then root itself once, then null on every later call.
 */
public final class FileTreeIterator extends FileWalkBase {
    public int currentIndex;

    public boolean listFailed;

    public File[] children;

    public final FileWalk owner;

    public boolean exhausted;

    public FileTreeIterator(FileWalk fileWalk, File node) {
        super(node);
        this.owner = fileWalk;
    }

    @Override
    public final File next() {
        File file = this.root;
        // Lists only once. A null from listFiles is reported to onError when set, and listFailed
        // blocks a retry.
        if (!this.listFailed && this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                ErrorHandler onError = this.owner.options.onError;
                if (onError != null) {
                    onError.handle(file, new AccessDeniedException(file, null, null));
                }
                this.listFailed = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int i = this.currentIndex;
            if (i < fileArr.length) {
                this.currentIndex = i + 1;
                return fileArr[i];
            }
        }
        if (this.exhausted) {
            return null;
        }
        this.exhausted = true;
        return file;
    }
}
