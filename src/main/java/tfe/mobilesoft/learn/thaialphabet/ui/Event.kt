package tfe.mobilesoft.learn.thaialphabet.ui

/**
 *
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 *
 */
open class Event<out T>(private val content: T) {

    /**
     * Set once on first read and never reset, so a redelivered LiveData value is consumed only
     * once.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Second and later calls return null even when the content itself is non-null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
