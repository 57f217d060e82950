/*
 * Each invoke returns a new, empty MutableLiveData<String>. The shared instance is only the
 * factory.
 */
package app.order.events

import androidx.lifecycle.MutableLiveData

internal class StringLiveDataB : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
    companion object {
        val instance: StringLiveDataB = StringLiveDataB()
    }
}
