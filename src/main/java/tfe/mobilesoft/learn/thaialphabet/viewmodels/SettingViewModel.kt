/*
 * Reads each stored setting once from SessionManager when the view model is created and publishes
 * it through its own MutableLiveData, so the Settings screen observes the current values. Nothing
 * here writes changes back to the session store.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.SessionManager

/**
 * Exposes the stored settings as live data for the Settings screen
 */
class SettingViewModel(
        application: Application
) : AndroidViewModel(application)
{
    val mSessionManager = SessionManager(application)

    val mShuffleFlashcardLiveData = MutableLiveData<Boolean>()

    /**
     * Difficulty values are Long while the type values are Int, matching what the session getters
     * return.
     */
    val mDifficultyQuizLiveData = MutableLiveData<Long>()
    val mDifficultyFreakingLiveData = MutableLiveData<Long>()

    val mQuizTypeLiveData = MutableLiveData<Int>()
    val mFreakingTypeLiveData = MutableLiveData<Int>()
    val mFontTypeLiveData = MutableLiveData<Int>()

    val mLearningTypeLiveData = MutableLiveData<Int>()

    /**
     * Values are assigned through value (setValue), so the view model must be created on the main
     * thread, or LiveData throws.
     */
    init {
        Logger.d("TAG:SettingViewModel", "init")
        // Prepare values
        mShuffleFlashcardLiveData.value = mSessionManager.isShuffleFlashcard()
        mDifficultyQuizLiveData.value = mSessionManager.isQuizDifficulty()
        mDifficultyFreakingLiveData.value = mSessionManager.isFreakingDifficulty()
        mQuizTypeLiveData.value = mSessionManager.isQuizType()
        mFreakingTypeLiveData.value = mSessionManager.isFreakingType()
        mFontTypeLiveData.value = mSessionManager.isFontType()
        mLearningTypeLiveData.value = mSessionManager.isLearningType()
    }
}
