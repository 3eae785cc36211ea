/*
 * Holds the state and one-shot events for the alphabet learning screens, and builds the letter
 * lists those screens use. Each add handler takes eight level checkboxes and fills a shared list
 * (flashcards, one-sound quiz or freaking game) on Dispatchers.IO. Back on the main thread, it
 * either posts a "select at least one item" snackbar when the list is empty or fires a navigation
 * event, so navigation only happens after the list work has returned. Billing goes to the
 * repository passed in through the nested factory, and login and reward-star state go to a
 * SessionManager built from the Application.
 */
package tfe.mobilesoft.project.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.billingrepo.TrivialDriveRepository
import tfe.mobilesoft.project.base.models.AlphabetFlashcard
import tfe.mobilesoft.project.base.models.AlphabetFreakingOneSound
import tfe.mobilesoft.project.base.models.AlphabetQuizOneSound
import tfe.mobilesoft.project.base.utils.ConsonantLevel
import tfe.mobilesoft.project.base.utils.InterstitialAds
import tfe.mobilesoft.project.base.utils.LetterType
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.SessionManager
import tfe.mobilesoft.project.base.utils.VowelLevel

/**
 * Rebuilds mListQuizOneSound from the eight checkbox flags and then shuffles the whole list once.
 * Each consonant flag adds a block of 11 entries and each vowel flag a block of 8, and every entry
 * pairs a letter string with its raw sound and carries a letter type and a level value. With all
 * flags set the list holds 76 entries (44 consonants, 32 vowels), and with none it ends empty. The
 * stored level is not the flag number: consonant flag 1 yields levels 1 and 2, and flag 4 yields
 * levels 4 and 5.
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
    // Clearing first makes each call replace rather than append, so calling twice with all flags
    // set still gives 76 entries, not 152.
    mListQuizOneSound.clear()

    // Consonants 1 to 11: the first six are tagged CONSONANT_LEVEL_1 and the remaining five
    // CONSONANT_LEVEL_2.
    if (levelOfConsonant_1) {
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

        // From this entry on, the level is CONSONANT_LEVEL_2, although the entries still belong to
        // the first checkbox block.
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
    // Consonants 12 to 22: entries 12 to 15 stay at CONSONANT_LEVEL_2 and 16 to 22 move to
    // CONSONANT_LEVEL_3, so level 2 entries come from both the first and the second flag.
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
    // Consonants 23 to 33: entries 23 and 24 are at CONSONANT_LEVEL_3 and 25 to 33 at
    // CONSONANT_LEVEL_4.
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
    // Consonants 34 to 44: only entry 34 is at CONSONANT_LEVEL_4, and the other ten use
    // CONSONANT_LEVEL_5, a level that has no flag of its own.
    if (levelOfConsonant_4) {
        mListQuizOneSound.add(
            AlphabetQuizOneSound(
                R.string.consonant_34,
                R.raw.c_34,
                LetterType.LETTER_TYPE_CONSONANT.value,
                ConsonantLevel.CONSONANT_LEVEL_4.value,
            )
        )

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
    // Vowel blocks hold 8 entries each, and unlike the consonant blocks, the first three match
    // their flag number: this flag adds symbols 1 to 8, all at VOWEL_LEVEL_1.
    if (levelOfVowels_1) {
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
    // Symbols 9 to 16, all at VOWEL_LEVEL_2.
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

    // Symbols 17 to 24, all at VOWEL_LEVEL_3.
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
    // Symbols 25 to 32: entries 25 to 28 are at VOWEL_LEVEL_4 and 29 to 32 at VOWEL_LEVEL_5, the
    // only vowel block that spans two levels.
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
    // A single shuffle after all the blocks mixes consonants and vowels together; without it,
    // entries would stay in block order with consonants before vowels. On an empty list the
    // shuffle does nothing.
    mListQuizOneSound.shuffle()
}

/**
 * Takes the Application for the AndroidViewModel base and for SessionManager, plus a billing
 * repository that is only reached through getBillingLifecycleObserver. The framework's default
 * Android view model factory can only supply the Application, so instances are built through
 * MainViewModelFactory.
 */
class MainViewModel(application: Application, private val tdr: TrivialDriveRepository) :
    AndroidViewModel(application) {

    /**
     * Prefixed with "HR:" when passed to Logger.d in the init block.
     */
    private val TAG = "MainViewModel"

    /**
     * Init blocks and property initializers run in source order, so this block runs before
     * mSessionManager and the LiveData fields below are set and may only use TAG. The launched
     * coroutine belongs to viewModelScope, which is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            Logger.d("HR:" + TAG, "init")
        }
    }

    /**
     * Supplies both constructor arguments, which the default factory cannot do; ViewModelProvider
     * calls create for a store only when no instance exists yet, then reuses that instance.
     */
    class MainViewModelFactory(
        private val application: Application,
        private val trivialDriveRepository: TrivialDriveRepository
    ) : ViewModelProvider.Factory {
        /**
         * The cast to T is unchecked, but it holds after the isAssignableFrom test, because T is
         * then MainViewModel or one of its supertypes.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                return MainViewModel(application, trivialDriveRepository) as T
            }
            // Any other requested class fails here at once instead of returning an object of the
            // wrong type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Built from the constructor's application during initialization, so it exists before any
     * handler below can run.
     */
    val mSessionManager: SessionManager = SessionManager(application)
    /**
     * Plain MutableLiveData keeps its last value and hands it to each new observer, whereas the
     * SingleLiveEvent fields in this class are fired through call() or by assigning a value.
     */
    var mPlaySoundLiveData: MutableLiveData<Int> = MutableLiveData()
    var mPlaySoundLiveDataWithoutDelay: MutableLiveData<Int> = MutableLiveData()
    var mPlaySoundAndDisplayInterstitialLiveData: MutableLiveData<Int> = MutableLiveData()
    var mPlaySoundTrueOrFalseLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Unit-typed events carry no payload; only the firing matters to whoever observes them.
     */
    var mShowUpgradeAppBottomSheetFragment: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mSnackBarShortLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mSnackBarLongLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mToastShortLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    var mShowInterstitialAd: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mRequestLoadRewardAd: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Paired with mShowInterstitialAd: doDisplayInterstitialAds stores the type here before firing
     * that event. It stays AFTER_EXIT_QUIZ until the first call.
     */
    var mTypeInterstitialAd: InterstitialAds = InterstitialAds.AFTER_EXIT_QUIZ
    var mShowRewardAd: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mPlayRewardAdAudio: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mPlayAnimationGetStar: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mOnRewardAdLoaded: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mUpdateUIPrivacyOptionsRequiredForConsentAds: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     *
     * INIT BILLING
     *
     **/
    fun getBillingLifecycleObserver(): LifecycleObserver {
        // Returns the repository's observer unchanged; it only takes effect once the caller adds
        // it to a Lifecycle.
        return this.tdr.getBillingLifecycleObserver()
    }
    /**
     * Collection of flash cards displayed during the current session.
     */
    val mListFlashCard: ArrayList<AlphabetFlashcard?> = ArrayList<AlphabetFlashcard?>()
    /**
     * The element type is nullable, but fillQuizOneSounds adds only non-null entries. The add
     * handler reads this list's emptiness right after the IO work.
     */
    val mListQuizOneSound: ArrayList<AlphabetQuizOneSound?> = ArrayList<AlphabetQuizOneSound?>()
    /**
     * Written off the main thread by freakingGameWork and checked on the main thread by
     * doHandleAddFreakingGame once that work has returned.
     */
    val mListFreakingOneSound: ArrayList<AlphabetFreakingOneSound?> =
        ArrayList<AlphabetFreakingOneSound?>()


    // HANDLE BUTTON CLICK
    var mDirectIntroduceScreenToMainScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Navigation events for the three list screens; each is fired only after its list has been
     * built and found non-empty.
     */
    var mDirectMainScreenToFlashcardScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToQuizOneSoundScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToFreakingOneSoundScreen: SingleLiveEvent<Unit> = SingleLiveEvent()

    var mDirectMainScreenToSettingScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToReferenceChartScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Runs introduceScreenWork on the IO dispatcher. withContext suspends the coroutine until that
     * work returns, so the navigation event fires afterwards on the main dispatcher that
     * viewModelScope uses.
     */
    fun doClickGOButtonIntroduceScreen() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                introduceScreenWork(this@MainViewModel)
            }
            mDirectIntroduceScreenToMainScreen.call()
        }
    }

    /**
     * Delegates to the session manager on every call; the view model keeps no copy of the login
     * state.
     */
    fun isLogin(): Boolean {
        return mSessionManager.isLoggedIn()
    }

    /**
     * All three add handlers follow the same pattern: build a list on Dispatchers.IO from the
     * eight flags, then on the main thread either show R.string.message_select_at_least_one_item
     * or navigate. For example, if freakingGameWork adds nothing for eight false flags, the list
     * is empty, the snackbar shows and no navigation event fires.
     */
    fun doHandleAddFreakingGame(
        checkBoxConsonant1: Boolean,
        checkBoxConsonant2: Boolean,
        checkBoxConsonant3: Boolean,
        checkBoxConsonant4: Boolean,
        checkBoxVowel1: Boolean,
        checkBoxVowel2: Boolean,
        checkBoxVowel3: Boolean,
        checkBoxVowel4: Boolean
    ) {
        viewModelScope.launch {
            // withContext suspends this coroutine, not the main thread, until freakingGameWork has
            // returned, so the emptiness test below sees the finished list.
            withContext(Dispatchers.IO) {
                freakingGameWork(
                    this@MainViewModel, checkBoxConsonant1,
                    checkBoxConsonant2,
                    checkBoxConsonant3,
                    checkBoxConsonant4,
                    checkBoxVowel1,
                    checkBoxVowel2,
                    checkBoxVowel3,
                    checkBoxVowel4
                )
            }
            // An empty list means none of the selected flags contributed an entry, so the user is
            // asked to choose and no screen change is requested.
            if (mListFreakingOneSound.isEmpty()) {
                // Assigning value is only allowed on the main thread; this line runs there because
                // viewModelScope resumes on the main dispatcher after withContext.
                mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
            } else {
                mDirectMainScreenToFreakingOneSoundScreen.call()
            }
        }
    }

    /**
     * Same flow as doHandleAddFreakingGame, but it fills mListQuizOneSound through quizOneWork and
     * targets the one-sound quiz screen.
     */
    fun doHandleAddQuizOne(
        checkBoxConsonant1: Boolean,
        checkBoxConsonant2: Boolean,
        checkBoxConsonant3: Boolean,
        checkBoxConsonant4: Boolean,
        checkBoxVowel1: Boolean,
        checkBoxVowel2: Boolean,
        checkBoxVowel3: Boolean,
        checkBoxVowel4: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                quizOneWork(
                    this@MainViewModel, checkBoxConsonant1,
                    checkBoxConsonant2,
                    checkBoxConsonant3,
                    checkBoxConsonant4,
                    checkBoxVowel1,
                    checkBoxVowel2,
                    checkBoxVowel3,
                    checkBoxVowel4
                )
            }
            // Read only after quizOneWork has finished, so this sees the list that work left
            // behind.
            if (mListQuizOneSound.isEmpty()) {
                mSnackBarShortLiveData.setValue(R.string.message_select_at_least_one_item)
            } else {
                mDirectMainScreenToQuizOneSoundScreen.call()
            }
        }
    }

    /**
     * The ninth flag is not passed to flashcardWork; shuffling is applied here instead, after the
     * list is built.
     */
    fun doHandleAddListFlashcard(
        checkBoxConsonant1: Boolean,
        checkBoxConsonant2: Boolean,
        checkBoxConsonant3: Boolean,
        checkBoxConsonant4: Boolean,
        checkBoxVowel1: Boolean,
        checkBoxVowel2: Boolean,
        checkBoxVowel3: Boolean,
        checkBoxVowel4: Boolean,
        checkBoxShuffle: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                flashcardWork(
                    this@MainViewModel,
                    checkBoxConsonant1,
                    checkBoxConsonant2,
                    checkBoxConsonant3,
                    checkBoxConsonant4,
                    checkBoxVowel1,
                    checkBoxVowel2,
                    checkBoxVowel3,
                    checkBoxVowel4
                )
            }
            if (mListFlashCard.isEmpty()) {
                mSnackBarShortLiveData.setValue(R.string.message_select_at_least_one_item)
            } else {
                // Runs on the main thread after the IO work and before the navigation event, so
                // the flashcard screen opens with the final order. When the box is unchecked, the
                // order flashcardWork produced is kept.
                if (checkBoxShuffle) Collections.shuffle(mListFlashCard)
                mDirectMainScreenToFlashcardScreen.call()
            }
        }
    }

    /**
     * Stores the ad type before firing the event, so an observer that reads mTypeInterstitialAd
     * while handling the event sees this call's value rather than the previous one.
     */
    fun doDisplayInterstitialAds(typeInterstitialAd: InterstitialAds) {
        mTypeInterstitialAd = typeInterstitialAd
        mShowInterstitialAd.call()
    }

    /**
     * Records the reward through the session manager first, then fires the star animation event
     * and after it the reward audio event, all inside one viewModelScope coroutine that is dropped
     * if the view model is cleared.
     */
    fun handleOnFinishRewardVideo() {
        viewModelScope.launch {
            mSessionManager.setWatchRewardVideoGetStar()
            mPlayAnimationGetStar.call()
            mPlayRewardAdAudio.call()
        }
    }
}
