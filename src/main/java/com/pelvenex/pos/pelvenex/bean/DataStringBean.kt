/*
 * Wraps a single mutable string as a BaseBean subclass with data-class equality.
 */
package com.pelvenex.pos.pelvenex.bean

import com.pelvenex.pos.pelvenex.base.BaseBean

data class DataStringBean(var data: String) : BaseBean()
