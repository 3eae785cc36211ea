@file:JvmName("BaseAdsBottomSheetFragmentKt")

package tfe.mobilesoft.learn.thaialphabet.ui

/**
 * File-private log tag, so it cannot clash with other TAG constants in this package.
 */
private const val TAG = "BaseAdsBottomSheet"
