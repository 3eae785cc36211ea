/*
 * Debug logger that forwards to android.util.Log.d only when IS_DEBUG_MODE is true. Because the
 * flag is a private val fixed to false, every call to d does nothing.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import android.util.Log

object Logger {
    private val IS_DEBUG_MODE = false

    fun d(tag: String, msg: String) {
        if (IS_DEBUG_MODE) {
            Log.d(tag, msg)
        }
    }
}
