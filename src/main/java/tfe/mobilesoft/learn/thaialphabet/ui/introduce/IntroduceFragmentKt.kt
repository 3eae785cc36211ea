package tfe.mobilesoft.learn.thaialphabet.ui.introduce

/**
 * Log tag for this package; private to this file, so it cannot clash with the other TAG constants.
 */
private const val TAG = "IntroduceFrag"
