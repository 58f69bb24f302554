/*
 * Lists the root's children lazily on the first next call, hands them out one at a time, then
 * returns the root itself once and null after that. If listFiles gives null, the owner's error
 * handler, when set, receives an AccessDeniedException, and listing is never retried. With two
 * children, calls return child 0, child 1, the root, then null.
 */
package app.purchase;

import java.io.File;

import kotlin.io.AccessDeniedException;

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
        if (!this.listFailed && this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                ErrorHandler onError = this.owner.options.onError;
                if (onError != null) {
                    onError.handle(this.root, new AccessDeniedException(this.root, null, null));
                }
                this.listFailed = true;
            }
        }
        if (this.children != null && this.currentIndex < this.children.length) {
            return this.children[this.currentIndex++];
        }
        if (this.exhausted) {
            return null;
        }
        this.exhausted = true;
        return this.root;
    }
}
