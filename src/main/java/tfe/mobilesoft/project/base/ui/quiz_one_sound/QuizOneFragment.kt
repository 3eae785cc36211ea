/*
 * Runs a timed sound quiz inside a child navigation host. Each question from the activity-scoped
 * list is passed as a navigation argument to a child destination, while a countdown timer fills a
 * progress bar. When the timer finishes or mGotoNextGameLiveData fires,
 * clickSelectAnswerAndGoToNextQuestion advances the counter held in QuizFreakingViewModel,
 * navigates to the next question and restarts the timer. After the last question the score is
 * posted so an observer shows the result dialog. Because the list and counter outlive this
 * fragment, they are reset on exit, on retake and on destroy.
 */
package tfe.mobilesoft.project.base.ui.quiz_one_sound

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import java.util.Collections
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.databinding.FragmentQuizFreakingParentBinding
import tfe.mobilesoft.project.base.ui.base.BaseAdsActivity
import tfe.mobilesoft.project.base.ui.base.BaseAdsBannerFragment
import tfe.mobilesoft.project.base.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.project.base.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.project.base.utils.InterstitialAds
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.isNetworkAvailable
import tfe.mobilesoft.project.base.viewmodels.QuizFreakingViewModel

class QuizOneFragment : BaseAdsBannerFragment<FragmentQuizFreakingParentBinding>(), View.OnClickListener {

    private val TAG = "QuizTypeOneFrag"
    private val mQuizFreakingVM: QuizFreakingViewModel by activityViewModels()

    /**
     * Timer length in milliseconds, read once from the session. It is both the CountDownTimer
     * duration and the progress bar max, so the bar's units are elapsed milliseconds.
     */
    private val mDifficulty: Long by lazy { mMainViewModel.mSessionManager.isQuizDifficulty }
    /**
     * -1 means the timer has not ticked yet. onResume only restarts the timer once this has
     * changed.
     */
    private var mProgress = -1
    /**
     * Set to null during teardown, after which every start or cancel call through ?. does nothing.
     */
    var mCountDownTimer: CountDownTimer? = null
    private val mAnimationAlpha by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("HR:$TAG", "onViewCreated mDifficulty = $mDifficulty")
        //go to fragment
        try {
            // The first question goes to the child graph as its start argument. If the list is
            // empty, [0] throws, or if the cast fails, the catch leaves this screen instead.
            val fragmentList = childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment
            fragmentList.navController.setGraph(
                R.navigation.mobile_navigation_quiz_one_sound, bundleOf(
                    "tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_QUIZ" to mMainViewModel.mListQuizOneSound[0]
                )
            )
        } catch (e: Exception) {
            findNavController().navigateUp()
        }

        initProgressBar()

        updateTextViewProgress(mQuizFreakingVM.mCount + 1, mMainViewModel.mListQuizOneSound.size)

        // Ticks every 50 ms. With mDifficulty 10000 and millisUntilFinished 7500, mProgress is
        // 2500 and the bar is a quarter full.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisUntilFinished: Long) {
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                binding.progressBar.progress = mProgress
            }

            // Running out of time sets the sound flag to false, then fires mGotoNextGameLiveData.
            // A timeout therefore advances through the same observer as any other caller of that
            // event.
            override fun onFinish() {
                Logger.d("HR:$TAG", "CountDownTimer : onFinish")
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mQuizFreakingVM.mGotoNextGameLiveData.call()
            }
        }.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("HR:$TAG", "onActivityCreated")

        if (mMainViewModel.mSessionManager.isLifetimeApp || mMainViewModel.mSessionManager.isSubscriptionApp) {
            updateUIForPremiumVersion(true)
        } else {
            updateUIForPremiumVersion(false)
        }

        // Every mGotoNextGameLiveData event, from the timer or elsewhere, moves the quiz forward
        // by exactly one question.
        mQuizFreakingVM.mGotoNextGameLiveData.observe(viewLifecycleOwner) {
            clickSelectAnswerAndGoToNextQuestion()
        }

        mQuizFreakingVM.mShowResultDialogFragment.observe(viewLifecycleOwner) {
            // Any earlier result dialog is removed in the same transaction that adds the new one,
            // so only one is attached under this tag.
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }

            val resultDialog = ResultDialogFragment.newInstance(it, mMainViewModel.mListQuizOneSound.size)
            // Exit follows the same steps as confirming the exit dialog: request the interstitial,
            // tear down timer and listeners, then notify children through
            // mRemoveListenerViewChildLiveData.
            resultDialog.setOnClickExit {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizFreakingVM.mRemoveListenerViewChildLiveData.call()
            }
            // Retake keeps the same questions but reshuffles them and restarts from the first.
            resultDialog.setOnClickRetake {
                // reset game
                resetGame()
            }
            resultDialog.show(ft, ResultDialogFragment::class.java.name)
        }
        mQuizFreakingVM.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner) {
            Logger.d("HR:$TAG", "mShowReviewDialogFragment.observe")
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev =
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }

            val rateUsDialogFragment = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            // Choosing yes records isClickRateApp, which stops
            // clickSelectAnswerAndGoToNextQuestion from offering this prompt again.
            rateUsDialogFragment.setOnYesNoDialogFragmentInteraction {
                Logger.d("HR:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.mSessionManager.isClickRateApp = true
                (rateUsDialogFragment.requireActivity() as BaseAdsActivity<*>).rateApp((rateUsDialogFragment.requireActivity().packageName))
            }

            rateUsDialogFragment.show(ft, YesNoDialogFragment::class.java.name)
        }
        // This dialog shares its tag with the rate dialog, so showing one removes the other if it
        // is still attached.
        mQuizFreakingVM.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner) {
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev =
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }

            val rateUsDialogFragment = YesNoDialogFragment.newInstance(R.string.exit_quizzes)
            rateUsDialogFragment.setOnYesNoDialogFragmentInteraction {
                Logger.d("HR:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizFreakingVM.mRemoveListenerViewChildLiveData.call()
            }

            rateUsDialogFragment.show(ft, YesNoDialogFragment::class.java.name)
        }

        listenToViews(this@QuizOneFragment, binding.llBackArrow, binding.btnGoPremium)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The first back press shows a toast and arms the flag for 2000 ms. A second press
                // inside that window opens the exit confirmation instead of leaving directly.
                override fun handleOnBackPressed() {
                    if (mDoubleBackToExitPressedOnce) {
                        mQuizFreakingVM.mShowConfirmExitQuizDialogFragment.call()
                        return
                    }
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    Looper.myLooper()?.let {
                        Handler(it).postDelayed({ mDoubleBackToExitPressedOnce = false }, 2000)
                    }
                }
            }
        )
    }
    override fun onPause() {
        super.onPause()
        // The timer keeps running in the background unless cancelled here. onResume is what may
        // start it again.
        mCountDownTimer?.cancel()
    }

    override fun onDestroy() {
        // The question list and counter live in activity-scoped view models. They are cleared here
        // so the next quiz does not pick up this one's state; a configuration change keeps the list.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListQuizOneSound.clear()
        mQuizFreakingVM.mCount = 0
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.d("HR:$TAG", "onDestroyView")
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("HR:$TAG", "onResume")

        // The timer is not restarted while a result is on screen or before it has ever ticked.
        // CountDownTimer.start begins a fresh full countdown, so the current question gets the
        // whole time again.
        if (childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name) == null &&
            mProgress != -1) {
            mCountDownTimer?.start()
        }
    }

    /**
     * Visibility is written only when it differs. The non-premium branch calls initBannerAds every
     * time it runs.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) {
            if (binding.adView.visibility != View.GONE) binding.adView.visibility = View.GONE
            if (binding.btnGoPremium.visibility != View.GONE)
                binding.btnGoPremium.visibility = View.GONE
        } else {
            if (binding.adView.visibility != View.VISIBLE) binding.adView.visibility =
                View.VISIBLE
            initBannerAds()
            if (binding.btnGoPremium.visibility != View.VISIBLE)
                binding.btnGoPremium.visibility = View.VISIBLE
        }
    }

    override fun findIdOfAdView(view: View) {
        // Id of AdView
        mAdView = binding.adView
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentQuizFreakingParentBinding.inflate(inflater, container, false)

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.llBackArrow -> {
                mQuizFreakingVM.mShowConfirmExitQuizDialogFragment.call()
            }
            R.id.btnGoPremium -> {
                // Clicks less than 700 ms after the previous accepted one are ignored, so a double
                // tap opens the upgrade sheet only once.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            else -> {}
        }
    }

    private fun resetGame() {
        // Shuffles the shared list in place, so the result dialog's score and every later question
        // read the new order. The counter is reset to 0 before it indexes the list.
        Collections.shuffle(mMainViewModel.mListQuizOneSound)
        mQuizFreakingVM.mCount = 0
        //go to fragment
        val fragmentList =
            childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment
        // The replace action swaps in a fresh child destination carrying the first question of the
        // shuffled list.
        fragmentList.navController.navigate(
            R.id.action_replace_quiz_child, bundleOf(
                "tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_QUIZ" to mMainViewModel.mListQuizOneSound[mQuizFreakingVM.mCount]
            )
        )

        updateTextViewProgress(mQuizFreakingVM.mCount + 1, mMainViewModel.mListQuizOneSound.size)
        binding.progressBar.startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }

    private fun initProgressBar() {
        // Using milliseconds as max lets onTick write elapsed time straight into progress. With
        // mDifficulty 8000, a value of 4000 shows half.
        binding.progressBar.max = mDifficulty.toInt()
        binding.progressBar.startAnimation(mAnimationAlpha)
    }

    /**
     * The percent argument is actually the 1-based question number. With percent 3 and total 10,
     * the text is 3, the separator string, then 10.
     */
    private fun updateTextViewProgress(percent: Int, total: Int) {
        val mProgress: TextView = binding.tvProgress
        mProgress.text = StringBuilder().apply {
            append(percent)
            append(getString(R.string.separator))
            append(total)
        }
    }

    private fun clickSelectAnswerAndGoToNextQuestion() {
        // The counter is the index of the question to show next. With 10 questions and mCount 9,
        // it becomes 10, which is at least the size, so the game ends.
        mQuizFreakingVM.mCount++
        if (mQuizFreakingVM.mCount >= mMainViewModel.mListQuizOneSound.size) {
            // Game over, show result
            val point = mMainViewModel.mListQuizOneSound.count { it.isAnswerIsTrueOrFalse }
            mQuizFreakingVM.mShowResultDialogFragment.value = point
            mQuizFreakingVM.mCount = 0
            mCountDownTimer?.cancel()
            // The review prompt appears only with network access, when the rate button has never
            // been chosen, and for a score of 20 or more. It is requested right after the result
            // value is set.
            if (requireActivity().isNetworkAvailable() &&
                !mMainViewModel.mSessionManager.isClickRateApp && point >= 20) {
                mQuizFreakingVM.mShowConfirmReviewDialogFragment.call()
            }
            return
        }

        //go to fragment
        val fragmentList =
            childFragmentManager.findFragmentById(R.id.nav_host_child_fragment) as NavHostFragment
        // For later questions, the item at the advanced index goes to the child through the same
        // argument key used at startup.
        fragmentList.navController.navigate(
            R.id.action_replace_quiz_child, bundleOf(
                "tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_QUIZ" to mMainViewModel.mListQuizOneSound[mQuizFreakingVM.mCount]
            )
        )

        updateTextViewProgress(mQuizFreakingVM.mCount + 1, mMainViewModel.mListQuizOneSound.size)
        binding.progressBar.startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }

    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            // Teardown resets the shared counter, cancels the timer and drops it, stops the alpha
            // animation and detaches click listeners. Any exception from these steps is caught and
            // ignored.
            mQuizFreakingVM.mCount = 0 // reset count
            mCountDownTimer?.cancel()
            mCountDownTimer = null

            mAnimationAlpha.cancel()
            binding.progressBar.clearAnimation()

            removeListenToViews(binding.llBackArrow, binding.btnGoPremium)
        } catch (e: Exception) {
        }
    }
}
