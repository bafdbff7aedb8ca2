/*
 * Observes LiveData for a lifecycle owner and runs the action only for non-null values. A second
 * form takes the owner first.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

inline fun <T> LifecycleOwner.observeNonNull(liveData:LiveData<T>, crossinline action:(T)-> Unit) = liveData.observe(this){
    it?.let(action)
}

/**
 * The same, with the owner passed first.
 */
@JvmName("observeNonNullOf")
inline fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, crossinline action: (T) -> Unit) =
    owner.observeNonNull(liveData, action)
