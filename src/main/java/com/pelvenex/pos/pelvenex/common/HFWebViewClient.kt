/*
 * WebViewClient subclass with no overrides, set on HFWebActivity's WebView.
 */
package com.pelvenex.pos.pelvenex.common

import android.webkit.WebViewClient

class HFWebViewClient : WebViewClient()
