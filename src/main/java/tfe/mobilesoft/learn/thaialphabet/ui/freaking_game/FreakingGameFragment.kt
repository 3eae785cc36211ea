/*
 * Runs the freaking quiz: a nested navigation host shows one question of the shared
 * mListFreakingGame at a time, while a CountDownTimer of mDifficulty milliseconds fills the
 * progress bar. A child answer or the timer running out fires mGotoNextFreakingLiveData, which
 * this fragment observes to show the next question or, after the last, to score the round and show
 * ResultDialogFragment. The question index mCount lives in the activity-scoped
 * FreakingGameViewModel and returns to 0 on finish, exit, retake and teardown. Exit goes through a
 * YesNoDialogFragment, then tears down listeners here and, via mRemoveListenerViewChildLiveData,
 * in the child.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.freaking_game

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdView

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.activities.BaseAdsActivity
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsBannerFragment
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.learn.thaialphabet.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.learn.thaialphabet.utils.InterstitialAds
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.isNetworkAvailable
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.learn.thaialphabet.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.learn.thaialphabet.viewmodels.FreakingGameViewModel

private const val TAG = "FreakingGameFrag"

class FreakingGameFragment : BaseAdsBannerFragment(), View.OnClickListener {

    /**
     * Activity-scoped, so the child fragment sees the same instance. It carries the signals
     * between the two fragments and holds the question index mCount.
     */
    private val mFreakingGameViewModel: FreakingGameViewModel by activityViewModels()

    /**
     * Read once from the session on first use. It serves as the timer length in milliseconds and,
     * cut to Int, as the progress bar maximum.
     */
    private val mDifficulty: Long by lazy {
        mMainViewModel.mSessionManager.isFreakingDifficulty()
    }

    /**
     * Elapsed milliseconds of the current countdown, written by onTick. It stays -1 until the
     * first tick, and onResume restarts the timer only after that.
     */
    private var mProgress = -1

    /**
     * Loaded once and replayed on the progress bar at each new question.
     */
    private val mAnimationAlpha: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha)
    }

    /**
     * Example: with 10 questions, answering the last moves mCount from 9 to 10, which reaches the
     * size, so the round is scored. From 3 it moves to 4, and question index 4 is shown as 5 of
     * 10.
     */
    private fun clickSelectAnswerAndGoToNextQuestion() {
        ++mFreakingGameViewModel.mCount
        if (mFreakingGameViewModel.mCount >= mMainViewModel.mListFreakingGame.size) {
            // Counts list entries whose isAnswerIsTrueOrFalse is true. The timer's onFinish never
            // touches this flag, so a timed-out question counts only if its flag was already true.
            val totalMark = mMainViewModel.mListFreakingGame.count { it.isAnswerIsTrueOrFalse }
            mFreakingGameViewModel.mShowResultDialogFragment.value = totalMark
            // mCount returns to 0 and the timer stops, so no countdown runs behind the result
            // dialog.
            mFreakingGameViewModel.mCount = 0
            mCountDownTimer?.cancel()

            // The rate prompt needs a network connection, no earlier tap on rate, and a score of
            // at least LIMIT_SHOW_RATE_DIALOG. It is posted right after the result.
            if (requireActivity().isNetworkAvailable()) {
                if (!mMainViewModel.mSessionManager.isClickRateApp() && totalMark >= LIMIT_SHOW_RATE_DIALOG) {
                    mFreakingGameViewModel.mShowConfirmReviewDialogFragment.call()
                }
            }
            return
        }
        // action_replace_freaking_child swaps the next question into the child host, passed as
        // "data" just like the first one.
        requireActivity().findNavController(R.id.nav_host_child_fragment).navigate(
            R.id.action_replace_freaking_child,
            bundleOf(
                "data" to mMainViewModel.mListFreakingGame[mFreakingGameViewModel.mCount]
            )
        )
        updateTextViewProgress(
            mFreakingGameViewModel.mCount + 1,
            mMainViewModel.mListFreakingGame.size
        )

        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
        // start counts down the full mDifficulty again. After exit teardown the timer is null and
        // this call is skipped.
        mCountDownTimer?.start()
    }

    private fun initProgressBar() {
        // The maximum is in milliseconds, so onTick's elapsed milliseconds map straight onto the
        // bar.
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = mDifficulty.toInt()
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
    }

    /**
     * Shared by onDestroyView and both exit paths. Afterwards mCountDownTimer is null, so later
     * start and cancel calls through ?. do nothing, the child's cancel included. The catch
     * swallows the exception requireView throws when there is no view.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            mFreakingGameViewModel.mCount = 0
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            requireView().findViewById<ProgressBar>(R.id.progressBar).clearAnimation()
            removeListenToViews(
                requireView().findViewById<FrameLayout>(R.id.llBackArrow),
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremium),
            )
        } catch (ignore: Exception) {
        }
    }

    /**
     * Retake shuffles the shared list in place, so question order changes, and clears the earlier
     * answers, so the score counts this round only.
     */
    private fun resetGame() {
        mMainViewModel.mListFreakingGame.shuffle()
        mMainViewModel.mListFreakingGame.forEach { it.isAnswerIsTrueOrFalse = false }
        mFreakingGameViewModel.mCount = 0
        // The first entry of the reshuffled list replaces the child, and the progress text
        // restarts at 1.
        requireActivity().findNavController(R.id.nav_host_child_fragment).navigate(
            R.id.action_replace_freaking_child,
            bundleOf(
                "data" to mMainViewModel.mListFreakingGame[mFreakingGameViewModel.mCount]
            )
        )
        updateTextViewProgress(
            mFreakingGameViewModel.mCount + 1,
            mMainViewModel.mListFreakingGame.size
        )
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
        mCountDownTimer?.start()
    }

    /**
     * percent is the 1-based question number, not a percentage: with 3 and 10 the text is 3, the
     * separator string, then 10.
     */
    private fun updateTextViewProgress(percent: Int, total: Int) {
        requireView().findViewById<TextView>(R.id.tvProgress).apply {
            text = "$percent${getString(R.string.separator)}$total"
        }
    }

    override fun findIdOfAdView(view: View) {
        // Hands the banner view to the base class through mAdView. The premium and pro updates
        // below show or hide it.
        mAdView = view.findViewById<AdView>(R.id.adView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d(TAG, "onActivityCreated")

        // Observers
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner) { car ->
            Logger.d(TAG, "mBillingViewModel.premiumCarLiveData.observe")
            // A null value is treated as not entitled.
            car?.let { updateUIForPremiumVersion(it.entitled) } ?: run { updateUIForPremiumVersion(false) }
        }

        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner) { car ->
            Logger.d(TAG, "mBillingViewModel.proCarLiveData.observe")
            car?.let { updateUIForProVersion(it.entitled) } ?: run { updateUIForProVersion(false) }
        }


        checkProOrPremiumVersionAndInitBannerAds()

        // go to next freaking fragment
        mFreakingGameViewModel.mGotoNextFreakingLiveData.observe(viewLifecycleOwner) {
            // Fired by the child after a right answer's animation, after the wrong-answer delay,
            // and by this fragment's timer when it finishes.
            clickSelectAnswerAndGoToNextQuestion()
        }

        // show result
        mFreakingGameViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner) { totalMarker ->
            childFragmentManager.beginTransaction().also {
                // The old dialog with the same tag is removed in the same transaction that show
                // commits, so a repeated result replaces the dialog instead of stacking a second
                // one.
                childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
                    ?.also { previous ->
                        it.remove(previous)
                    }

                ResultDialogFragment.newInstance(
                    totalMarker,
                    mMainViewModel.mListFreakingGame.size
                ).apply {
                    // Exit requests the interstitial, tears down this screen, then signals the
                    // child to do the same.
                    onClickExit = {
                        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                        mFreakingGameViewModel.mRemoveListenerViewChildLiveData.call()
                    }
                    // Retake keeps this screen and starts a new round in place.
                    onClickRetake = { resetGame() }
                }.show(
                    it,
                    ResultDialogFragment::class.java.name
                )

            }
        }

        // show review dialog fragment
        mFreakingGameViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner) {
            Logger.d(TAG, "mShowReviewDialogFragment.observe")
            childFragmentManager.beginTransaction().also {
                // The review prompt and the exit confirmation share the YesNoDialogFragment tag,
                // so showing one removes the other if it is still open.
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
                    ?.also { previous ->
                        it.remove(previous)
                    }
                YesNoDialogFragment.newInstance(R.string.rate_us_dialog).apply {
                    // Records the rate tap, so the prompt's conditions fail from then on, then
                    // calls BaseAdsActivity.rateApp with this package name.
                    onYesNoDialogFragmentInteraction = {
                        Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                        mMainViewModel.mSessionManager.setClickRateApp(true)
                        (requireActivity() as BaseAdsActivity).rateApp(requireActivity().packageName)
                    }
                }.show(
                    it,
                    YesNoDialogFragment::class.java.name
                )

            }
        }

        // Show confirm dialog fragment when user wants to exit the game
        mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner) {
            childFragmentManager.beginTransaction().also {
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
                    ?.also { previous ->
                        it.remove(previous)
                    }

                YesNoDialogFragment.newInstance(R.string.exit_freaking).apply {
                    onYesNoDialogFragmentInteraction = {
                        Logger.d(TAG, "onYesNoDialogFragmentInteraction -> YES")
                        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                        mFreakingGameViewModel.mRemoveListenerViewChildLiveData.call()
                    }
                }.show(
                    it,
                    YesNoDialogFragment::class.java.name
                )
            }
        }

        // The back arrow and premium button route their taps to onClick. removeListenToViews in
        // teardown undoes this.
        listenToViews(
            requireView().findViewById<FrameLayout>(R.id.llBackArrow),
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium),
        )

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The first press shows a toast and arms the flag for 2000 ms. A second press
                    // inside that window opens the exit confirmation instead of leaving.
                    if (mDoubleBackToExitPressedOnce) {
                        mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.call()
                        return
                    }
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    Looper.myLooper()?.also {
                        // The reset is posted to the current thread's looper. If there is none,
                        // the flag stays armed.
                        Handler(it).postDelayed({ mDoubleBackToExitPressedOnce = false }, 2000)
                    }
                }
            }
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGoPremium -> {
                // Taps that come less than DELAY_CLICK_BUTTON_PURCHASE ms after the last accepted
                // one are ignored, so quick repeats open the upgrade sheet once.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) return
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            R.id.llBackArrow -> mFreakingGameViewModel.mShowConfirmExitQuizDialogFragment.call()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_freaking_game, container, false)
    }

    /**
     * The shared question list lives in the activity-scoped view model and is cleared only when
     * this fragment is destroyed for good, not when its view is destroyed or the activity is
     * rebuilt for a configuration change.
     */
    override fun onDestroy() {
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListFreakingGame.clear()
        mFreakingGameViewModel.mCount = 0
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.d(TAG, "onDestroyView")
        // Teardown runs before the base class destroys the view, while requireView still works.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels the countdown, and onResume later starts it again from the full length,
        // not from mProgress.
        mCountDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume")
        // While the result dialog is present the timer stays off, since the round has ended.
        if (childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name) != null) return
        if (mProgress != -1) {
            mCountDownTimer?.start()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Public so the child fragment can cancel it through the parent cast. It is created in
     * onViewCreated and set to null in teardown.
     */
    var mCountDownTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "onViewCreated")
        try {
            // The activity-level lookup finds the nested host by id. The graph gets the first
            // question as its start argument, and an empty list makes mListFreakingGame[0] throw.
            requireActivity().findNavController(R.id.nav_host_child_fragment).apply {
                setGraph(
                    R.navigation.mobile_navigation_freaking_game,
                    bundleOf(
                        "data" to mMainViewModel.mListFreakingGame[0]
                    )
                )
            }
        } catch (ignore: Exception) {
            // Any failure in setting up the graph, such as an empty list, leaves this screen by
            // navigating up.
            findNavController().navigateUp()
        }

        initProgressBar()
        updateTextViewProgress(
            mFreakingGameViewModel.mCount + 1,
            mMainViewModel.mListFreakingGame.size
        )
        // Ticks every 50 ms. Example: with mDifficulty 5000 and 3000 ms left, onTick sets progress
        // to 2000 of a maximum of 5000.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisUntilFinished: Long) {
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                requireView().findViewById<ProgressBar>(R.id.progressBar).progress = mProgress
            }

            // A timeout posts the wrong sound and advances without recording an answer, and the
            // child's buttons are not disabled on this path.
            override fun onFinish() {
                Logger.d(TAG, "CountDownTimer : onFinish")
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
            }
        }.also {
            it.start()
        }
    }

    /**
     * The choice comes from isProOrPremiumOrBothVersion. When it is true, the premium button and
     * banner are hidden; otherwise both are shown, and each view is written only when its
     * visibility actually changes.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (requireView().findViewById<Button>(R.id.btnGoPremium).visibility != View.GONE) {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.GONE
            }
            mAdView?.also {
                if (it.visibility == View.GONE) return@also
                it.visibility = View.GONE
            }
        } else {
            if (requireView().findViewById<Button>(R.id.btnGoPremium).visibility != View.VISIBLE) {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.VISIBLE
            }
            mAdView?.also {
                if (it.visibility == View.VISIBLE) return@also
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies the same rule as updateUIForPremiumVersion, so whichever billing LiveData updates
     * last, the button and banner match isProOrPremiumOrBothVersion.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (requireView().findViewById<Button>(R.id.btnGoPremium).visibility != View.GONE) {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.GONE
            }
            mAdView?.also {
                if (it.visibility == View.GONE) return@also
                it.visibility = View.GONE
            }
        } else {
            if (requireView().findViewById<Button>(R.id.btnGoPremium).visibility != View.VISIBLE) {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.VISIBLE
            }
            mAdView?.also {
                if (it.visibility == View.VISIBLE) return@also
                it.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Inside the class, this companion TAG is found before the file-level one, so the Logger
         * calls here log "TAG:FreakingGameFrag".
         */
        private const val TAG = "TAG:FreakingGameFrag"
    }
}
