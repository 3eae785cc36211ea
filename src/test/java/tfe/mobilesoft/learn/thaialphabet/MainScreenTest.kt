/*
 * Robolectric tests of the main screen, each starting from `launchOnMain()` in `AppTest` and
 * reading results back through `destination`, `snackbar()`, `view()` and `session`. They cover
 * five cases: Play being refused when no group is ticked, Medium quiz difficulty being refused for
 * an unpaid user, the learning mode surviving a relaunch, About Us being reached through the
 * floating menu, and Rate and Mail depending on the active network.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tfe.mobilesoft.learn.thaialphabet.utils.LearningType
import tfe.mobilesoft.learn.thaialphabet.utils.QuizDifficultyLevel

class MainScreenTest : AppTest() {

    @Test
    fun playWithNoGroupTickedShowsTheMessageAndStays() {
        launchOnMain()
        click(R.id.btnPlay)
        // The snackbar shows up after the click, so the test waits for it; reading it at once
        // could give null.
        waitUntil { snackbar() != null }
        assertEquals(activity.getString(R.string.message_select_at_least_one_item), snackbar())
        // Still being on `mainFragment` shows that Play did not navigate anywhere.
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun anUnpaidUserChoosingQuizMediumStaysOnEasy() {
        launchOnMain()
        click(R.id.radioButtonQuizMedium)
        assertEquals(activity.getString(R.string.you_are_not_premium_or_pro), snackbar())
        // The refusal resets the radio group to Easy, and the next line checks that the stored
        // difficulty also stayed Easy.
        assertEquals(R.id.radioButtonQuizEasy, view<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId)
        assertEquals(QuizDifficultyLevel.LEVEL_EASY.value, session.isQuizDifficulty())
    }

    @Test
    fun theModeChoiceIsStoredAndRestored() {
        launchOnMain()
        click(R.id.radioButtonFlashcard)
        assertEquals(LearningType.LEARNING_FLASHCARD.value, session.isLearningType())
        // Choosing flashcard mode reveals the shuffle checkbox.
        assertEquals(View.VISIBLE, view<CheckBox>(R.id.cbShuffle).visibility)

        // A plain relaunch, read back from storage: flashcard stays selected, shuffle is shown and
        // the quiz difficulty group is hidden.
        launch()
        assertEquals(R.id.radioButtonFlashcard, view<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking).checkedRadioButtonId)
        assertEquals(View.VISIBLE, view<CheckBox>(R.id.cbShuffle).visibility)
        assertEquals(View.GONE, view<RadioGroup>(R.id.radioGroupDifficultyQuiz).visibility)
    }

    @Test
    fun aboutUsShowsTheVersion() {
        launchOnMain()
        click(R.id.baseFab)
        // Gives the menu time to open before its item is tapped.
        idle(500)
        click(R.id.llAboutUs)
        // The menu's closing animation runs on after the screen has left
        idle(500)
        assertEquals(R.id.nav_about_us, destination)
        assertEquals(activity.getString(R.string.version, "1.0"), text(R.id.tvVersion))
    }

    @Test
    fun rateAndMailNeedTheNetwork() {
        launchOnMain()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be put back once the offline case is checked.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        click(R.id.baseFab)
        click(R.id.llRateApp)
        assertEquals(activity.getString(R.string.network_unavailable), snackbar())
        // While offline, no activity is started, only the message is shown.
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        idle(500)
        click(R.id.baseFab)
        click(R.id.llSendMail)
        // The started activity carries the mail intent inside `EXTRA_INTENT`, as a chooser intent
        // does, so the recipients are read from that inner intent.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(activity.getString(R.string.mail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
