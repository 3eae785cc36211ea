/*
 * Runs a timed quiz, one question at a time, inside a nested navigation host; each question is
 * passed as the "data" argument from the shared list in mMainViewModel.mListQuizOne. A
 * CountDownTimer fills the progress bar for each question. When it expires, or when the view
 * model's go-next event fires, clickSelectAnswerAndGoToNextQuestion moves to the next question or,
 * after the last one, scores the list and shows the result dialog. The position lives in the
 * activity-scoped QuizOneViewModel.mCount, so it is reset to 0 on finish, retake, exit and
 * destroy. Billing LiveData toggle the upgrade button and banner ad, and the back key needs two
 * presses within two seconds before the exit dialog appears.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController as fragmentFindNavController

import com.google.android.gms.ads.AdView

import java.util.Collections

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.ProCar
import tfe.mobilesoft.learn.thaialphabet.activities.BaseAdsActivity
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsBannerFragment
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.learn.thaialphabet.utils.InterstitialAds
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.isNetworkAvailable
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.learn.thaialphabet.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.learn.thaialphabet.viewmodels.QuizOneViewModel

private const val TAG = "QuizTypeOneFrag"

class QuizTypeOneFragment : BaseAdsBannerFragment(), View.OnClickListener {
    /**
     * Scoped to the activity, so mCount and the dialog events are shared with any other fragment
     * of the same activity that asks for this view model.
     */
    private val mQuizOneViewModel: QuizOneViewModel by activityViewModels()
    /**
     * Per-question time in milliseconds, read once on first use; it is both the timer length and
     * the progress bar maximum.
     */
    private val mDifficulty by lazy { mMainViewModel.mSessionManager.isQuizDifficulty() }
    /**
     * Built in onViewCreated and reused for every question. It is set to null on teardown, so
     * later start calls do nothing after the quiz is exited or the view is destroyed.
     */
    var mCountDownTimer: CountDownTimer? = null

    /**
     * Stays -1 until the first tick; onResume uses this to tell a timer that has never run from
     * one stopped by onPause.
     */
    private var mProgress: Int = -1
    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val mAnimationAlpha by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_type_one, container, false)
    }

    override fun findIdOfAdView(view: View) {
        mAdView = view.findViewById<AdView>(R.id.adView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("TAG:$TAG", "onViewCreated mDifficulty = $mDifficulty")
        try {
            // Installs the child graph with the first question. If the list is empty, index 0
            // throws; if the host view is missing, the lookup throws. In either case the fragment
            // navigates up instead.
            requireActivity().findNavController(R.id.nav_host_child_fragment).setGraph(
                R.navigation.mobile_navigation_quiz_one,
                bundleOf("data" to mMainViewModel.mListQuizOne[0])
            )
        } catch (ex: Exception) {
            fragmentFindNavController().navigateUp()
        }
        initProgressBar()
        // mCount is zero-based and the label is one-based; with mCount 0 and 10 questions it reads
        // 1, the separator, then 10.
        updateTextViewProgress(mQuizOneViewModel.mCount + 1, mMainViewModel.mListQuizOne.size)
        // Ticks every 50 ms and shows elapsed time. With mDifficulty 10000 and 7500 ms left,
        // progress is 10000 - 7500 = 2500 of a max of 10000.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisUntilFinished: Long) {
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                requireView().findViewById<ProgressBar>(R.id.progressBar).progress = mProgress
            }

            // On time-out, false is posted to the sound LiveData and the quiz advances through the
            // same event used for an answered question. The current question's answer flag is not
            // touched here.
            override fun onFinish() {
                Logger.d("TAG:$TAG", "CountDownTimer : onFinish")
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
            }
        }.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("TAG:$TAG", "onActivityCreated")
        // A null record is treated as not entitled.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, { premiumCar: PremiumCar? ->
            Logger.d("TAG:$TAG", "mBillingViewModel.premiumCarLiveData.observe")
            if (premiumCar != null) {
                updateUIForPremiumVersion(premiumCar.entitled)
            } else {
                updateUIForPremiumVersion(false)
            }
        })
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, { proCar: ProCar? ->
            Logger.d("TAG:$TAG", "mBillingViewModel.proCarLiveData.observe")
            if (proCar != null) {
                updateUIForProVersion(proCar.entitled)
            } else {
                updateUIForProVersion(false)
            }
        })
        checkProOrPremiumVersionAndInitBannerAds()
        // Each event advances exactly one question.
        mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.observe(viewLifecycleOwner, {
            clickSelectAnswerAndGoToNextQuestion()
        })
        // Any result dialog already under this tag is removed in the same transaction that adds
        // the new one, so at most one is attached.
        mQuizOneViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner, { correctAnswer: Int ->
            val ft = childFragmentManager.beginTransaction()
            val prevCenterScoreFragment = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
            if (prevCenterScoreFragment != null) {
                ft.remove(prevCenterScoreFragment)
            }

            val resultDialogFragment = ResultDialogFragment.newInstance(
                correctAnswer,
                mMainViewModel.mListQuizOne.size
            )

            // Exit shows the interstitial, stops the timer and listeners, then signals the child
            // question view to drop its own listeners.
            resultDialogFragment.onClickExit = {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizOneViewModel.mRemoveListenerViewChildLiveData.call()
            }
            // Retake keeps the same fragment and view; resetGame reshuffles and restarts the
            // existing timer.
            resultDialogFragment.onClickRetake = {
                resetGame()
            }
            resultDialogFragment.show(
                ft,
                ResultDialogFragment::class.java.name
            )
        })
        // Rate prompt. Answering yes records the click, so the finish check never asks again.
        mQuizOneViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner, {
            Logger.d("TAG:$TAG", "mShowReviewDialogFragment.observe")

            val ft = childFragmentManager.beginTransaction()
            val prevYesNoDialogFragment = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prevYesNoDialogFragment != null) {
                ft.remove(prevYesNoDialogFragment)
            }
            val yesNoDialogFragment = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                Logger.d("TAG:$TAG",
                    "onYesNoDialogFragmentInteraction -> YES")
                mMainViewModel.mSessionManager.setClickRateApp(true)
                (yesNoDialogFragment.requireActivity() as BaseAdsActivity).rateApp(yesNoDialogFragment.requireActivity().packageName)

            }
            yesNoDialogFragment.show(
                ft,
                YesNoDialogFragment::class.java.name
            )
        })

        // Back arrow and a confirmed double back both arrive here; yes runs the same exit path as
        // the result dialog's exit.
        mQuizOneViewModel.mShowConfirmExitQuizDialogFragment.observe(
            viewLifecycleOwner,
            {
                val ft = childFragmentManager.beginTransaction()
                val prevYesNoDialogFragment =
                    childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
                if (prevYesNoDialogFragment != null) {
                    ft.remove(prevYesNoDialogFragment)
                }
                val yesNoDialogFragment = YesNoDialogFragment.newInstance(R.string.exit_quizzes)
                yesNoDialogFragment.onYesNoDialogFragmentInteraction = {
                    Logger.d("TAG:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                    mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                    removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                    mQuizOneViewModel.mRemoveListenerViewChildLiveData.call()
                }
                yesNoDialogFragment.show(
                    ft,
                    YesNoDialogFragment::class.java.name
                )
            }
        )

        // This fragment's onClick handles both views; they are unregistered in the teardown
        // method.
        listenToViews(requireView().findViewById<FrameLayout>(R.id.llBackArrow),
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mDoubleBackToExitPressedOnce) {
                    // If the user currently in double click exit mode,
                    // display the dialog requesting for quit
                    mQuizOneViewModel.mShowConfirmExitQuizDialogFragment.call()
                } else {
                    // If the user currently isn't in double click exit mode,
                    // display a message describing the double click exit mode
                    // and trigger the double click exit mode
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    // Clears the flag after 2000 ms on the current looper. A second press inside
                    // that window opens the exit dialog.
                    Looper.myLooper()?.let { it1 ->
                        Handler(it1).postDelayed({ mDoubleBackToExitPressedOnce = false }, 2000)
                    }
                }
            }
        })
    }

    /**
     * The index is incremented before the bounds check. With 10 questions, mCount 9 becomes 10,
     * which equals the size, so the quiz ends.
     */
    private fun clickSelectAnswerAndGoToNextQuestion() {
        mQuizOneViewModel.mCount += 1
        if (mQuizOneViewModel.mCount >= mMainViewModel.mListQuizOne.size) {// quiz finished
            // The score is the number of questions whose flag is true. The dialog is posted before
            // mCount is reset, and the timer is cancelled but kept so a retake can start it again.
            val point = mMainViewModel.mListQuizOne.count { it.isAnswerIsTrueOrFalse }
            mQuizOneViewModel.mShowResultDialogFragment.value = point
            mQuizOneViewModel.mCount = 0
            mCountDownTimer?.cancel()
            if (requireActivity().isNetworkAvailable()) {
                // The rate prompt appears only with a network, if rating was never chosen, and if
                // the score reaches LIMIT_SHOW_RATE_DIALOG.
                if (!mMainViewModel.mSessionManager.isClickRateApp() && (point >= LIMIT_SHOW_RATE_DIALOG)) {
                    mQuizOneViewModel.mShowConfirmReviewDialogFragment.call()
                }
            }
        } else {
            // Replaces the child destination with the question at the new index.
            requireActivity().findNavController(R.id.nav_host_child_fragment)
                .navigate(
                    R.id.action_replace_quiz_child,
                    bundleOf("data" to mMainViewModel.mListQuizOne[mQuizOneViewModel.mCount])
                )
            updateTextViewProgress(mQuizOneViewModel.mCount + 1, mMainViewModel.mListQuizOne.size)
            // The alpha animation marks the start of a new question's countdown.
            requireView().findViewById<ProgressBar>(R.id.progressBar)
                .startAnimation(mAnimationAlpha)
            //make sure that CountDownTimer have initialized, if the user click 'Retake' -> it is null->make exception
            mCountDownTimer?.start()
        }
    }

    /**
     * With max equal to the time limit, the bar is full exactly when the timer finishes.
     */
    private fun initProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = mDifficulty.toInt()
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)

    }

    /**
     * Shared teardown for exit and view destruction. Exceptions, such as requireView() failing
     * once the view is gone, are swallowed so the remaining steps are simply skipped.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            mQuizOneViewModel.mCount = 0
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            requireView().findViewById<ProgressBar>(R.id.progressBar).clearAnimation()
            removeListenToViews(requireView().findViewById<FrameLayout>(R.id.llBackArrow),
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremium))
        } catch (ex: Exception) {

        }
    }

    // restart the game
    private fun resetGame() {
        // The shared list is shuffled in place, so the retake asks the same questions in a new
        // order. The score read later comes from this same list, so the first round's answers
        // are cleared.
        Collections.shuffle(mMainViewModel.mListQuizOne)
        mMainViewModel.mListQuizOne.forEach { it.isAnswerIsTrueOrFalse = false }
        // Starts the retake from the first shuffled question.
        mQuizOneViewModel.mCount = 0
        requireActivity().findNavController(R.id.nav_host_child_fragment)
            .navigate(
                R.id.action_replace_quiz_child,
                bundleOf("data" to mMainViewModel.mListQuizOne[mQuizOneViewModel.mCount])
            )
        // Resets the label to question 1 of the same total.
        updateTextViewProgress(mQuizOneViewModel.mCount + 1, mMainViewModel.mListQuizOne.size)
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
        //make sure that CountDownTimer have initialized, if the user click 'Retake' -> it is null->make exception
        mCountDownTimer?.start()
    }

    /**
     * Takes the one-based question number and the total; with 3 and 10 the text is 3, the
     * separator, then 10.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTextViewProgress(percent: Int, total: Int) {
        requireView().findViewById<TextView>(R.id.tvProgress)
            .setText("${percent}${getString(R.string.separator)}$total")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGoPremium -> {
                // A press within DELAY_CLICK_BUTTON_PURCHASE ms of the last accepted press is
                // ignored, so the upgrade sheet cannot be stacked by rapid taps.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            // Same confirmation as a double back press.
            R.id.llBackArrow -> mQuizOneViewModel.mShowConfirmExitQuizDialogFragment.call()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * While the result dialog is attached, the finished quiz must not restart its timer, so
     * nothing is done.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("TAG:$TAG", "onResume")
        val centerScoreFragment =
            childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
        if (centerScoreFragment != null) {
            // Do nothing while the result dialog is showing
        } else {
            //when user back to android homescreen from quiz fragment, CountDownTimer will be cancel.
            //So When return app CountDownTimer will be restart
            if (mProgress != -1) {
                mCountDownTimer?.start()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks and the time-out while the fragment is not visible; onResume restarts the
        // timer.
        mCountDownTimer?.cancel()
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        Logger.d("TAG:$TAG", "onDestroyView")
        // Runs before super so requireView() still finds the progress bar and buttons.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The question list is held by the activity-scoped view model. Clearing it here, unless
        // for a configuration change, means a new quiz must refill it before this fragment is
        // created again.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListQuizOne.clear()
        // Runs on every destroy, including a configuration change, so a recreated fragment starts
        // at the first question.
        mQuizOneViewModel.mCount = 0
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Decides by isProOrPremiumOrBothVersion() rather than the parameter. Entitled users lose the
     * upgrade button and the banner; others see both. Visibility is set only when it differs.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility != View.GONE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility = View.GONE
            }
            if (mAdView != null && mAdView?.visibility != View.GONE) {
                mAdView?.visibility = View.GONE
            }
        } else {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility != View.VISIBLE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility = View.VISIBLE
            }
            if (mAdView != null && mAdView?.visibility != View.VISIBLE) {
                mAdView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same rule as updateUIForPremiumVersion, so either billing update yields the same
     * visibility for the same entitlement state.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility != View.GONE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility = View.GONE
            }
            if (mAdView != null && mAdView?.visibility != View.GONE) {
                mAdView?.visibility = View.GONE
            }
        } else {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility != View.VISIBLE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).visibility = View.VISIBLE
            }
            if (mAdView != null && mAdView?.visibility != View.VISIBLE) {
                mAdView?.visibility = View.VISIBLE
            }
        }
    }
}
