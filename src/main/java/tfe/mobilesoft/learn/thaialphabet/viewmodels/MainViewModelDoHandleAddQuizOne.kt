package tfe.mobilesoft.learn.thaialphabet.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tfe.mobilesoft.learn.thaialphabet.R

/**
 * Builds the quiz list on the IO dispatcher, then opens the quiz screen
 * or asks the user to select at least one item.
 */
internal class MainViewModelDoHandleAddQuizOne(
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
     * The list is checked only after the IO block has finished building it.
     */
    suspend fun execute() {
        // Build data
        withContext(Dispatchers.IO) {
            // The IO step is relied on to fill mListQuizOne from the checkbox flags here.
            doHandleAddQuizOneIo(this@MainViewModelDoHandleAddQuizOne)
        }
        // Check data
        if (model.mListQuizOne.isEmpty())
            // Setting value, not postValue, requires that this runs on the main thread.
            model.mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
        else
            model.mDirectMainScreenToQuizOneScreen.call()
    }
}
