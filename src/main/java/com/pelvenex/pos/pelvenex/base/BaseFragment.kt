package com.pelvenex.pos.pelvenex.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /**
     * Cached views are dropped after the superclass onDestroyView() runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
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
