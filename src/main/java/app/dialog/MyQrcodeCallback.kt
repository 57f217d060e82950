/*
 * Request observer that, when the reply code is "0", loads the returned data into the sdvCode
 * image of the given dialog; other codes are ignored.
 */
package app.dialog

import app.net.BaseObserver
import app.res.ViewIds
import app.util.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.bean.MyQrcodeBean

class MyQrcodeCallback(private val dialog: ScanCommentDialog) : BaseObserver<MyQrcodeBean>() {
    override fun onSuccessData(result: MyQrcodeBean) {
        result.run {
            if (code == "0") {
                ImageLoader.setImageUri(dialog.findViewById<SimpleDraweeView>(ViewIds.sdvCode)!!, data)
            }
        }
    }
}
