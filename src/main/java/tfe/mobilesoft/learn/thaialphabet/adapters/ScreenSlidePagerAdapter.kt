/*
 * Feeds flashcard pages to a ViewPager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
 * on screen reaches the resumed state, and the others stop at started.
 */
package tfe.mobilesoft.learn.thaialphabet.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFlashcard
import tfe.mobilesoft.learn.thaialphabet.ui.flashcard.ScreenSlidePageFragment

/**
 * [FragmentStatePagerAdapter] that shows one flashcard page per item of [mLists].
 */
class ScreenSlidePagerAdapter(fm: FragmentManager,
                              private val mLists: ArrayList<AlphabetFlashcard>)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return mLists.size
    }

    /**
     * Builds a new fragment on each call, since the state adapter may destroy off-screen pages and
     * later ask for them again.
     */
    override fun getItem(position: Int): Fragment {
        val item = mLists[position]

        return ScreenSlidePageFragment.newInstance(item)
    }
}
