package tfe.mobilesoft.learn.thaialphabet.ui.freaking_game

/**
 * Log tag for the parent freaking game fragment.
 */
private const val TAG = "FreakingGameFrag"
