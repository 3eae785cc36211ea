/*
 * Holds the state behind the main screens and routes each Play request to a top-level handler: the
 * login session, the three play lists, and the events the screens observe. Each do* click method
 * launches a coroutine in viewModelScope, so its work is cancelled when the view model is cleared.
 * The handle* functions wrap the flags into a MainViewModelDoHandleAdd* object and await its
 * execute, while the *Io functions take such an object and read its model and flags to fill a
 * list. The lists are view model fields, so later steps and screens all see the same instances.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFlashcard
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFreaking
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetQuiz
import tfe.mobilesoft.learn.thaialphabet.ui.SingleLiveEvent
import tfe.mobilesoft.learn.thaialphabet.utils.InterstitialAds
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.SessionManager

/**
 * Used only by the log line in init.
 */
private const val TAG = "MainViewModel"

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * isLogin reads this session and doClickGOButtonIntroduceScreen writes to it.
     */
    val mSessionManager = SessionManager(application)

    /**
     * Sound requests are plain MutableLiveData, so a newly attached observer receives the last
     * value set.
     */
    var mPlaySoundLiveData = MutableLiveData<Int>()
    var mPlaySoundAndDisplayInterstitialLiveData = MutableLiveData<Int>()
    var mPlaySoundTrueOrFalseLiveData = MutableLiveData<Boolean>()
    var mShowUpgradeAppBottomSheetFragment = SingleLiveEvent<Unit>()
    var mSnackBarShortLiveData = SingleLiveEvent<Int>()
    var mSnackBarLongLiveData = SingleLiveEvent<Int>()
    var mToastShortLiveData = SingleLiveEvent<Any?>()
    var mShowInterstitialAd = SingleLiveEvent<Unit>()
    /**
     * Holds the type last passed to doDisplayInterstitialAds and is AFTER_EXIT_QUIZ before any
     * call.
     */
    var mTypeInterstitialAd = InterstitialAds.AFTER_EXIT_QUIZ

    /**
     * The lists are val, so their references never change; only their contents are filled by the
     * handlers below.
     */
    val mListFlashCard = ArrayList<AlphabetFlashcard>()
    val mListQuizOne = ArrayList<AlphabetQuiz>()
    val mListFreakingGame = ArrayList<AlphabetFreaking>()
    var mDirectMainScreenToFlashcardScreen = SingleLiveEvent<Unit>()
    var mDirectMainScreenToQuizOneScreen = SingleLiveEvent<Unit>()
    var mDirectMainScreenToFreakingGameScreen = SingleLiveEvent<Unit>()
    var mDirectIntroduceScreenToMainScreen = SingleLiveEvent<Unit>()

    /**
     * viewModelScope runs on the main dispatcher, so this logs once per view model creation, on
     * the main thread.
     */
    init {
        viewModelScope.launch {
            Logger.d("TAG:$TAG", "init")
        }
    }

    /**
     * Asks the session manager on every call instead of caching the answer.
     */
    fun isLogin(): Boolean = mSessionManager.isLoggedIn()

    fun doClickGOButtonIntroduceScreen() {
        viewModelScope.launch {
            // Store the login session off the main thread before navigating on.
            withContext(Dispatchers.IO) { mSessionManager.createLoginSession() }
            // Runs only after withContext returns, so navigation follows a stored session; if the
            // store throws or the scope is cancelled first, the event never fires.
            mDirectIntroduceScreenToMainScreen.call()
        }
    }

    /**
     * The parameter shadows the property, so this. is needed, and the type is set before call() so
     * it is already in place when the event fires.
     */
    fun doDisplayInterstitialAds(mTypeInterstitialAd: InterstitialAds) {
        this.mTypeInterstitialAd = mTypeInterstitialAd
        mShowInterstitialAd.call()
    }

    /**
     * Four consonant flags, four vowel flags and a shuffle flag; only the flashcard path takes
     * shuffle. Returns at once, while the list is filled later in the launched coroutine.
     */
    fun doHandleAddListFlashcard(checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean, checkBoxShuffle: Boolean) {
        viewModelScope.launch {
            handleAddListFlashcard(this@MainViewModel, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4, checkBoxShuffle)
        }
    }

    fun doHandleAddQuizOne(checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean) {
        viewModelScope.launch {
            handleAddQuizOne(this@MainViewModel, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4)
        }
    }

    fun doHandleAddFreakingGame(checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean) {
        viewModelScope.launch {
            handleAddFreakingGame(this@MainViewModel, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4)
        }
    }

}

/**
 * The handlers behind Play in [MainViewModel]: each builds its list off the main thread through
 * the matching MainViewModelDoHandleAdd* class, then opens the screen or asks for a selection.
 */
internal suspend fun handleAddListFlashcard(model: MainViewModel, checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean, checkBoxShuffle: Boolean) =
    MainViewModelDoHandleAddListFlashcard(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4, checkBoxShuffle).execute()

/**
 * Same delegation as the flashcard handler, without the shuffle flag.
 */
internal suspend fun handleAddQuizOne(model: MainViewModel, checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean) =
    MainViewModelDoHandleAddQuizOne(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).execute()

internal suspend fun handleAddFreakingGame(model: MainViewModel, checkBoxConsonant1: Boolean, checkBoxConsonant2: Boolean, checkBoxConsonant3: Boolean, checkBoxConsonant4: Boolean, checkBoxVowel1: Boolean, checkBoxVowel2: Boolean, checkBoxVowel3: Boolean, checkBoxVowel4: Boolean) =
    MainViewModelDoHandleAddFreakingGame(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).execute()

/**
 * The IO steps: fill the view model's list from the flags held by the handler.
 */
internal fun doHandleAddListFlashcardIo(handler: MainViewModelDoHandleAddListFlashcard) = with(handler) {
    // with(handler) lets model and the checkbox flags resolve as the handler's own members.
    MainViewModelAddListFlashcard(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).addFlashcards()
}

internal fun doHandleAddQuizOneIo(handler: MainViewModelDoHandleAddQuizOne) = with(handler) {
    // AddQuizOneTask receives the whole view model rather than a single list.
    AddQuizOneTask(model, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).run()
}

internal fun doHandleAddFreakingGameIo(handler: MainViewModelDoHandleAddFreakingGame) = with(handler) {
    // Unlike the other two, the filler gets only mListFreakingGame, so through its arguments it
    // cannot reach any other part of the view model.
    FreakingGameFiller(model.mListFreakingGame, checkBoxConsonant1, checkBoxConsonant2, checkBoxConsonant3, checkBoxConsonant4, checkBoxVowel1, checkBoxVowel2, checkBoxVowel3, checkBoxVowel4).fill()
}
