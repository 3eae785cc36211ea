/*
 * Shows one true-or-false question, read from the "data" argument, with its answer text in the
 * session's chosen font and its sound played on start and on each tap of the sound button. Tapping
 * False or True disables both buttons, cancels the parent FreakingGameFragment's countdown,
 * records on the question whether the tapped position was the expected one, and posts the right or
 * wrong sound. A shared zoom animation then plays on the right or wrong label. When it ends,
 * mGotoNextFreakingLiveData fires, at once for a right answer or after DELAY_WHEN_WRONG_ANSWER for
 * a wrong one, and the parent moves on.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.freaking_game

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.interfaces.DelayCallback
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFreaking
import tfe.mobilesoft.learn.thaialphabet.ui.BaseFragment
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType
import tfe.mobilesoft.learn.thaialphabet.utils.Utils
import tfe.mobilesoft.learn.thaialphabet.utils.setFontForAnswerAndQuestionFreaking
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.learn.thaialphabet.viewmodels.FreakingGameViewModel
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

private const val TAG = "FreakingGameChildFrag"

class FreakingGameChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {

    /**
     * Read from the "data" argument in onCreateView. When it is null, no text or sound is set and
     * the expected position falls back to 0.
     */
    private var mAlphabetFreaking: AlphabetFreaking? = null

    /**
     * Position of the correct button, set in onViewCreated: 1 means the True button and 0 means
     * the False button.
     */
    private var mButtonIsCorrectAnswer = 0

    private val mMainViewModel by activityViewModels<MainViewModel>()
    private val mFreakingGameViewModel by activityViewModels<FreakingGameViewModel>()

    /**
     * One Animation instance serves both labels, so each run replaces the listener of the one
     * before, and a single cancel stops whichever label is playing.
     */
    private val mAnimationZoomInRightWrong by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong) }

    /**
     * Stamps mLastClickTime with the current elapsed time unless less than DELAY_CLICK_QUIZ
     * milliseconds have passed since the previous stamp.
     */
    private fun blockMultipleClick() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) return
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Example: for a statement whose freakingIsTrueOrFalse is true, the default
     * correctAnswerPosition is 1, so tapping True (position 1) counts as right and tapping False
     * (position 0) as wrong.
     */
    private fun checkButtonClickedIsCorrectAnswer(correctAnswerPosition: Int = mButtonIsCorrectAnswer, positionWasClicked : Int) {

        /**
         * correctAnswerPosition là đáp án đúng, nếu = positionWasClicked -> chọn đúng rồi, còn ko -> chọn sai
         */

        if (correctAnswerPosition == positionWasClicked) {

            mAlphabetFreaking?.isAnswerIsTrueOrFalse = true

            // The same MainViewModel field receives false from FreakingGameFragment's timer when a
            // question times out.
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true

            runAnimationForAnswerIsRight()

        } else {

            mAlphabetFreaking?.isAnswerIsTrueOrFalse = false

            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false

            runAnimationForAnswerIsWrong()
        }
    }

    /**
     * Makes both answer buttons non-clickable, so after the first answer further taps on this
     * question do not reach onClick.
     */
    private fun clickableButton() {

        requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse).isClickable = false
        requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue).isClickable = false
    }

    /**
     * Called from onDestroyView and whenever the parent fires mRemoveListenerViewChildLiveData.
     * requireView throws once the view is gone, and the empty catch swallows that and any other
     * failure.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {

        try {

            removeListenToViews(
                requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse),
                requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue)
            )

            // The listener goes first, so cancelling does not move on to the next question.
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()

        } catch (e: Exception) { }
    }

    private fun runAnimationForAnswerIsRight() {

        // The listener is attached right after startAnimation. The animation only begins when the
        // view next draws, so the listener is in place before onAnimationStart is called.
        requireView().findViewById<TextView>(R.id.tvRight).startAnimation(mAnimationZoomInRightWrong)

        mAnimationZoomInRightWrong.setAnimationListener(object: Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) { }

            // FreakingGameFragment observes this signal and either shows the next question or
            // scores the round.
            override fun onAnimationEnd(animation: Animation) {

                mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
            }

            override fun onAnimationStart(animation: Animation) {

                activity?.runOnUiThread { requireView().findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE }
            }
        })
    }

    private fun runAnimationForAnswerIsWrong() {

        requireView().findViewById<TextView>(R.id.tvWrong).startAnimation(mAnimationZoomInRightWrong)

        mAnimationZoomInRightWrong.setAnimationListener(object: Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) { }
            override fun onAnimationEnd(animation: Animation) {

                // Utils.delay receives this fragment as its DelayCallback, whose afterDelay fires
                // the same advance signal a right answer fires.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@FreakingGameChildFragment) }

            override fun onAnimationStart(animation: Animation) {

                activity?.runOnUiThread { requireView().findViewById<TextView>(R.id.tvWrong).visibility = View.VISIBLE }
            }

        })
    }

    override fun afterDelay() {

        mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with viewLifecycleOwner, so the subscription ends with this view, and a
        // fragment whose view is gone does not react.
        mFreakingGameViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner, Observer {

            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        })

        // The two answer buttons and the sound button go to listenToViews. onClick handles exactly
        // these three ids.
        listenToViews(
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse),
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue),
            requireView().findViewById<FrameLayout>(R.id.soundQuestion)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.frameLayoutBtnFalse -> {

                /**
                 * bên child fragment, mình cũng sẽ check là đúng hay sai nhĩ
                 * để xem có phải click quá nhanh ko
                 */
                blockMultipleClick()

                // Both buttons are disabled and the parent's countdown is cancelled before the
                // check. This way neither a second tap nor the timer's onFinish can fire another
                // advance while the result animation plays.
                clickableButton()

                // Assumes this fragment is hosted in a NavHostFragment whose parent is
                // FreakingGameFragment; any other host makes the cast throw.

                (requireParentFragment().parentFragment as FreakingGameFragment).mCountDownTimer?.cancel()

                // The False button is position 0, matching mButtonIsCorrectAnswer = 0 for a false
                // statement.
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)

            }

            R.id.frameLayoutBtnTrue -> {

                /**
                 * bên child fragment, mình cũng sẽ check là đúng hay sai nhĩ
                 * để xem có phải click quá nhanh ko
                 */
                blockMultipleClick()

                clickableButton()

                (requireParentFragment().parentFragment as FreakingGameFragment).mCountDownTimer?.cancel()

                // The True button is position 1, matching mButtonIsCorrectAnswer = 1 for a true
                // statement.
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }

            // Replays the question sound. Nothing happens when the question or its sound is null.
            R.id.soundQuestion -> mAlphabetFreaking?.sound?.let { audio -> mMainViewModel.mPlaySoundLiveData.value = audio }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // requireArguments throws when the fragment was created without arguments, while a missing
        // "data" key only yields null.
        mAlphabetFreaking = requireArguments().getParcelable("data")

        return inflater.inflate(R.layout.fragment_freaking_game_child, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {

        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // true maps to 1 (True button), while false and null both map to 0, so a question without
        // a value expects the False button.
        mButtonIsCorrectAnswer = when (mAlphabetFreaking?.freakingIsTrueOrFalse) {

            true -> {

                1
            }

            false -> {

                0
            }

            else -> 0

        }

        // trirong_medium is both the default and the font for THAI_FONT_TYPE_10, so a font type
        // matching no branch looks like type 10.
        var letterId = R.font.trirong_medium

        when (mMainViewModel.mSessionManager.isFontType()) {

            ThaiFontType.THAI_FONT_TYPE_1.value -> letterId = R.font.notosans_thai_medium
            ThaiFontType.THAI_FONT_TYPE_2.value -> letterId = R.font.chakra_petch_medium
            ThaiFontType.THAI_FONT_TYPE_3.value -> letterId = R.font.chonburi_regular
            ThaiFontType.THAI_FONT_TYPE_4.value -> letterId = R.font.kanit_medium
            ThaiFontType.THAI_FONT_TYPE_5.value -> letterId = R.font.mali_medium
            ThaiFontType.THAI_FONT_TYPE_6.value -> letterId = R.font.pattaya_regular
            ThaiFontType.THAI_FONT_TYPE_7.value -> letterId = R.font.sarabun_medium
            ThaiFontType.THAI_FONT_TYPE_8.value -> letterId = R.font.sriracha_regular
            ThaiFontType.THAI_FONT_TYPE_9.value -> letterId = R.font.taviraj_medium
            ThaiFontType.THAI_FONT_TYPE_10.value -> letterId = R.font.trirong_medium
        }

        // freaking.answer is a string resource id, resolved here with getString.
        mAlphabetFreaking?.let { freaking ->

            requireView().findViewById<TextView>(R.id.tvAnswer).text = getString(freaking.answer)
        }

        requireContext().setFontForAnswerAndQuestionFreaking(letterId, requireView().findViewById(R.id.tvAnswer))

        // The question sound plays once as soon as the view is set up, before any tap.
        mAlphabetFreaking?.sound?.let { audio ->

            mMainViewModel.mPlaySoundLiveData.value = audio
        }
    }
}
