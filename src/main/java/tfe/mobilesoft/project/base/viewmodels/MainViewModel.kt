package tfe.mobilesoft.project.base.viewmodels

import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.models.AlphabetQuizOneSound
import tfe.mobilesoft.project.base.utils.ConsonantLevel
import tfe.mobilesoft.project.base.utils.LetterType
import tfe.mobilesoft.project.base.utils.VowelLevel

/**
 * Rebuilds the shared sound-quiz pool from the level switches: each true flag appends a fixed
 * block of consonant or vowel entries, and the finished list is shuffled. If every flag is false,
 * the pool stays empty after clear() and shuffle(), so callers that read from it must cope with
 * zero entries.
 */
private fun MainViewModel.fillQuizOneSounds(
    levelOfConsonant_1: Boolean,
    levelOfConsonant_2: Boolean,
    levelOfConsonant_3: Boolean,
    levelOfConsonant_4: Boolean,
    levelOfVowels_1: Boolean,
    levelOfVowels_2: Boolean,
    levelOfVowels_3: Boolean,
    levelOfVowels_4: Boolean
) {
    // Clearing first makes each call replace the pool instead of adding to it, so repeated calls
    // with the same flags never pile up duplicate entries.
    mListQuizOneSound.clear()

    // The switch number does not match the ConsonantLevel value stored on each entry. This block
    // holds consonants 1 to 11: 1 to 6 carry CONSONANT_LEVEL_1 and 7 to 11 carry
    // CONSONANT_LEVEL_2. Anything that groups entries by the stored level will therefore see
    // groups that differ from the switches.
    if (levelOfConsonant_1) {
        // Each entry pairs a string resource with a raw sound resource of the same index, here
        // consonant_1 with c_1. Renumbering one side without the other makes the quiz play a sound
        // that does not match the letter shown.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_1,
                R.raw.c_1,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_2,
                R.raw.c_2,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_3,
                R.raw.c_3,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_1.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_4,
                R.raw.c_4,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_5,
                R.raw.c_5,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_1.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_6,
                R.raw.c_6,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_1.value,
            )
        )

        // Consonant 7 is the first entry in this block tagged CONSONANT_LEVEL_2 rather than
        // CONSONANT_LEVEL_1, even though it is still added under the first switch.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_7,
                R.raw.c_7,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )


        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_8,
                R.raw.c_8,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )


        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_9,
                R.raw.c_9,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_10,
                R.raw.c_10,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )


        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_11,
                R.raw.c_11,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )
    }
    // Second consonant switch: consonants 12 to 22. Entries 12 to 15 carry CONSONANT_LEVEL_2, the
    // same stored level as 7 to 11 in the first block, and 16 to 22 carry CONSONANT_LEVEL_3.
    if (levelOfConsonant_2) {
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_12,
                R.raw.c_12,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )


        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_13,
                R.raw.c_13,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )


        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_14,
                R.raw.c_14,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_15,
                R.raw.c_15,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_2.value,
            )
        )

        // Consonant 16 is where the stored level steps up to CONSONANT_LEVEL_3 inside the second
        // switch.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_16,
                R.raw.c_16,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_17,
                R.raw.c_17,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_18,
                R.raw.c_18,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_19,
                R.raw.c_19,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_20,
                R.raw.c_20,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_21,
                R.raw.c_21,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_22,
                R.raw.c_22,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )
    }
    // Third consonant switch: consonants 23 to 33. Entries 23 and 24 carry CONSONANT_LEVEL_3 and
    // 25 to 33 carry CONSONANT_LEVEL_4.
    if (levelOfConsonant_3) {

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_23,
                R.raw.c_23,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_24,
                R.raw.c_24,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_3.value,
            )
        )

        // Consonant 25 is where the stored level steps up to CONSONANT_LEVEL_4.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_25,
                R.raw.c_25,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_26,
                R.raw.c_26,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_27,
                R.raw.c_27,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_28,
                R.raw.c_28,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_29,
                R.raw.c_29,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_30,
                R.raw.c_30,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_31,
                R.raw.c_31,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_32,
                R.raw.c_32,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_33,
                R.raw.c_33,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )


    }
    // Fourth consonant switch: consonants 34 to 44. Only 34 carries CONSONANT_LEVEL_4, and 35 to
    // 44 carry CONSONANT_LEVEL_5. This is the only place CONSONANT_LEVEL_5 is used, although there
    // are just four consonant switches. With all four switches on, the pool holds 44 consonants,
    // each index appearing once.
    if (levelOfConsonant_4) {
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_34,
                R.raw.c_34,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

        // Consonant 35 is the first entry tagged CONSONANT_LEVEL_5.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_35,
                R.raw.c_35,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_36,
                R.raw.c_36,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_37,
                R.raw.c_37,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_38,
                R.raw.c_38,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_39,
                R.raw.c_39,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_40,
                R.raw.c_40,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_41,
                R.raw.c_41,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_42,
                R.raw.c_42,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_43,
                R.raw.c_43,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_44,
                R.raw.c_44,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_5.value,
            )
        )

    }
    // Vowel switches do line up with the stored VowelLevel for levels 1 to 3, eight entries each.
    // Vowels 1 to 8 here all carry VOWEL_LEVEL_1.
    if (levelOfVowels_1) {
        // Vowel entries use the vowel_symbol_N string with the v_N sound, and LETTER_TYPE_VOWEL
        // keeps them apart from consonants when both kinds are switched on at once.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_1,
                R.raw.v_1,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_2,
                R.raw.v_2,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_3,
                R.raw.v_3,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_4,
                R.raw.v_4,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_5,
                R.raw.v_5,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_6,
                R.raw.v_6,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_7,
                R.raw.v_7,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_8,
                R.raw.v_8,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_1.value,
            )
        )

    }
    // Vowels 9 to 16, all carrying VOWEL_LEVEL_2.
    if (levelOfVowels_2) {
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_9,
                R.raw.v_9,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_10,
                R.raw.v_10,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_11,
                R.raw.v_11,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_12,
                R.raw.v_12,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_13,
                R.raw.v_13,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_14,
                R.raw.v_14,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_15,
                R.raw.v_15,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_16,
                R.raw.v_16,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_2.value,
            )
        )

    }

    // Vowels 17 to 24, all carrying VOWEL_LEVEL_3.
    if (levelOfVowels_3) {
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_17,
                R.raw.v_17,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_18,
                R.raw.v_18,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_19,
                R.raw.v_19,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_20,
                R.raw.v_20,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_21,
                R.raw.v_21,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_22,
                R.raw.v_22,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_23,
                R.raw.v_23,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_24,
                R.raw.v_24,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_3.value,
            )
        )
    }
    // The fourth vowel switch adds vowels 25 to 32. Entries 25 to 28 carry VOWEL_LEVEL_4 and 29 to
    // 32 carry VOWEL_LEVEL_5, the only use of VOWEL_LEVEL_5. With every vowel switch on, the pool
    // holds 32 vowels.
    if (levelOfVowels_4) {
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_25,
                R.raw.v_25,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_4.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_26,
                R.raw.v_26,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_4.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_27,
                R.raw.v_27,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_4.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_28,
                R.raw.v_28,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_4.value,
            )
        )
        // Vowel 29 is where the stored level steps up to VOWEL_LEVEL_5 inside the fourth switch.
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_29,
                R.raw.v_29,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_5.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_30,
                R.raw.v_30,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_5.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_31,
                R.raw.v_31,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_5.value,
            )
        )
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.vowel_symbol_32,
                R.raw.v_32,
                LetterType.LETTER_TYPE_VOWEL.value,
                VowelLevel.VOWEL_LEVEL_5.value,
            )
        )
    }
    // The shuffle runs after every enabled block is appended, so consonants and vowels are mixed
    // together in random order instead of appearing block by block. With all eight switches on, 76
    // entries are shuffled: 44 consonants plus 32 vowels. Because the shuffle is random, callers
    // must not rely on any entry sitting at a fixed index.
    mListQuizOneSound.shuffle()
}
