/*
 * Loads the image from the myQrcode response into ExtGuestActivity's sdvImg view; a code other
 * than "0" leaves the view unchanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.extguest

import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.bean.MyQrcodeBean
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ImageLoader

class ExtGuestQrcodeCallback(private val activity: ExtGuestActivity):BaseObserver<MyQrcodeBean>(){
    override fun onPreHandle(t: MyQrcodeBean) {
        if(t.code=="0"){
            ImageLoader.loadImage(activity.findViewById<SimpleDraweeView>(ViewIds.sdvImg), t.data)
        }
    }

}
