package tfe.mobilesoft.learn.thaialphabet.ui

/**
 * File-private, so it cannot be referenced outside this file.
 */
private const val TAG ="BaseAdsFrag"
