package tfe.mobilesoft.learn.thaialphabet.ui.reference_chart

/**
 * Private to this file; the log call in NumbersFragment writes its own tag string.
 */
private const val TAG = "NumbersFragment"
