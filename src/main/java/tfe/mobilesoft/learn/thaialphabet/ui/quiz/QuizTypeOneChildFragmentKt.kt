package tfe.mobilesoft.learn.thaialphabet.ui.quiz

/**
 * Log tag for the quiz child fragment, private to this file.
 */
private const val TAG = "QuizTypeOneChildFrag"
