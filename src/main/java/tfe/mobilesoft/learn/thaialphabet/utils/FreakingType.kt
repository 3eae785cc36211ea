/*
 * Eight levels, FREAKING_TYPE_LEVEL_1 to FREAKING_TYPE_LEVEL_8, mapped to zero-based Ints 0 to 7,
 * so each value equals the constant's ordinal.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class FreakingType(val value: Int) {
    FREAKING_TYPE_LEVEL_1(0),
    FREAKING_TYPE_LEVEL_2(1),
    FREAKING_TYPE_LEVEL_3(2),
    FREAKING_TYPE_LEVEL_4(3),
    FREAKING_TYPE_LEVEL_5(4),
    FREAKING_TYPE_LEVEL_6(5),
    FREAKING_TYPE_LEVEL_7(6),
    FREAKING_TYPE_LEVEL_8(7);
}
