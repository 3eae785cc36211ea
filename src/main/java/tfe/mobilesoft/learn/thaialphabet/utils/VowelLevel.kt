/*
 * Five vowel levels with Int values 0 through 4.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class VowelLevel(val value: Int) {
    VOWEL_LEVEL_1(0),
    VOWEL_LEVEL_2(1),
    VOWEL_LEVEL_3(2),
    VOWEL_LEVEL_4(3),
    VOWEL_LEVEL_5(4)
}
