/*
 * Quiz difficulty levels, each holding a duration in milliseconds: 12, 8 or 4 seconds.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class QuizDifficultyLevel(val value: Long) {
    LEVEL_EASY(12 * 1_000L),
    LEVEL_MEDIUM(8 * 1_000L),
    LEVEL_MAX(4 * 1_000L)
}
