@file:JvmName("FlashcardViewModelKt")

package tfe.mobilesoft.learn.thaialphabet.viewmodels

/**
 * This is file-private, so only this file can use it. JvmName fixes the generated class name.
 */
private const val TAG = "FlashcardVM"
