package androidx.navigation.fragment

import androidx.lifecycle.Observer

/**
 * The app's LiveData observers that the release build merged under this name: each hands the new
 * value to the wrapped callback. [kind] only told the merged forms apart.
 */
class n(private val callback: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    /**
     * kind is never read, so every instance behaves the same whatever its kind.
     */
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
