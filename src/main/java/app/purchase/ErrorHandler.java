package app.purchase;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the failures a walk reports, by file. */
public final class ErrorHandler {
    public final Map<File, IOException> failures = new LinkedHashMap<>();

    public void handle(File file, IOException error) {
        failures.put(file, error);
    }
}
