@file:JvmName("MainViewModelKt")

package tfe.mobilesoft.learn.thaialphabet.viewmodels

/**
 * A private file-level tag, visible only inside this file.
 */
private const val TAG = "MainViewModel"
