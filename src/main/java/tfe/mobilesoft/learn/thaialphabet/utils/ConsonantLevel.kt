/*
 * Five consonant levels, each holding a zero-based Int from 0 to 4 that matches declaration order.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class ConsonantLevel(val value: Int) {
    CONSONANT_LEVEL_1(0),
    CONSONANT_LEVEL_2(1),
    CONSONANT_LEVEL_3(2),
    CONSONANT_LEVEL_4(3),
    CONSONANT_LEVEL_5(4);
}
