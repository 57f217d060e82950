/*
 * Holds shared executors, created on first access: one posts to the main thread, one posts there
 * after 200 ms, and one is a pool of three threads.
 */
package app.net

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorHolder {
    val mainExecutor: Executor = MainThreadExecutor()
    val delayedExecutor: Executor = DelayedMainExecutor()
    private val serialExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val threadPool: ExecutorService = Executors.newFixedThreadPool(3)
}
