/*
 * Opens the reference chart from Main and checks several things in turn: the four tab titles and
 * each tab's cell count, the first consonant cell's symbol and class, and that tapping the cell
 * posts its sound. It also checks that the tenth tap switches the interstitial type without
 * leaving the chart, that a long press copies the symbol and shows a toast, and that the up arrow
 * returns to Main.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import tfe.mobilesoft.learn.thaialphabet.adapters.ViewPagerTabAdapter
import tfe.mobilesoft.learn.thaialphabet.utils.InterstitialAds
import tfe.mobilesoft.learn.thaialphabet.utils.countClickToShowInterstitialAds

class ReferenceChartTest : AppTest() {

    @Test
    fun theFourTabsAreFilledAndACellSoundsAndCopies() {
        launchOnMain()
        click(R.id.tvReference)
        assertEquals(R.id.referenceChartFragment, destination)
        waitUntil { view<TabLayout>(R.id.tabs).tabCount == 4 }
        val tabs = view<TabLayout>(R.id.tabs)
        assertEquals(listOf("Consonants", "Vowels", "Tone", "Number"), (0..3).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = view<ViewPager>(R.id.viewpager)
        // Each tab is selected and idled so that its fragment has a view; only then can the tab's
        // recycler and item count be read.
        val sizes = (0..3).map { tab ->
            pager.currentItem = tab
            idle()
            (pager.adapter as ViewPagerTabAdapter).getItem(tab).requireView()
                .findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount
        }
        // Cell counts per tab, in tab order: consonants, vowels, tone, number.
        assertEquals(listOf(44, 32, 4, 42), sizes)

        pager.currentItem = 0
        // Idling after returning to tab 0 lets its cells be laid out. Otherwise
        // `findViewHolderForAdapterPosition(0)` could be null and the `!!` would throw.
        idle(100)
        val grid = (pager.adapter as ViewPagerTabAdapter).getItem(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ก", first.findViewById<TextView>(R.id.tv_symbol).text.toString())
        assertEquals(activity.getString(R.string.consonant_class_mid), first.findViewById<TextView>(R.id.tv_class).text.toString())

        // The tap counter is shared, so it is reset to make this count start from zero.
        countClickToShowInterstitialAds = 0
        first.performClick()
        // A tap posts the cell's raw sound id to the view model.
        assertEquals(R.raw.c_1, activity.mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value)
        // Every tenth tap asks for an interstitial, after which the charts stay
        repeat(8) { first.performClick() }
        idle()
        // Taps 1 to 9 (one, then eight more) leave the type at `AFTER_EXIT_QUIZ`.
        assertEquals(InterstitialAds.AFTER_EXIT_QUIZ, activity.mMainViewModel.mTypeInterstitialAd)
        first.performClick()
        idle()
        // The tenth tap sets it to `CLICK_REFERENCE_CHART`.
        assertEquals(InterstitialAds.CLICK_REFERENCE_CHART, activity.mMainViewModel.mTypeInterstitialAd)
        assertEquals(R.id.referenceChartFragment, destination)
        first.performLongClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ก", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The toast text is the copied message with the symbol appended directly, with no
        // separator.
        assertEquals(activity.getString(R.string.copied_to_clip_board) + "ก", ShadowToast.getTextOfLatestToast())

        // The toolbar's up arrow returns to Main
        upArrow()
        idle()
        assertEquals(R.id.mainFragment, destination)
    }
}
