/*
 * Wraps one string, empty by default, as a BaseBean subclass.
 */
package com.pelvenex.pos.pelvenex.bean

import com.pelvenex.pos.pelvenex.base.BaseBean

data class MyQrcodeBean(var data: String = "") : BaseBean()
