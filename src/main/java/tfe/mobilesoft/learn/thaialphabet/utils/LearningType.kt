/*
 * Three learning modes holding Ints 0, 1 and 2, in declaration order.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

@Keep
enum class LearningType(val value: Int) {
    LEARNING_QUIZ(0),
    LEARNING_FLASHCARD(1),
    LEARNING_FREAKING(2);
}
