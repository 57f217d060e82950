/*
 * Serializable base bean with mutable code and msg fields for subclasses.
 */
package com.pelvenex.pos.pelvenex.base

import java.io.Serializable

open class BaseBean(
    var code: String = "",
    var msg: String = ""
) : Serializable
