/*
 * Adds a one-shot observe to LiveData: a wrapper observer forwards the first value it receives,
 * then unregisters itself.
 */
package com.fenvevex.shared.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            // Removes the wrapper, which is the observer actually registered, not the caller's
            // observer.
            removeObserver(this)
        }
    })
}
