package com.pelvenex.pos.pelvenex.base

import androidx.fragment.app.h_2

open class BaseFragment : h_2() {

    /**
     * Cached views are dropped after the superclass P() runs.
     */
    override fun P() {
        super.P()
        // release the cached views
        clearViewCache()
    }

    /**
     * Open so subclasses holding their own cached views can release them too.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    private var viewCache: HashMap<Any, Any>? = null
}
