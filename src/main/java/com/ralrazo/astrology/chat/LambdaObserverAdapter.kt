package com.ralrazo.astrology.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to a one-argument lambda and compares by that lambda
class LambdaObserverAdapter(private val _n: Int, private val delegate: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    /**
     * The selector _n is never read; every variant behaves the same.
     */
    override fun onChanged(t: Any?) { delegate.invoke(t) }
    /**
     * Two adapters wrapping the same lambda count as equal, so removing an observer by a fresh
     * adapter still finds the registered one.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
    /**
     * Must hash by the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = delegate.hashCode()
    override fun getFunctionDelegate(): kotlin.Function<*> = delegate
}
