/*
 * Callback interface with one method, afterDelay, taking and returning nothing.
 */
package tfe.mobilesoft.learn.thaialphabet.interfaces

interface DelayCallback {
    fun afterDelay();
}
