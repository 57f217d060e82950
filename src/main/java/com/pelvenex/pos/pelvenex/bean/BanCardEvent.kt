/*
 * Holds a card id, price and name together as one mutable value.
 */
package com.pelvenex.pos.pelvenex.bean

data class BanCardEvent(var cardId: Int, var price: Int, var name: String)
