package app.purchase;

import java.io.File;

/** One step of a walk: yields files under root, then null. */
public abstract class FileWalkBase {
    public final File root;

    protected FileWalkBase(File root) {
        this.root = root;
    }

    public abstract File next();
}
