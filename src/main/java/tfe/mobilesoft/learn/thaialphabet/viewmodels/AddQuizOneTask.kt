/*
 * Rebuilds the quiz item list held by MainViewModel from a set of boolean group flags, then puts
 * it in random order. The caller builds an AddQuizOneTask with one flag per letter group and calls
 * run(), which works on viewModel.mListQuizOne in three steps: clear, append the AlphabetQuiz
 * entries of every enabled group, shuffle. Each entry pairs a string resource and a raw resource
 * with a letter type value and a level value. Nothing is returned, so callers read the result from
 * the view model after run() finishes.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import java.util.Collections

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetQuiz
import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel.CONSONANT_LEVEL_1
import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel.CONSONANT_LEVEL_2
import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel.CONSONANT_LEVEL_3
import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel.CONSONANT_LEVEL_4
import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel.CONSONANT_LEVEL_5
import tfe.mobilesoft.learn.thaialphabet.utils.LetterType.LETTER_TYPE_CONSONANT
import tfe.mobilesoft.learn.thaialphabet.utils.LetterType.LETTER_TYPE_VOWEL
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel.VOWEL_LEVEL_1
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel.VOWEL_LEVEL_2
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel.VOWEL_LEVEL_3
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel.VOWEL_LEVEL_4
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel.VOWEL_LEVEL_5

/**
 * There are four consonant flags and four vowel flags, and each flag adds a fixed block of
 * letters. Consonant blocks hold 11 entries each and vowel blocks hold 8 each, so enabling every
 * flag yields 4 × 11 + 4 × 8 = 76 entries. Enabling only checkBoxConsonant1 and checkBoxVowel2
 * yields 11 + 8 = 19.
 */
internal class AddQuizOneTask(
    private val viewModel: MainViewModel,
    private val checkBoxConsonant1: Boolean,
    private val checkBoxConsonant2: Boolean,
    private val checkBoxConsonant3: Boolean,
    private val checkBoxConsonant4: Boolean,
    private val checkBoxVowel1: Boolean,
    private val checkBoxVowel2: Boolean,
    private val checkBoxVowel3: Boolean,
    private val checkBoxVowel4: Boolean
) {

    /**
     * Each call replaces the previous list contents, so calling it twice with the same flags gives
     * the same set of entries, though usually in a different order.
     */
    fun run() {
        // The list is cleared, filled and shuffled through this reference; no new list is assigned
        // back to the view model.
        val mListQuizOne = viewModel.mListQuizOne

        // Clearing first keeps repeated runs from piling up duplicate entries. If every flag is
        // false, the list stays empty after this step and the final shuffle leaves it empty.
        mListQuizOne.clear()
        if (checkBoxConsonant1) {
            // The arguments are positional: the display string resource, the raw resource of the
            // same letter number, the letter type value, then the level value. The numeric suffix
            // of the string and raw resource must match for each entry.
            mListQuizOne.add(AlphabetQuiz(
                R.string.consonant_1,
                R.raw.c_1,
                LETTER_TYPE_CONSONANT.value,
                CONSONANT_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_2, R.raw.c_2, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_3, R.raw.c_3, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_4, R.raw.c_4, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_5, R.raw.c_5, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_6, R.raw.c_6, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_1.value))
            // Inside one checkbox group the level can change. Consonants 1 to 6 are tagged level 1
            // and consonants 7 to 11 are tagged level 2, so the flag index and the level tag are
            // different things.
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_7, R.raw.c_7, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_8, R.raw.c_8, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_9, R.raw.c_9, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_10, R.raw.c_10, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_11, R.raw.c_11, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
        }
        // This group carries on the numbering at consonant 12. Its first four entries (12 to 15)
        // are still tagged level 2.
        if (checkBoxConsonant2) {
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_12, R.raw.c_12, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_13, R.raw.c_13, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_14, R.raw.c_14, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_15, R.raw.c_15, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_2.value))
            // From consonant 16 to consonant 24 the entries are tagged level 3. That range spans
            // the end of this group and the start of the next one.
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_16, R.raw.c_16, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_17, R.raw.c_17, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_18, R.raw.c_18, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_19, R.raw.c_19, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_20, R.raw.c_20, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_21, R.raw.c_21, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_22, R.raw.c_22, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
        }
        // This group starts at consonant 23, so consonants 23 and 24 are tagged level 3 even
        // though this is the third flag.
        if (checkBoxConsonant3) {
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_23, R.raw.c_23, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_24, R.raw.c_24, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_3.value))
            // Consonants 25 to 34 are tagged level 4. That range runs into the first entry of the
            // checkBoxConsonant4 group.
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_25, R.raw.c_25, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_26, R.raw.c_26, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_27, R.raw.c_27, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_28, R.raw.c_28, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_29, R.raw.c_29, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_30, R.raw.c_30, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_31, R.raw.c_31, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_32, R.raw.c_32, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_33, R.raw.c_33, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
        }
        // The last consonant group covers consonants 34 to 44. Only its first entry carries level
        // 4.
        if (checkBoxConsonant4) {
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_34, R.raw.c_34, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_4.value))
            // Consonants 35 to 44 are tagged level 5. No separate flag exists for consonant level
            // 5, so these are enabled only through checkBoxConsonant4.
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_35, R.raw.c_35, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_36, R.raw.c_36, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_37, R.raw.c_37, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_38, R.raw.c_38, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_39, R.raw.c_39, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_40, R.raw.c_40, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_41, R.raw.c_41, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_42, R.raw.c_42, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_43, R.raw.c_43, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.consonant_44, R.raw.c_44, LETTER_TYPE_CONSONANT.value, CONSONANT_LEVEL_5.value))
        }
        // Vowel entries use the vowel letter type and their own VowelLevel values. Their numbering
        // restarts at 1 and is independent of the consonant numbering.
        if (checkBoxVowel1) {
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_1, R.raw.v_1, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_2, R.raw.v_2, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_3, R.raw.v_3, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_4, R.raw.v_4, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_5, R.raw.v_5, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_6, R.raw.v_6, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_7, R.raw.v_7, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_8, R.raw.v_8, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_1.value))
        }
        // In this group the level tag does match the flag. Vowel symbols 9 to 16 are all tagged
        // level 2.
        if (checkBoxVowel2) {
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_9, R.raw.v_9, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_10, R.raw.v_10, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_11, R.raw.v_11, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_12, R.raw.v_12, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_13, R.raw.v_13, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_14, R.raw.v_14, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_15, R.raw.v_15, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_16, R.raw.v_16, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_2.value))
        }
        // Vowel symbols 17 to 24 are all tagged level 3, and each of them is added only when
        // checkBoxVowel3 is set.
        if (checkBoxVowel3) {
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_17, R.raw.v_17, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_18, R.raw.v_18, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_19, R.raw.v_19, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_20, R.raw.v_20, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_21, R.raw.v_21, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_22, R.raw.v_22, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_23, R.raw.v_23, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_24, R.raw.v_24, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_3.value))
        }
        // The last vowel group mixes two levels. Vowel symbols 25 to 28 are tagged level 4 and 29
        // to 32 are tagged level 5.
        if (checkBoxVowel4) {
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_25, R.raw.v_25, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_26, R.raw.v_26, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_27, R.raw.v_27, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_4.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_28, R.raw.v_28, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_4.value))
            // No flag exists for vowel level 5, so these four entries appear only when
            // checkBoxVowel4 is true.
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_29, R.raw.v_29, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_30, R.raw.v_30, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_31, R.raw.v_31, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_5.value))
            mListQuizOne.add(AlphabetQuiz(R.string.vowel_symbol_32, R.raw.v_32, LETTER_TYPE_VOWEL.value, VOWEL_LEVEL_5.value))
        }

        // The entries are added in group order, so without this step consonants would always come
        // first, followed by vowels in ascending number. Collections.shuffle reorders the list in
        // place using its default random source, which gives a different order on most runs. It
        // must stay after every add, otherwise entries appended later would sit unshuffled at the
        // end.
        Collections.shuffle(mListQuizOne)
    }

}
