/*
 * WebChromeClient whose progress callback is overridden to do nothing.
 */
package com.pelvenex.pos.pelvenex.common

import android.webkit.WebChromeClient
import android.webkit.WebView

class HFWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

}
