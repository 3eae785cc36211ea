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
import tfe.mobilesoft.project.base.utils.InterstitialAds
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.SessionManager

/**
 * Shared view model for the main flow. It holds session state, the selected card lists and the
 * events that drive navigation, sounds and ads.
 */
class MainViewModel(application: Application, private val tdr: TrivialDriveRepository) :
    AndroidViewModel(application) {

    private val TAG = "MainViewModel"

    init {
        viewModelScope.launch {
            Logger.d("HR:" + TAG, "init")
        }
    }

    class MainViewModelFactory(
        private val application: Application,
        private val trivialDriveRepository: TrivialDriveRepository
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast is preceded by the isAssignableFrom check on the requested class.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This factory builds only MainViewModel, or a class it can be assigned to. Any other
            // requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
                return MainViewModel(application, trivialDriveRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    val mSessionManager: SessionManager = SessionManager(application)
    /**
     * The sound values use plain MutableLiveData, so a newly attached observer receives the last
     * value set. The SingleLiveEvent fields below are used for one-shot navigation, snackbar,
     * toast and ad events.
     */
    var mPlaySoundLiveData: MutableLiveData<Int> = MutableLiveData()
    var mPlaySoundLiveDataWithoutDelay: MutableLiveData<Int> = MutableLiveData()
    var mPlaySoundAndDisplayInterstitialLiveData: MutableLiveData<Int> = MutableLiveData()
    var mPlaySoundTrueOrFalseLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mShowUpgradeAppBottomSheetFragment: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mSnackBarShortLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mSnackBarLongLiveData: SingleLiveEvent<Int> = SingleLiveEvent()
    var mToastShortLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    var mShowInterstitialAd: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mRequestLoadRewardAd: SingleLiveEvent<Unit> = SingleLiveEvent()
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
        // Billing lifecycle handling belongs to the repository. The view model only passes its
        // observer on for the caller to register.
        return this.tdr.getBillingLifecycleObserver()
    }
    /**
     * Collection of flash cards displayed during the current session.
     */
    val mListFlashCard: ArrayList<AlphabetFlashcard?> = ArrayList<AlphabetFlashcard?>()
    /**
     * These lists are filled by the work functions on the IO dispatcher and read on the main
     * thread after withContext returns. Their contents persist across calls for the lifetime of
     * this view model.
     */
    val mListQuizOneSound: ArrayList<AlphabetQuizOneSound?> = ArrayList<AlphabetQuizOneSound?>()
    val mListFreakingOneSound: ArrayList<AlphabetFreakingOneSound?> =
        ArrayList<AlphabetFreakingOneSound?>()


    // HANDLE BUTTON CLICK
    var mDirectIntroduceScreenToMainScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToFlashcardScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToQuizOneSoundScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToFreakingOneSoundScreen: SingleLiveEvent<Unit> = SingleLiveEvent()

    var mDirectMainScreenToSettingScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    var mDirectMainScreenToReferenceChartScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    fun doClickGOButtonIntroduceScreen() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                introduceScreenWork(this@MainViewModel)
            }
            // The navigation event fires only after introduceScreenWork has completed on the IO
            // dispatcher.
            mDirectIntroduceScreenToMainScreen.call()
        }
    }

    fun isLogin(): Boolean {
        return mSessionManager.isLoggedIn()
    }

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
            // This check runs on the main thread only after freakingGameWork has finished on the
            // IO dispatcher, so the list it reads is the one that work produced. An empty list
            // shows a snackbar instead of opening the screen.
            if (mListFreakingOneSound.isEmpty()) {
                mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
            } else {
                mDirectMainScreenToFreakingOneSoundScreen.call()
            }
        }
    }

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
            // The quiz list is read after quizOneWork returns from the IO dispatcher. When it is
            // empty, the user is prompted to select an item and no navigation happens.
            if (mListQuizOneSound.isEmpty()) {
                mSnackBarShortLiveData.setValue(R.string.message_select_at_least_one_item)
            } else {
                mDirectMainScreenToQuizOneSoundScreen.call()
            }
        }
    }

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
                // Shuffling happens only for a non-empty list and before the navigation event, so
                // the flashcard screen sees the shuffled order. The shuffle is not passed to
                // flashcardWork; it is applied here on the main thread after that work completes.
                if (checkBoxShuffle) Collections.shuffle(mListFlashCard)
                mDirectMainScreenToFlashcardScreen.call()
            }
        }
    }

    fun doDisplayInterstitialAds(typeInterstitialAd: InterstitialAds) {
        // The ad type is stored before the event fires, so an observer reacting to
        // mShowInterstitialAd reads the type for this request.
        mTypeInterstitialAd = typeInterstitialAd
        mShowInterstitialAd.call()
    }

    fun handleOnFinishRewardVideo() {
        viewModelScope.launch {
            // The star is recorded in the session before the animation and audio events fire.
            mSessionManager.setWatchRewardVideoGetStar()
            mPlayAnimationGetStar.call()
            mPlayRewardAdAudio.call()
        }
    }
}
