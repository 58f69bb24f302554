/*
 * Forwards each message to AppLog.logger's log method and returns whatever that returns.
 */
package app.purchase

internal object Logger {
    fun log(message: String) = AppLog.logger.log(message)
}
