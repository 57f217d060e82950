/*
 * Holds one mutable token for the process, empty until assigned.
 */
package app.order.events

object TokenStore {

    var token = ""

}
