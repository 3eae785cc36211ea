@file:JvmName("MainViewModelKt")

package tfe.mobilesoft.learn.thaialphabet.viewmodels

/**
 * A private file-level tag, visible only inside this file.
 */
private const val TAG = "MainViewModel"

/**
 * The Play chain of [MainViewModel]: each handler builds its list off the main thread through the
 * matching MainViewModelDoHandleAdd* step, then opens the screen or asks for a selection.
 */
internal suspend fun handleAddListFlashcard(model: MainViewModel, checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean, checkBoxShuffle: Boolean) =
    MainViewModelDoHandleAddListFlashcard(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4, checkBoxShuffle).execute()

internal suspend fun handleAddQuizOne(model: MainViewModel, checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean) =
    MainViewModelDoHandleAddQuizOne(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).execute()

internal suspend fun handleAddFreakingGame(model: MainViewModel, checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean) =
    MainViewModelDoHandleAddFreakingGame(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).execute()

/**
 * The IO steps: fill the view model's list from the flags held by the handler.
 */
internal fun MainViewModelDoHandleAddListFlashcardIo(handler: MainViewModelDoHandleAddListFlashcard) = with(handler) {
    MainViewModelAddListFlashcard(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).addFlashcards()
}

internal fun MainViewModelDoHandleAddQuizOneIo(handler: MainViewModelDoHandleAddQuizOne) = with(handler) {
    AddQuizOneTask(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).run()
}

internal fun MainViewModelDoHandleAddFreakingGameIo(handler: MainViewModelDoHandleAddFreakingGame) = with(handler) {
    FreakingGameFiller(model.mListFreakingGame, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).fill()
}
