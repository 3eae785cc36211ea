/*
 * Rebuilds the view model's shared list of letter-sound entries from eight on/off flags, four for
 * consonant blocks and four for vowel blocks. It empties the list, then appends a fixed block of
 * entries for each flag that is true, then shuffles the whole list in place. Each entry pairs a
 * string resource, a raw resource, a letter-type value and a level value, all taken from
 * constants. The list is the only state changed, and whatever reads it afterwards sees the
 * shuffled order, not the order of the add calls below.
 */
package tfe.mobilesoft.project.base.viewmodels

import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.models.AlphabetFreakingOneSound
import tfe.mobilesoft.project.base.utils.ConsonantLevel
import tfe.mobilesoft.project.base.utils.LetterType
import tfe.mobilesoft.project.base.utils.VowelLevel

/**
 * Extension on MainViewModel, so it works directly on that instance's mListFreakingOneSound. The
 * flags are independent and may be combined in any way. All true gives 44 consonant entries and 32
 * vowel entries, 76 in total, while all false leaves the list empty. A flag's number names a block
 * of entries, not a level. Several blocks straddle two levels, so treating a box as one level by
 * its number would miss entries.
 */
internal fun MainViewModel.addFreakingOneSounds(
    checkBoxConsonant1: Boolean,
    checkBoxConsonant2: Boolean,
    checkBoxConsonant3: Boolean,
    checkBoxConsonant4: Boolean,
    checkBoxVowel1: Boolean,
    checkBoxVowel2: Boolean,
    checkBoxVowel3: Boolean,
    checkBoxVowel4: Boolean
) {
    // with makes the list the receiver, so the bare clear, add and shuffle calls below all act on
    // mListFreakingOneSound.
    with(mListFreakingOneSound) {
        // Clearing first makes the result depend only on the current flags. Without it, a second
        // call would keep the previous entries and add duplicates of any block chosen again.
        clear()
        // First consonant block covers consonants 1 to 11 with raw sounds c_1 to c_11. The first
        // six are tagged level 1 and the last five level 2.
        if (checkBoxConsonant1) {
            // Arguments are, in order, the string resource, the raw sound resource, the letter
            // type's value and the level's value. The enums are passed as their value fields, not
            // as enum constants.
            add(AlphabetFreakingOneSound(R.string.consonant_1, R.raw.c_1, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.consonant_2, R.raw.c_2, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.consonant_3, R.raw.c_3, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.consonant_4, R.raw.c_4, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.consonant_5, R.raw.c_5, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.consonant_6, R.raw.c_6, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_1.value))
            // The level changes here, inside the block, so one checkbox adds entries of two
            // levels.
            add(AlphabetFreakingOneSound(R.string.consonant_7, R.raw.c_7, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_8, R.raw.c_8, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_9, R.raw.c_9, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_10, R.raw.c_10, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_11, R.raw.c_11, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
        }
        // Second consonant block covers consonants 12 to 22. Entries 12 to 15 continue level 2 and
        // 16 to 22 are level 3, so level 2 consonants come from both the first and second flags.
        if (checkBoxConsonant2) {
            add(AlphabetFreakingOneSound(R.string.consonant_12, R.raw.c_12, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_13, R.raw.c_13, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_14, R.raw.c_14, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.consonant_15, R.raw.c_15, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_2.value))
            // From here to the end of the block, entries are level 3, and the third block carries
            // level 3 on for two more.
            add(AlphabetFreakingOneSound(R.string.consonant_16, R.raw.c_16, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_17, R.raw.c_17, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_18, R.raw.c_18, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_19, R.raw.c_19, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_20, R.raw.c_20, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_21, R.raw.c_21, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_22, R.raw.c_22, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
        }
        // Third consonant block covers consonants 23 to 33. The first two stay level 3 and the
        // remaining nine are level 4.
        if (checkBoxConsonant3) {
            add(AlphabetFreakingOneSound(R.string.consonant_23, R.raw.c_23, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_24, R.raw.c_24, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.consonant_25, R.raw.c_25, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_26, R.raw.c_26, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_27, R.raw.c_27, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_28, R.raw.c_28, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_29, R.raw.c_29, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_30, R.raw.c_30, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_31, R.raw.c_31, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_32, R.raw.c_32, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_33, R.raw.c_33, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
        }
        // Fourth consonant block: consonant 34 is the last level 4 entry, and 35 to 44 make up
        // every level 5 consonant. Turning off only this flag therefore removes all level 5
        // consonants but just one level 4 consonant.
        if (checkBoxConsonant4) {
            add(AlphabetFreakingOneSound(R.string.consonant_34, R.raw.c_34, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.consonant_35, R.raw.c_35, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_36, R.raw.c_36, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_37, R.raw.c_37, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_38, R.raw.c_38, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_39, R.raw.c_39, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_40, R.raw.c_40, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_41, R.raw.c_41, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_42, R.raw.c_42, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_43, R.raw.c_43, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.consonant_44, R.raw.c_44, LetterType.LETTER_TYPE_CONSONANT.value, ConsonantLevel.CONSONANT_LEVEL_5.value))
        }
        // Vowel blocks hold eight entries each and use the vowel letter type with VowelLevel
        // values. The first three blocks map one to one onto levels 1, 2 and 3.
        if (checkBoxVowel1) {
            // Vowel entries use vowel_symbol strings and v_ raw files. Their level comes from
            // VowelLevel rather than ConsonantLevel, so the same level number can appear under
            // both letter types.
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_1, R.raw.v_1, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_2, R.raw.v_2, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_3, R.raw.v_3, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_4, R.raw.v_4, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_5, R.raw.v_5, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_6, R.raw.v_6, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_7, R.raw.v_7, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_8, R.raw.v_8, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_1.value))
        }
        // Vowel symbols 9 to 16, all level 2.
        if (checkBoxVowel2) {
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_9, R.raw.v_9, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_10, R.raw.v_10, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_11, R.raw.v_11, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_12, R.raw.v_12, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_13, R.raw.v_13, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_14, R.raw.v_14, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_15, R.raw.v_15, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_16, R.raw.v_16, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_2.value))
        }
        // Vowel symbols 17 to 24, all level 3.
        if (checkBoxVowel3) {
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_17, R.raw.v_17, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_18, R.raw.v_18, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_19, R.raw.v_19, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_20, R.raw.v_20, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_21, R.raw.v_21, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_22, R.raw.v_22, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_23, R.raw.v_23, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_24, R.raw.v_24, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_3.value))
        }
        // Last vowel block: symbols 25 to 28 are level 4 and 29 to 32 are level 5, so this flag
        // alone supplies every vowel of both levels.
        if (checkBoxVowel4) {
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_25, R.raw.v_25, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_26, R.raw.v_26, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_27, R.raw.v_27, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_28, R.raw.v_28, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_4.value))
            // The level switches from 4 to 5 here, within the same block.
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_29, R.raw.v_29, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_30, R.raw.v_30, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_31, R.raw.v_31, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
            add(AlphabetFreakingOneSound(R.string.vowel_symbol_32, R.raw.v_32, LetterType.LETTER_TYPE_VOWEL.value, VowelLevel.VOWEL_LEVEL_5.value))
        }
        // Randomizes the order of the whole list in place, mixing consonants and vowels from every
        // chosen block. For example, with only consonant flag 2 and vowel flag 1 true, 11
        // consonants and then 8 vowels are added, 19 entries in that order, and this call mixes
        // them so a vowel may come first. Code that reads the list by index must not assume blocks
        // stay together or in add order. On an empty list it does nothing.
        shuffle()
    }
}
