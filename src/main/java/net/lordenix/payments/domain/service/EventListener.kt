/*
 * Callback that receives an event identifier and a description, both as strings.
 */
package net.lordenix.payments.domain.service

interface EventListener {
    fun onEvent(eventId: String, eventDesc: String)
}
