/*
 * Drives a flashcard session from start to finish. It picks flashcard mode with one consonant
 * group and one vowel group, plays, survives a recreate, pages through the cards and taps a sound.
 * It then exits to Main through the double back press and the yes/no confirmation.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import tfe.mobilesoft.learn.thaialphabet.ui.flashcard.ScreenSlidePageFragment

class FlashcardTest : AppTest() {

    /**
     * instantiateItem returns the fragment the adapter already holds for that position, which
     * gives the current card's page.
     */
    private fun page(pager: ViewPager) =
        pager.adapter!!.instantiateItem(pager, pager.currentItem) as ScreenSlidePageFragment

    @Test
    fun playInFlashcardModeOpensTheCardsAndExitReturnsToMain() {
        launchOnMain()
        click(R.id.radioButtonFlashcard)
        click(R.id.cbConsonant1)
        click(R.id.cbVowel1)
        click(R.id.btnPlay)
        waitUntil { destination == R.id.flashcardFragment }
        // A configuration change rebuilds the screen with the same cards
        recreate()

        val pager = view<ViewPager>(R.id.pager)
        // The two ticked groups give 19 cards, and the progress reads the position plus one over
        // the total.
        assertEquals(19, pager.adapter!!.count)
        assertEquals("1/19", text(R.id.tvProgress))
        assertEquals("ก", page(pager).requireView().findViewById<TextView>(R.id.tv_symbol_consonant).text.toString())

        // Moving to index 1 makes the progress read 2/19.
        pager.currentItem = 1
        idle()
        assertEquals("2/19", text(R.id.tvProgress))
        page(pager).requireView().findViewById<View>(R.id.frameLayoutSound).performClick()
        // Reads the posted sound id without playing it, which checks that the card posts its own
        // sound.
        assertEquals(R.raw.c_2, activity.mMainViewModel.mPlaySoundLiveData.value)

        // Back twice, then OK
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back press only warns; the second opens the yes/no dialog.
        assertEquals(activity.getString(R.string.double_click_back), ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        confirmYes()
        // Polled, because the return to Main arrives after more looper tasks.
        waitUntil { destination == R.id.mainFragment }
    }
}
