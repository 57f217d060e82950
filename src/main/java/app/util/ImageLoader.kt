/*
 * Wraps Fresco to show images in SimpleDraweeViews, either found by id in a list view holder or
 * passed in directly. The plain variants hand the URL to setImageURI. The loadHolderImage family
 * and loadFileImage instead build an ImageRequest with ResizeOptions, by default a square a
 * quarter of the screen width, so large images are decoded smaller. The one-line members at the
 * end only forward to these.
 */
package app.util

import android.net.Uri
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

object ImageLoader {

    fun setHolderImage(holder: BaseViewHolder2, viewId: Int, url: String) {
        val view = holder.getView<SimpleDraweeView>(viewId)
        view.setImageURI(url)
    }

    fun setImageUri(sdv: SimpleDraweeView, url: String) {
        sdv.setImageURI(url)
    }

    fun loadHolderImage(holder: BaseViewHolder2, viewId: Int, url: String, width: Int = StatusBarHelper.screenWidth / 4, height: Int = StatusBarHelper.screenWidth / 4) {
        val sdv = holder.getView<SimpleDraweeView>(viewId)
        // ResizeOptions caps the decoded size; for example, a screenWidth of 1080 gives a default
        // of 270×270.
        val resizeOpt = ResizeOptions(width, height)
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).apply { setResizeOptions(resizeOpt) }.build()
        // Passing the view's current controller as oldController lets Fresco reuse it when a
        // recycled holder is rebound.
        val builder = Fresco.newDraweeControllerBuilder().apply { setImageRequest(request) }.apply { oldController = sdv.controller }.build()
        sdv.controller = builder
    }

    /**
     * Same as loadHolderImage, but for the adapter library's BaseViewHolder instead of
     * BaseViewHolder2.
     */
    fun loadHolderImageSized(holder: BaseViewHolder, viewId: Int, url: String, width: Int = StatusBarHelper.screenWidth / 4, height: Int = StatusBarHelper.screenWidth / 4) {
        val sdv = holder.getView<SimpleDraweeView>(viewId)
        val resizeOpt = ResizeOptions(width, height)
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).apply { setResizeOptions(resizeOpt) }.build()
        val builder = Fresco.newDraweeControllerBuilder().apply { setImageRequest(request) }.apply { oldController = sdv.controller }.build()
        sdv.controller = builder
    }

    /**
     * 加载文件视图
     */
    fun loadFileImage(sdv: SimpleDraweeView, path: String) {
        val width = StatusBarHelper.screenWidth / 4
        val resizeOpt = ResizeOptions(width, StatusBarHelper.screenWidth / 4)
        // Turns a filesystem path into a file URI string before parsing it.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file:///" + path)).apply { setResizeOptions(resizeOpt) }.build()
        val builder = Fresco.newDraweeControllerBuilder().apply { setImageRequest(request) }.apply { oldController = sdv.controller }.build()
        sdv.controller = builder
    }

    fun loadImage(sdv: SimpleDraweeView, url: String) = setImageUri(sdv, url)

    fun loadUrl(sdv: SimpleDraweeView, url: String) = setImageUri(sdv, url)

    /**
     * Same as loadHolderImage, with the default quarter-screen decode size.
     */
    fun loadImage(holder: BaseViewHolder2, viewId: Int, url: String) = loadHolderImage(holder, viewId, url)

    /**
     * Goes through loadHolderImage with its default quarter-screen size.
     */
    fun setHolderImageSized(holder: BaseViewHolder2, viewId: Int, url: String) = loadHolderImage(holder, viewId, url)

    /**
     * Loads at full decode size through setHolderImage, with no ResizeOptions.
     */
    fun displayImage(holder: BaseViewHolder2, viewId: Int, url: String) = setHolderImage(holder, viewId, url)
}
