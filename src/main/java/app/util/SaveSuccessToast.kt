/*
 * Runnable that shows a fixed image-saved toast when run.
 */
package app.util

internal object SaveSuccessToast : Runnable {
    override fun run() {
        "保存图片成功".showToast()
    }
}
