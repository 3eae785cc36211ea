/*
 * Shows the activity's flashcard list as swipeable pages with a running "position of total"
 * counter, and lets the user leave through a yes/no confirmation. Page count and progress both
 * read mMainViewModel.mListFlashCard, so that list must be filled before onActivityCreated runs.
 * Billing LiveData drives whether the upgrade button and banner ad are shown. The back arrow and a
 * second back press both trigger the same FlashcardViewModel event, whose observer builds the exit
 * dialog. Confirming the dialog asks for an interstitial ad and detaches this screen's click
 * listeners.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.flashcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.adapters.ScreenSlidePagerAdapter
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsBannerFragment
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.learn.thaialphabet.utils.InterstitialAds
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.learn.thaialphabet.viewmodels.FlashcardViewModel

private const val TAG = "FlashcardFrag"

/**
 * These look the view up on every access through requireView(), so they throw if used before
 * onCreateView or after the view is destroyed.
 */
private val FlashcardFragment.btnGoPremium: View get() = requireView().findViewById(R.id.btnGoPremium)
private val FlashcardFragment.llBackArrow: View get() = requireView().findViewById(R.id.llBackArrow)

class FlashcardFragment :
        BaseAdsBannerFragment(),
        View.OnClickListener {
    // Scoped to the activity, so its events reach any other fragment of the same activity that
    // observes them.
    private val mFlashcardViewModel by activityViewModels<FlashcardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_flashcard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroy() {
        // The shared flashcard list lives in the activity-scoped view model. It is cleared only
        // when this fragment is destroyed for good, not for a configuration change, so the pager
        // and the progress text both read the full list for the whole life of the screen.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListFlashCard.clear()

        super.onDestroy()
    }

    override fun findIdOfAdView(view: View) {
        mAdView = view.findViewById(R.id.adView)
    }

    // The branch is picked by isProOrPremiumOrBothVersion(), not by the argument, so a pro and a
    // premium update give the same layout for the same entitlement state.
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (btnGoPremium.visibility != View.GONE)
                btnGoPremium.visibility = View.GONE

            // mAdView may still be null if findIdOfAdView has not run yet, and is then skipped.
            if (mAdView != null && mAdView?.visibility != View.GONE)
                mAdView?.visibility = View.GONE
        } else {
            if (btnGoPremium.visibility != View.VISIBLE)
                btnGoPremium.visibility = View.VISIBLE

            if (mAdView != null && mAdView?.visibility != View.VISIBLE)
                mAdView?.visibility = View.VISIBLE
        }
    }

    // Same rule as updateUIForPremiumVersion, so either billing stream ends with one consistent
    // button and ad state.
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (btnGoPremium.visibility != View.GONE)
                btnGoPremium.visibility = View.GONE

            if (mAdView != null && mAdView?.visibility != View.GONE)
                mAdView?.visibility = View.GONE
        } else {
            if (btnGoPremium.visibility != View.VISIBLE)
                btnGoPremium.visibility = View.VISIBLE

            if (mAdView != null && mAdView?.visibility != View.VISIBLE)
                mAdView?.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The counter starts at page 1 before any swipe; with an empty list it reads 1 and 0.
        updateTextViewProgress(1, mMainViewModel.mListFlashCard.size)

        // Set up the adapter
        val pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, mMainViewModel.mListFlashCard)

        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        pager.adapter = pagerAdapter
        // Three pages on each side of the current one stay alive, so quick swipes do not rebuild
        // card fragments.
        pager.offscreenPageLimit = 3
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position is zero-based, so with 10 cards, selecting position 2 shows 3 and 10.
            override fun onPageSelected(position: Int) {
                updateTextViewProgress(position + 1, mMainViewModel.mListFlashCard.size)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // A null entitlement record is handled as not entitled.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, { car ->
            Logger.d("TAG:$TAG", "mBillingViewModel.premiumCarLiveData.observe")
            car?.let {
                updateUIForPremiumVersion(car.entitled)
            } ?: run {
                updateUIForPremiumVersion(false)
            }
        })

        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, { car ->
            Logger.d("TAG:$TAG", "mBillingViewModel.proCarLiveData.observe")
            car?.let {
                updateUIForProVersion(car.entitled)
            } ?: run {
                updateUIForProVersion(false)
            }
        })

        // Runs after both observers are registered, so their first values and the banner setup
        // happen in the same pass.
        checkProOrPremiumVersionAndInitBannerAds()

        mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.observe(viewLifecycleOwner, {
            // Any YesNoDialogFragment already under this tag is removed first, in the transaction
            // that shows the new one, so repeated exit requests leave one dialog on screen.
            val ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }

            val yesNoDialogFragment = YesNoDialogFragment.newInstance(R.string.exit_flashcard)

            // Runs only on Yes; No leaves the flashcards open.
            yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                Logger.d("TAG:$TAG", "onYesNoDialogFragmentInteraction -> YES")

                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_FLASHCARD)
                mFlashcardViewModel.mRemoveListenerViewChildLiveData.call()

                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
            }

            // Uses the class name as the tag, matching the lookup above that removes an earlier
            // dialog.
            yesNoDialogFragment.show(ft, YesNoDialogFragment::class.java.name)
        })

        listenToViews(
                        llBackArrow,
                        btnGoPremium)

        // A second back press within 2 seconds asks to confirm leaving the flashcards
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.d("TAG:$TAG", "onBackPressedDispatcher.addCallback")

                // The flag is set by the first press below and cleared 2000 ms later, so only a
                // second press inside that window opens the dialog.
                if (mDoubleBackToExitPressedOnce) {
                    mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
                } else {
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back

                    mDoubleBackToExitPressedOnce = true
                    // Posts on the main looper here, because back callbacks run on the UI thread;
                    // if myLooper() were null the flag would never reset.
                    Looper.myLooper()?.let {
                        Handler(it).postDelayed(object : Runnable {
                            override fun run() {
                                mDoubleBackToExitPressedOnce = false
                            }
                        }, 2000)
                    }
                }

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llBackArrow -> {
                mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
            }

            R.id.btnGoPremium -> {
                // Taps closer together than DELAY_CLICK_BUTTON_PURCHASE ms are dropped. With a
                // delay of 1000, a tap at 5000 and one at 5600 open the upgrade sheet once, and
                // one at 6100 opens it again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) return
                mLastClickTime = SystemClock.elapsedRealtime()

                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }

            else -> {
            }
        }
    }

    private fun updateTextViewProgress(currentPosition: Int, totalSize: Int) {
        // Builds current, then the separator string, then total, for example 3, separator, 10.
        requireView().findViewById<TextView>(R.id.tvProgress).text = "$currentPosition${getString(R.string.separator)}$totalSize"
    }

    // Undoes listenToViews on the same two views, so no further taps reach onClick once exit is
    // confirmed.
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        removeListenToViews(requireView().findViewById(R.id.llBackArrow),
                                requireView().findViewById(R.id.btnGoPremium))
    }

}
