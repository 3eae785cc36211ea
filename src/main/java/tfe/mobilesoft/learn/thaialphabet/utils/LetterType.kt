/*
 * Consonant maps to 0 and vowel to 1; unlike its sibling enums, this one lacks @Keep.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

enum class LetterType(val value: Int) {
    LETTER_TYPE_CONSONANT(0),
    LETTER_TYPE_VOWEL(1);
}
