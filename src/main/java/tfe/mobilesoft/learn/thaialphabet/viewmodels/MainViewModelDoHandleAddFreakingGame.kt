package tfe.mobilesoft.learn.thaialphabet.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tfe.mobilesoft.learn.thaialphabet.R

/**
 * Builds the freaking game list on the IO dispatcher, then opens the game screen
 * or asks the user to select at least one item.
 */
internal class MainViewModelDoHandleAddFreakingGame(
    val model: MainViewModel,
    val checkBoxConsonant1: Boolean,
    val checkBoxConsonant2: Boolean,
    val checkBoxConsonant3: Boolean,
    val checkBoxConsonant4: Boolean,
    val checkBoxVowel1: Boolean,
    val checkBoxVowel2: Boolean,
    val checkBoxVowel3: Boolean,
    val checkBoxVowel4: Boolean
){
    /**
     * Suspends while the list is built off the main thread, then resumes on the caller's context,
     * which is assumed to be main because the live data is set directly.
     */
    suspend fun execute() {
        // Build data
        withContext(Dispatchers.IO) {
            // The IO step is relied on to fill mListFreakingGame from the flags held in this
            // object.
            doHandleAddFreakingGameIo(this@MainViewModelDoHandleAddFreakingGame)
        }
        // Check data
        if (model.mListFreakingGame.isEmpty())
            // An empty list means no checkbox produced any item, so navigation is skipped.
            model.mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
        else
            model.mDirectMainScreenToFreakingGameScreen.call()
    }
}
