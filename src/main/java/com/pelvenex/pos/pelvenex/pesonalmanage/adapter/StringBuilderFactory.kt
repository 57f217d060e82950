/*
 * Function0 singleton that returns a new, empty StringBuilder on each invocation.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

internal object StringBuilderFactory : Function0<StringBuilder> {
    override fun invoke(): StringBuilder {
        return StringBuilder()
    }
}
