/*
 * Builds a shuffled list of letter entries for a practice game from eight on/off choices, writing
 * the result into a list the caller owns. The constructor stores the list and the eight flags, and
 * nothing else runs until fill is called. fill then empties the list, appends a fixed run of
 * entries for each flag that is true, and shuffles the whole list. Because the caller and this
 * class share the same list object, the caller reads the result through its own reference. The
 * flags cannot change after construction, so each call to fill rebuilds the same set of entries in
 * a new random order.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import java.util.Collections

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFreaking
import tfe.mobilesoft.learn.thaialphabet.utils.ConsonantLevel
import tfe.mobilesoft.learn.thaialphabet.utils.LetterType
import tfe.mobilesoft.learn.thaialphabet.utils.VowelLevel

/**
 * The constructor takes the target list and eight selection flags, four for consonant groups and
 * four for vowel groups. It makes no copy of the list: fill mutates exactly the object passed in.
 * Checking every flag means 4 × 11 + 4 × 8 = 76 entries; checking none leaves the list empty, and
 * the shuffle at the end handles that case without error.
 */
internal class FreakingGameFiller(private val mListFreakingGame: ArrayList<AlphabetFreaking>, private val checkBoxConsonant1: Boolean, private val checkBoxConsonant2: Boolean, private val checkBoxConsonant3: Boolean, private val checkBoxConsonant4: Boolean, private val checkBoxVowel1: Boolean, private val checkBoxVowel2: Boolean, private val checkBoxVowel3: Boolean, private val checkBoxVowel4: Boolean) {
    /**
     * fill clears the list, appends one fixed batch per true flag, and then shuffles, in that
     * order. Each entry is built from a string resource, a raw resource with the same index, a
     * letter type value and a level value. The level passed in follows each letter's own index,
     * not the number of the flag that adds it, so one flag's batch can hold two levels.
     */
    fun fill() {
        // Clearing first keeps entries from an earlier call from piling up. Without this step,
        // calling fill twice with the consonant-1 flag set would leave 22 entries instead of 11.
        mListFreakingGame.clear()
        // The first consonant batch adds consonants 1 to 11. Consonants 1 to 6 get consonant level
        // 1, and consonants 7 to 11 get consonant level 2.
        if (checkBoxConsonant1) {
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_1, R.raw.c_1, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_2, R.raw.c_2, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_3, R.raw.c_3, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_4, R.raw.c_4, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_5, R.raw.c_5, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_6, R.raw.c_6, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_7, R.raw.c_7, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_8, R.raw.c_8, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_9, R.raw.c_9, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_10, R.raw.c_10, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_11, R.raw.c_11, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
        }
        // The second consonant batch adds consonants 12 to 22. Consonants 12 to 15 get level 2,
        // which continues the level begun in the first batch, and consonants 16 to 22 get level 3.
        if (checkBoxConsonant2) {
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_12, R.raw.c_12, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_13, R.raw.c_13, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_14, R.raw.c_14, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_15, R.raw.c_15, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_16, R.raw.c_16, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_17, R.raw.c_17, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_18, R.raw.c_18, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_19, R.raw.c_19, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_20, R.raw.c_20, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_21, R.raw.c_21, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_22, R.raw.c_22, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
        }
        // The third consonant batch adds consonants 23 to 33. Consonants 23 and 24 get level 3,
        // and consonants 25 to 33 get level 4. With the second and third flags both set, level 3
        // therefore appears nine times: seven from here and two from the second batch.
        if (checkBoxConsonant3) {
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_23, R.raw.c_23, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_24, R.raw.c_24, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_25, R.raw.c_25, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_26, R.raw.c_26, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_27, R.raw.c_27, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_28, R.raw.c_28, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_29, R.raw.c_29, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_30, R.raw.c_30, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_31, R.raw.c_31, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_32, R.raw.c_32, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_33, R.raw.c_33, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
        }
        // The fourth consonant batch adds consonants 34 to 44. Only consonant 34 gets level 4, and
        // the other ten get level 5. Level 5 is reached only through this flag.
        if (checkBoxConsonant4) {
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_34, R.raw.c_34, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_35, R.raw.c_35, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_36, R.raw.c_36, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_37, R.raw.c_37, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_38, R.raw.c_38, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_39, R.raw.c_39, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_40, R.raw.c_40, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_41, R.raw.c_41, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_42, R.raw.c_42, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_43, R.raw.c_43, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.consonant_44, R.raw.c_44, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
        }
        // The vowel batches follow the same pattern with vowel symbols and the vowel letter type.
        // The first vowel batch adds symbols 1 to 8, all at vowel level 1. Selecting only the
        // first consonant flag and this one gives 11 + 8 = 19 entries.
        if (checkBoxVowel1) {
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_1, R.raw.v_1, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_2, R.raw.v_2, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_3, R.raw.v_3, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_4, R.raw.v_4, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_5, R.raw.v_5, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_6, R.raw.v_6, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_7, R.raw.v_7, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_8, R.raw.v_8, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
        }
        // The second vowel batch adds symbols 9 to 16, all at vowel level 2. Unlike the consonant
        // batches, the first three vowel batches each map to a single level.
        if (checkBoxVowel2) {
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_9, R.raw.v_9, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_10, R.raw.v_10, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_11, R.raw.v_11, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_12, R.raw.v_12, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_13, R.raw.v_13, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_14, R.raw.v_14, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_15, R.raw.v_15, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_16, R.raw.v_16, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
        }
        // The third vowel batch adds symbols 17 to 24, all at vowel level 3.
        if (checkBoxVowel3) {
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_17, R.raw.v_17, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_18, R.raw.v_18, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_19, R.raw.v_19, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_20, R.raw.v_20, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_21, R.raw.v_21, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_22, R.raw.v_22, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_23, R.raw.v_23, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_24, R.raw.v_24, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
        }
        // The fourth vowel batch adds symbols 25 to 32 and mixes two levels. Symbols 25 to 28 get
        // vowel level 4, and symbols 29 to 32 get vowel level 5. This flag is the only way to put
        // vowel level 5 into the list.
        if (checkBoxVowel4) {
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_25, R.raw.v_25, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_26, R.raw.v_26, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_27, R.raw.v_27, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_28, R.raw.v_28, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_29, R.raw.v_29, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_30, R.raw.v_30, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_31, R.raw.v_31, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
            mListFreakingGame.add(AlphabetFreaking(R.string.vowel_symbol_32, R.raw.v_32, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
        }
        // The shuffle runs after every append, so the final order does not reflect the batch order
        // or the flags. Any code that reads the list by position sees a random arrangement that
        // changes each time fill is called. Collections.shuffle uses its default random source
        // here, so no seed is kept and an order cannot be reproduced.
        Collections.shuffle(mListFreakingGame)
    }

}
