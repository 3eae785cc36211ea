package tfe.mobilesoft.learn.thaialphabet.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for one-shot events: each value set is delivered once, to one observer, and
 * is not replayed to observers that attach later. [call] sends an event without data.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A value set while no observer is active stays pending and is delivered once one becomes
        // active.
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before dispatch so that the wrapped observers see the value as pending.
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // The event carries null, so observers of call() must accept null.
        value = null
    }
}
