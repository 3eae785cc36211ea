package tfe.mobilesoft.learn.thaialphabet.ui.main

/**
 * Log tag for the main package, private to this file.
 */
private const val TAG = "MainFrag"
