/*
 * Holds one tag's text and id, plus whether it is checked (unchecked by default).
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

data class TagBean(var check:Boolean=false,var content:String, var id:String)
