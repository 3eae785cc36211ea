/*
 * Three difficulty levels whose Long values halve at each step: 8_000, 4_000, 2_000.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class FreakingDifficultyLevel(val value: Long) {
    LEVEL_EASY(8_000L),
    LEVEL_MEDIUM(4_000L),
    LEVEL_MAX(2_000L);
}
