/*
 * Runs a timed one-sound quiz: a child navigation host shows one item of the shared list at a
 * time, and this parent keeps the question counter, a countdown progress bar, the banner and
 * premium UI, and the exit, result and review dialogs. Each round starts a CountDownTimer whose
 * finish fires mGotoNextGameLiveData. Its observer advances mCount, then either sends the child to
 * the next item or, past the last one, scores the list and shows the result dialog. The list and
 * counter live in two activity-scoped view models, so they outlive this fragment's views and are
 * reset on teardown. The timer starts on view creation, stops on pause, and starts over on resume
 * or on each new question.
 */
package tfe.mobilesoft.project.base.ui.freaking_game_one_sound

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import java.util.Collections
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.databinding.FragmentQuizFreakingParentBinding
import tfe.mobilesoft.project.base.ui.base.BaseActivity
import tfe.mobilesoft.project.base.ui.base.BaseAdsBannerFragment
import tfe.mobilesoft.project.base.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.project.base.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.project.base.utils.InterstitialAds
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.isNetworkAvailable
import tfe.mobilesoft.project.base.viewmodels.QuizFreakingViewModel

// ---------------------------------------------------------------------------------------------
class FreakingOneSoundFragment: BaseAdsBannerFragment<FragmentQuizFreakingParentBinding>(), View.OnClickListener {
    // -----------------------------------------------------------------------------------------
    private val TAG = "FreakingOneFrag"
    // -----------------------------------------------------------------------------------------
    private val mQuizFreakingVM by activityViewModels<QuizFreakingViewModel>()
    // -----------------------------------------------------------------------------------------
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Round length in milliseconds, read once from the session. It is both the timer duration and
     * the progress bar max, so a value of 10000 fills the bar over 10 s.
     */
    private val mDifficulty: Long by lazy { mMainViewModel.mSessionManager.isFreakingDifficulty }
    /**
     * Milliseconds elapsed in the current round. It stays -1 until the first timer tick, and
     * onResume uses that to tell a fresh start from a return.
     */
    private var mProgress = -1
    // -----------------------------------------------------------------------------------------
    private val mAnimationAlpha by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha) }
    // ---------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    // -----------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("HR:$TAG", "onViewCreated")
        // goto the child fragment
        try {
            // The cast or the [0] lookup throws when the nav host is missing or the list is empty;
            // the catch then navigates up instead of showing a question.
            val navHost = childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment
            // setGraph opens the child graph with the first list item as its argument. Later items
            // are passed by navigate under the same bundle key.
            navHost.navController.setGraph(R.navigation.mobile_navigation_freaking_one_sound, bundleOf("tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_FREAKING" to mMainViewModel.mListFreakingOneSound[0]))
        } catch (e: Exception) {
            findNavController().navigateUp()
        }
        initProgressBar()
        mAdView = view.findViewById(R.id.adView)
        updateTextViewProgress(mQuizFreakingVM.mCount + 1, mMainViewModel.mListFreakingOneSound.size)
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisUntilFinished: Long) {
                // This is elapsed time, not remaining time: with mDifficulty 10000 and 7500 ms
                // left, the bar shows 2500 of 10000, so it fills as time runs out.
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                binding.progressBar.progress = mProgress
            }
            override fun onFinish() {
                Logger.d("HR:$TAG", "CountDownTimer : onFinish")
                // On timeout the sound flag is set to false first, then the next-game event fires,
                // and its observer moves to the next item or to the result.
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mQuizFreakingVM.mGotoNextGameLiveData.call()
            }
        }.start()
    }
    // -----------------------------------------------------------------------------------------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("HR:$TAG", "onActivityCreated")
        // Premium means either a lifetime or a subscription purchase; either one hides the banner
        // and the upgrade button.
        if (mMainViewModel.mSessionManager.isLifetimeApp || mMainViewModel.mSessionManager.isSubscriptionApp) {
            updateUIForPremiumVersion(true)
        } else {
            updateUIForPremiumVersion(false)
        }
        // ---------------------------------------------------------------------------------------
        mQuizFreakingVM.mGotoNextGameLiveData.observe(viewLifecycleOwner, {
            // Each next-game event, from the timer or elsewhere, advances exactly one question.
            clickSelectAnswerAndGoToNextQuestion()
        })
        // ---------------------------------------------------------------------------------------
        mQuizFreakingVM.mShowResultDialogFragment.observe(viewLifecycleOwner,{ score->
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            // Removing an earlier dialog with the same tag in the same transaction keeps at most
            // one result dialog attached.
            val prevResultDialogDialog: Fragment? = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
            prevResultDialogDialog?.let { ft.remove(it) }
            val resultDialogDialog = ResultDialogFragment.newInstance(score, mMainViewModel.mListFreakingOneSound.size)
            // Exit asks for an interstitial, tears down the timer and listeners, and then tells
            // the child to drop its listeners.
            resultDialogDialog.setOnClickExit {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizFreakingVM.mRemoveListenerViewChildLiveData.call()
            }
            // Retake reshuffles and restarts from the first item without leaving this fragment.
            resultDialogDialog.setOnClickRetake {
                resetGame()
            }
            resultDialogDialog.show(ft, ResultDialogFragment::class.java.name)
        })
        // ---------------------------------------------------------------------------------------
        mQuizFreakingVM.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner,{
            Logger.d("HR:$TAG", "mShowReviewDialogFragment.observe")
            val confirmReviewDialogFragment = childFragmentManager.beginTransaction()
            // The review and exit dialogs share the YesNoDialogFragment tag, so showing one
            // removes the other if it is already showing.
            val prevConfirmReviewDialogFragment: Fragment? = childFragmentManager.findFragmentByTag(
                YesNoDialogFragment::class.java.name)
            prevConfirmReviewDialogFragment?.let { confirmReviewDialogFragment.remove(it) }
            val yesNoDialogFragment  = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            yesNoDialogFragment.setOnYesNoDialogFragmentInteraction {
                Logger.d("HR:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.mSessionManager.isClickRateApp = true  // user never see this dialog again
                (yesNoDialogFragment.requireActivity() as BaseActivity).rateApp(packageName = yesNoDialogFragment.requireActivity().packageName)
            }
            yesNoDialogFragment.show(confirmReviewDialogFragment, YesNoDialogFragment::class.java.name)
        })
        // ---------------------------------------------------------------------------------------
        mQuizFreakingVM.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner,{
            val confirmExitQuizDialogFragment = childFragmentManager.beginTransaction()
            val prevConfirmExitQuizDialogFragment: Fragment? = childFragmentManager.findFragmentByTag(
                YesNoDialogFragment::class.java.name)
            prevConfirmExitQuizDialogFragment?.let { confirmExitQuizDialogFragment.remove(it) }
            val yesNoDialogFragment  = YesNoDialogFragment.newInstance(R.string.exit_freaking)
            yesNoDialogFragment.setOnYesNoDialogFragmentInteraction{
                Logger.d("HR:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizFreakingVM.mRemoveListenerViewChildLiveData.call()
            }
            yesNoDialogFragment.show(confirmExitQuizDialogFragment, YesNoDialogFragment::class.java.name)
        })
        // ---------------------------------------------------------------------------------------
        listenToViews( this, binding.llBackArrow, binding.btnGoPremium )
        // ---------------------------------------------------------------------------------------
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Two back presses within 2000 ms open the exit confirmation. A single press only
                // shows a toast and arms the flag.
                if (mDoubleBackToExitPressedOnce) {
                    mQuizFreakingVM.mShowConfirmExitQuizDialogFragment.call()
                    return
                }
                mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                mDoubleBackToExitPressedOnce = true
                // The delayed reset is posted to the looper of the thread handling the back press,
                // and it clears the flag after 2000 ms.
                Looper.myLooper()?.let { looper ->
                    Handler(looper).postDelayed({ mDoubleBackToExitPressedOnce = false }, 2000)
                }
            }
        }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view and back
        // handling goes back to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
    // -----------------------------------------------------------------------------------------
    // The protocol is timer pause / timer resume in this quiz freaking.
    override fun onPause() {
        super.onPause()
        // cancel drops the remaining time. CountDownTimer keeps no paused position, so onResume
        // starts the round over from the full duration.
        mCountDownTimer?.cancel()
    }
    // -----------------------------------------------------------------------------------------
    override fun onDestroy() {
        // The shared list and counter live in activity-scoped view models, so they are cleared
        // here to keep a later game from reusing them; a configuration change keeps the list.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListFreakingOneSound.clear()
        // The counter is zeroed in every case, including a configuration change, so the question
        // number shown starts again at 1.
        mQuizFreakingVM.mCount = 0
        super.onDestroy()
    }
    // -----------------------------------------------------------------------------------------
    override fun onDestroyView() {
        Logger.d("HR:$TAG", "onDestroyView")
        // This stops and nulls the timer before the binding goes away, so no tick or finish
        // reaches a destroyed view.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()

        super.onDestroyView()
    }
    // -----------------------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        Logger.d("HR:$TAG", "onResume")
        val resultDialogDialog = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
        // The restart is skipped while the result dialog is up, because the game is over. It is
        // also skipped before the first tick, because onViewCreated has already started the timer.
        // start() always begins from the full duration.
        if (resultDialogDialog == null && mProgress != -1) {
            mCountDownTimer?.start()
        }
    }
    // -----------------------------------------------------------------------------------------
    override fun findIdOfAdView(view: View) {
        // This is the same banner view that onViewCreated finds with findViewById, taken here from
        // the binding instead.
        mAdView = binding.adView
    }
    // -----------------------------------------------------------------------------------------
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) {
            // Visibility is only written when it differs, and the banner is only initialised on
            // the non-premium branch.
            if (binding.adView.visibility != View.GONE) binding.adView.visibility = View.GONE
            if (binding.btnGoPremium.visibility != View.GONE) binding.btnGoPremium.visibility = View.GONE
        } else {
            if (binding.adView.visibility != View.VISIBLE) binding.adView.visibility = View.VISIBLE
            initBannerAds()
            if (binding.btnGoPremium.visibility != View.VISIBLE) binding.btnGoPremium.visibility = View.VISIBLE
        }
    }
    // ---------------------------------------------------------------------------------------------
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuizFreakingParentBinding {
        return FragmentQuizFreakingParentBinding.inflate(inflater, container, false)
    }
    // ---------------------------------------------------------------------------------------------
    override fun onClick(v: View?) {
        v?.id?.let { id ->
            when (id) {
                R.id.btnGoPremium -> {
                    // Taps on the upgrade button less than 700 ms apart are ignored, so the bottom
                    // sheet is not requested twice.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 700) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
                }
                R.id.llBackArrow -> {
                    // The back arrow skips the double-press step and asks for confirmation
                    // directly.
                    mQuizFreakingVM.mShowConfirmExitQuizDialogFragment.call()
                }
            }
        }
    }
    // ---------------------------------------------------------------------------------------------
    private fun resetGame() {
        // The shuffle reorders the shared list in place, so every following question uses the same
        // reordered list.
        Collections.shuffle(mMainViewModel.mListFreakingOneSound)
        mQuizFreakingVM.mCount = 0
        // The child is replaced with the first shuffled item, then the counter text, bar animation
        // and timer restart as they do for any new question.
        val navHost = childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.action_replace_freaking_child, bundleOf("tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_FREAKING" to mMainViewModel.mListFreakingOneSound[mQuizFreakingVM.mCount]))
        updateTextViewProgress(mQuizFreakingVM.mCount + 1, mMainViewModel.mListFreakingOneSound.size)
        binding.progressBar.startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }
    // -----------------------------------------------------------------------------------------
    private fun initProgressBar() {
        // The max matches the timer duration, so progress values from onTick map one to one onto
        // the bar.
        binding.progressBar.max = mDifficulty.toInt()
        binding.progressBar.startAnimation(mAnimationAlpha)
    }
    // -----------------------------------------------------------------------------------------
    private fun updateTextViewProgress(percent: Int, total: Int) {
        // percent holds the 1-based question number, not a percentage: question 3 of 10 shows 3,
        // the separator string, then 10.
        val strNumberQuestion = "$percent" + getString(R.string.separator) + "$total"
        binding.tvProgress.text = strNumberQuestion
    }
    // ---------------------------------------------------------------------------------------------
    private fun clickSelectAnswerAndGoToNextQuestion() {
        // mCount becomes the index of the next item, and reaching the list size means the last
        // item has just finished. With 10 items, going from 9 to 10 ends the game.
        mQuizFreakingVM.mCount = mQuizFreakingVM.mCount + 1
        if (mQuizFreakingVM.mCount >= mMainViewModel.mListFreakingOneSound.size) {
            // The score is the number of items whose isAnswerIsTrueOrFalse is true, and the dialog
            // shows it out of the list size.
            val score: Int = mMainViewModel.mListFreakingOneSound.count { it.isAnswerIsTrueOrFalse }
            mQuizFreakingVM.mShowResultDialogFragment.value = score
            // The counter is zeroed and the timer stopped, so the timer fires no further next-game
            // event while the result dialog is open.
            mQuizFreakingVM.mCount = 0
            mCountDownTimer?.cancel()
            // The review prompt needs a network, no earlier rate click, and a score of at least
            // 20. It opens alongside the result dialog, which has a different tag.
            if (requireActivity().isNetworkAvailable() && !mMainViewModel.mSessionManager.isClickRateApp && score >= 20) {
                mQuizFreakingVM.mShowConfirmReviewDialogFragment.call()
            }
        } else {
            val navHost = childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment
            // This replaces the child with the item at the new index, then shows mCount + 1 as the
            // 1-based number and restarts the round timer from full.
            navHost.navController.navigate(R.id.action_replace_freaking_child, bundleOf("tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_FREAKING" to mMainViewModel.mListFreakingOneSound[mQuizFreakingVM.mCount]))
            updateTextViewProgress(mQuizFreakingVM.mCount + 1, mMainViewModel.mListFreakingOneSound.size)
            binding.progressBar.startAnimation(mAnimationAlpha)
            mCountDownTimer?.start()
        }
    }
    // -----------------------------------------------------------------------------------------
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            // Errors are caught and ignored, so this teardown can run from the exit paths and
            // again from onDestroyView.
            mQuizFreakingVM.mCount = 0
            mCountDownTimer?.cancel()
            // Once the timer is null, later start() calls through the safe call in onResume or
            // resetGame do nothing.
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            binding.progressBar.clearAnimation()
            removeListenToViews(binding.llBackArrow, binding.btnGoPremium)
        } catch (e: Exception) {
        }
    }
    // -----------------------------------------------------------------------------------------
}
// ---------------------------------------------------------------------------------------------
