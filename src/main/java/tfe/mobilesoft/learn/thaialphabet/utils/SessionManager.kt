/*
 * Persists app settings and flags in the private "sessionManager" SharedPreferences file. Each
 * setter puts one key through a single editor created at construction and commits it straight
 * away. Each getter reads that key with a fixed default. Settings backed by enums are stored as
 * their raw Int or Long values, not as enum constants, so callers pass in and get back those
 * numbers.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {

    private var PRIVATE_MODE = Context.MODE_PRIVATE
    private val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    /**
     * Every setter reuses this one editor. Because each put is followed by commit, no change stays
     * pending between calls.
     */
    private val editor = pref.edit()

    init {
        editor.apply()
    }

    fun createLoginSession() {
        editor.putBoolean(IS_LOGIN, true)
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit()
    }

    fun isLoggedIn(): Boolean = pref.getBoolean(IS_LOGIN, false)

    fun setSoundGender(status: Boolean) {
        editor.putBoolean(SOUND_GENDER, status)
        editor.commit()
    }

    fun isSoundGender(): Boolean = pref.getBoolean(SOUND_GENDER, false)

    fun setFontType(status: Int) {
        editor.putInt(FONT_TYPE, status)
        editor.commit()
    }

    /**
     * When nothing is saved, this returns THAI_FONT_TYPE_10's value, 9.
     */
    fun isFontType(): Int = pref.getInt(FONT_TYPE, ThaiFontType.THAI_FONT_TYPE_10.value)

    fun setShuffleFlashcard(status: Boolean) {
        editor.putBoolean(SHUFFLE_FLASHCARD, status)
        editor.commit()
    }

    fun isShuffleFlashcard(): Boolean = pref.getBoolean(SHUFFLE_FLASHCARD, false)

    fun setQuizType(status: Int) {
        editor.putInt(QUIZ_TYPE, status)
        editor.commit()
    }

    fun isQuizType(): Int = pref.getInt(QUIZ_TYPE, QuizType.QUIZ_TYPE_LEVEL_1.value)

    fun setDifficultyQuiz(status: Long) {
        editor.putLong(DIFFICULTY_QUIZ, status)
        editor.commit()
    }

    /**
     * When nothing is saved, this returns LEVEL_EASY, 12000 ms.
     */
    fun isQuizDifficulty(): Long =
        pref.getLong(DIFFICULTY_QUIZ, QuizDifficultyLevel.LEVEL_EASY.value)

    fun setDifficultyFreaking(status: Long) {
        editor.putLong(DIFFICULTY_FREAKING, status)
        editor.commit()
    }

    fun isFreakingDifficulty(): Long =
        pref.getLong(DIFFICULTY_FREAKING, FreakingDifficultyLevel.LEVEL_EASY.value)

    fun setFreakingType(status: Int) {
        editor.putInt(FREAKING_TYPE, status)
        editor.commit()
    }

    fun isFreakingType(): Int = pref.getInt(FREAKING_TYPE, FreakingType.FREAKING_TYPE_LEVEL_1.value)

    /**
     * Called with no argument, this stores LEARNING_QUIZ's value, which is also the default
     * isLearningType returns.
     */
    fun setLearningType(learningType: Int = LearningType.LEARNING_QUIZ.value) {
        editor.putInt(LEARNING_TYPE, learningType)
        editor.commit()
    }

    fun isLearningType(): Int = pref.getInt(LEARNING_TYPE, LearningType.LEARNING_QUIZ.value)

    fun setClickRateApp(status: Boolean) {
        editor.putBoolean(IS_CLICK_RATE_APP, status)
        editor.commit()
    }

    fun isClickRateApp(): Boolean = pref.getBoolean(IS_CLICK_RATE_APP, false)

    /**
     * These key strings are the stored format. Renaming one leaves values saved under the old key
     * unread, so the getter returns its default instead.
     */
    companion object {
        private const val PREF_NAME = "sessionManager"
        private const val IS_LOGIN = "IsLoggedIn"
        private const val QUIZ_TYPE = "QuizType"
        private const val FREAKING_TYPE = "FreakingType"
        private const val DIFFICULTY_QUIZ = "DifficultyQuiz"
        private const val DIFFICULTY_FREAKING = "DifficultyFreaking"
        private const val SOUND_GENDER = "SoundGender"
        private const val FONT_TYPE = "FontType"
        private const val SHUFFLE_FLASHCARD = "ShuffleFlashcard"
        private const val LEARNING_TYPE = "LearningType"
        private const val IS_CLICK_RATE_APP = "IsClickRateApp"
    }
}
