/*
 * Each invoke returns a new, empty MutableLiveData<Boolean>. The shared instance is only the
 * factory.
 */
package app.order.events

import androidx.lifecycle.MutableLiveData

internal class BoolLiveDataD : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
    companion object {
        val instance: BoolLiveDataD = BoolLiveDataD()
    }
}
