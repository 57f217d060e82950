/*
 * Each invoke returns a new, empty MutableLiveData<Int>. The shared instance is only the factory.
 */
package app.order.events

import androidx.lifecycle.MutableLiveData

internal class IntLiveDataC : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
    companion object {
        val instance: IntLiveDataC = IntLiveDataC()
    }
}
