/*
 * Eleven quiz levels with Int values 0 to 10. SessionManager stores the Int as the quiz type and
 * falls back to LEVEL_1 (0).
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class QuizType(val value: Int) {
    QUIZ_TYPE_LEVEL_1(0),
    QUIZ_TYPE_LEVEL_2(1),
    QUIZ_TYPE_LEVEL_3(2),
    QUIZ_TYPE_LEVEL_4(3),
    QUIZ_TYPE_LEVEL_5(4),
    QUIZ_TYPE_LEVEL_6(5),
    QUIZ_TYPE_LEVEL_7(6),
    QUIZ_TYPE_LEVEL_8(7),
    QUIZ_TYPE_LEVEL_9(8),
    QUIZ_TYPE_LEVEL_10(9),
    QUIZ_TYPE_LEVEL_11(10),
}
