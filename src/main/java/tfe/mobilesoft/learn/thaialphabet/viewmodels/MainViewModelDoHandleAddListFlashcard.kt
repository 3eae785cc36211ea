package tfe.mobilesoft.learn.thaialphabet.viewmodels

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tfe.mobilesoft.learn.thaialphabet.R

/**
 * Builds the flashcard list on the IO dispatcher, optionally shuffles it, then opens
 * the flashcard screen or asks the user to select at least one item.
 */
internal class MainViewModelDoHandleAddListFlashcard(
    val model: MainViewModel,
    val checkBoxConsonant1: Boolean,
    val checkBoxConsonant2: Boolean,
    val checkBoxConsonant3: Boolean,
    val checkBoxConsonant4: Boolean,
    val checkBoxVowel1: Boolean,
    val checkBoxVowel2: Boolean,
    val checkBoxVowel3: Boolean,
    val checkBoxVowel4: Boolean,
    val checkBoxShuffle: Boolean
){
    /**
     * The list is read only after the IO block returns, so the emptiness check and shuffle see the
     * finished build.
     */
    suspend fun execute() {
        // Build data
        withContext(Dispatchers.IO) {
            // The IO step is relied on to fill mListFlashCard from the checkbox flags here.
            doHandleAddListFlashcardIo(this@MainViewModelDoHandleAddListFlashcard)
        }
        // Check data
        if (model.mListFlashCard.isEmpty())
            // An empty list never reaches the shuffle or the flashcard screen.
            model.mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
        else {
            // Shuffle items
            if (checkBoxShuffle)
                // The shuffle happens in place before navigation, so the next screen sees the
                // shuffled order.
                Collections.shuffle(model.mListFlashCard)
            // Move next
            model.mDirectMainScreenToFlashcardScreen.call()
        }
    }
}
