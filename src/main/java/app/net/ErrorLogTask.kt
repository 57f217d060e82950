package app.net

import app.util.logVerbose

/**
 * Logs an error message when run.
 * @param errorMessage Error message to log
 */
internal class ErrorLogTask(
    private val errorMessage: String
) : Runnable {
    override fun run() {
        logVerbose("errorString = $errorMessage")
    }
}
