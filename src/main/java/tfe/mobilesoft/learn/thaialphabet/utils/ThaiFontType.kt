/*
 * Ten font choices numbered 0 to 9. SessionManager falls back to THAI_FONT_TYPE_10 (9) when
 * nothing is saved.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class ThaiFontType(val value: Int) {
    THAI_FONT_TYPE_1(0),
    THAI_FONT_TYPE_2(1),
    THAI_FONT_TYPE_3(2),
    THAI_FONT_TYPE_4(3),
    THAI_FONT_TYPE_5(4),
    THAI_FONT_TYPE_6(5),
    THAI_FONT_TYPE_7(6),
    THAI_FONT_TYPE_8(7),
    THAI_FONT_TYPE_9(8),
    THAI_FONT_TYPE_10(9)
}
