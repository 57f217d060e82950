package app.net

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executor that runs tasks on the main thread.
 */
internal class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
