/*
 * Builds a CancellationException with a message and cause through the kotlinx.coroutines factory
 * function.
 */
package app.purchase;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

public final class CancellationFactory {
    public static CancellationException create(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
