package com.pelvenex.pos.pelvenex.base

/**
 * Base for HFApplication; adds nothing to its superclass.
 */
open class BaseApplication : b.l.b_2() {

}
