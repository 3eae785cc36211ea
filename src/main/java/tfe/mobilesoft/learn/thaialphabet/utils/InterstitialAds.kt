/*
 * Three constants with no attached values, told apart only by identity or name.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class InterstitialAds {
    AFTER_EXIT_FLASHCARD,
    AFTER_EXIT_QUIZ,
    CLICK_REFERENCE_CHART;
}
