/*
 * Holds two image URL strings, each empty when not given.
 */
package com.pelvenex.pos.pelvenex.bean

data class GoodsImageUrl(var url0: String = "", var url1: String = "")
