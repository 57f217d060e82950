package app.util

import rx.Observable
import rx.Subscriber

/**
 * The request shapes the screens call; each one subscribes through subscribeIoMain, so the request runs on
 * the io scheduler and the subscriber hears back on the main thread.
 */
fun <T> subscribe(call: Observable<T>, subscriber: Subscriber<T>) = call.subscribeIoMain(subscriber)

fun <T> request(call: Observable<T>, subscriber: Subscriber<T>) = call.subscribeIoMain(subscriber)

fun <T> enqueue(call: Observable<T>, subscriber: Subscriber<T>) = call.subscribeIoMain(subscriber)

fun <T> requestData(call: Observable<T>, subscriber: Subscriber<T>) = call.subscribeIoMain(subscriber)

fun <T> observeResult(call: Observable<T>, subscriber: Subscriber<T>) = call.subscribeIoMain(subscriber)

fun <T> executeRequest(call: Observable<T>, subscriber: Subscriber<T>) = call.subscribeIoMain(subscriber)

@JvmName("requestExt")
fun <T> Observable<T>.request(subscriber: Subscriber<T>) = subscribeIoMain(subscriber)

@JvmName("enqueueExt")
fun <T> Observable<T>.enqueue(subscriber: Subscriber<T>) = subscribeIoMain(subscriber)

fun <T> Observable<T>.execute(subscriber: Subscriber<T>) = subscribeIoMain(subscriber)

fun <T> Observable<T>.subscribeResult(subscriber: Subscriber<T>) = subscribeIoMain(subscriber)

/** The block shape, subscribe(call) { answer -> … }: the block hears each answer whose code is "0". */
fun <T : com.pelvenex.pos.pelvenex.base.BaseBean> subscribe(call: Observable<T>, onSuccess: (T) -> Unit) =
    call.subscribeIoMain(object : app.net.BaseObserver<T>() { override fun onSuccessData(t: T) = onSuccess(t) })
