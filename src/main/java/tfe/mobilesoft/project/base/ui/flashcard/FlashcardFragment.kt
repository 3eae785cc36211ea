/*
 * Shows a swipeable deck of flashcards held in the main view model, with a position counter, a
 * banner ad and an upgrade button that are hidden for premium users, and a confirmed exit flow.
 * Both the back arrow and a second back press feed one event on the flashcard view model. Its
 * observer shows the yes/no dialog, and the yes path requests an interstitial, fires the
 * remove-listener event and detaches click listeners. Setup runs in onActivityCreated, once the
 * binding exists. onDestroy empties the shared card list unless the activity is only changing
 * configuration.
 */
package tfe.mobilesoft.project.base.ui.flashcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.adapters.ScreenSlidePagerAdapter
import tfe.mobilesoft.project.base.databinding.FragmentFlashcardBinding
import tfe.mobilesoft.project.base.ui.base.BaseAdsBannerFragment
import tfe.mobilesoft.project.base.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.project.base.utils.InterstitialAds
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.viewmodels.FlashcardViewModel

class FlashcardFragment : BaseAdsBannerFragment<FragmentFlashcardBinding>(),
    View.OnClickListener {
    private val TAG = "FlashcardFrag"
    private val mFlashcardViewModel: FlashcardViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The counter starts at the first card, so a 10-card list reads "1/10", and an empty list
        // reads "1/0".
        updateTextViewProgress(1, mMainViewModel.mListFlashCard.size)

        // Instantiate a PagerAdapter for the ViewPager.
        val mPagerAdapter =
            ScreenSlidePagerAdapter(childFragmentManager, mMainViewModel.mListFlashCard)

        binding.pager.adapter = mPagerAdapter
        // Keeps three pages on each side of the current card alive, so nearby cards are not
        // rebuilt on every swipe.
        binding.pager.offscreenPageLimit = 3
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // ViewPager positions are zero-based, so the third card (position 2) shows as 3 of
                // the total.
                updateTextViewProgress(position + 1, mMainViewModel.mListFlashCard.size)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Either a lifetime purchase or a subscription counts as premium.
        if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp()) {
            updateUIForPremiumVersion(true)
        } else {
            updateUIForPremiumVersion(false)
        }

        mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.observe(viewLifecycleOwner) {
            val ft = childFragmentManager.beginTransaction()
            // Any dialog already shown under the same tag is removed in the same transaction, so
            // repeated events replace it instead of stacking copies.
            val prev = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            val confirmOpenUrlDialog = YesNoDialogFragment.newInstance(R.string.exit_flashcard)
            confirmOpenUrlDialog.setOnYesNoDialogFragmentInteraction {
                Logger.d("HR:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_FLASHCARD)
                mFlashcardViewModel.mRemoveListenerViewChildLiveData.call()
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
            }
            confirmOpenUrlDialog.show(
                ft, YesNoDialogFragment::class.java.name
            )
        }

        listenToViews(
            this,
            binding.llBackArrow,
            binding.btnGoPremium
        )
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Logger.d("HR:$TAG", "onBackPressedDispatcher.addCallback")
                    // A second press while the flag is still set opens the exit confirmation
                    // instead of leaving the screen.
                    if (mDoubleBackToExitPressedOnce) {
                        mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
                        return
                    }
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true

                    // The flag is cleared 2000 ms after the first press. Presses at 0 and 1500 ms
                    // open the dialog, but a second press at 2500 ms only shows the toast again.
                    Looper.myLooper()?.let {
                        Handler(it).postDelayed({
                            mDoubleBackToExitPressedOnce = false
                        }, 2000)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // The shared flashcard list lives in the main view model and outlives this screen, so it
        // is emptied here, unless for a configuration change, to avoid carrying cards into the
        // next session.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListFlashCard.clear()
        super.onDestroy()
    }


    override fun findIdOfAdView(view: View) {
        // The view argument is not used, because the ad view is taken from the binding.
        mAdView = binding.adView
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) {
            // The visibility checks skip writes when the state already matches. Banner ads are
            // initialised only on the non-premium path.
            if (binding.adView.visibility != View.GONE) {
                binding.adView.visibility = View.GONE
            }
            if (binding.btnGoPremium.visibility != View.GONE) {
                binding.btnGoPremium.visibility = View.GONE
            }
        } else {
            if (binding.adView.visibility != View.VISIBLE) {
                binding.adView.visibility = View.VISIBLE
            }
            if (binding.btnGoPremium.visibility != View.VISIBLE) {
                binding.btnGoPremium.visibility = View.VISIBLE
            }
            initBannerAds()
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFlashcardBinding.inflate(inflater, container, false)


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llBackArrow -> {
                mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // Debounces the upgrade button. After an accepted click at 1000 ms, a click at
                // 1500 ms is ignored (500 < 700), while one at 1800 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) return
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
        }
    }

    /**
     * Despite its name, percent receives the 1-based card position. The text is position, then the
     * separator string resource, then the total.
     */
    private fun updateTextViewProgress(percent: Int, total: Int) {
        binding.tvProgress.text =
            StringBuilder().append("$percent").append(getString(R.string.separator))
                .append("$total")
    }

    /**
     * Detaches the click listeners that listenToViews attached to the same two views, so they no
     * longer react once exit is confirmed.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        removeListenToViews(
            binding.llBackArrow,
            binding.btnGoPremium
        )
    }
}
