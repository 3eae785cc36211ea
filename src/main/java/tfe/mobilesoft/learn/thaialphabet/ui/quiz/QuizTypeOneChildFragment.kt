/*
 * Shows one alphabet question as four answer buttons and judges which one the user taps. The
 * AlphabetQuiz comes from the fragment arguments. onViewCreated labels the buttons, finds which
 * one holds the quiz symbol and plays the quiz sound. A tap stops the countdown in the grandparent
 * QuizTypeOneFragment and disables all four buttons. It then records the result on the quiz, asks
 * MainViewModel for a right or wrong sound and runs one shared zoom animation. Both outcomes end
 * by calling mGotoNextQuizTypeOneLiveData, a wrong one only after an extra wait through
 * afterDelay. Click listeners are added in onActivityCreated and removed in onDestroyView or when
 * QuizOneViewModel signals mRemoveListenerViewChildLiveData.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.quiz

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.interfaces.DelayCallback
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetQuiz
import tfe.mobilesoft.learn.thaialphabet.ui.BaseFragment
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType
import tfe.mobilesoft.learn.thaialphabet.utils.Utils
import tfe.mobilesoft.learn.thaialphabet.utils.setFontForButton
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel
import tfe.mobilesoft.learn.thaialphabet.viewmodels.QuizOneViewModel

private const val TAG = "QuizTypeOneChildFrag"

class QuizTypeOneChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {

    /**
     * Both view models are scoped to the activity, so this child shares them with the other
     * fragments of that activity; MainViewModel receives the sound requests.
     */
    private val mMainViewModel by activityViewModels<MainViewModel>()
    private val mQuizOneViewModel by activityViewModels<QuizOneViewModel>()

    /**
     * Filled once in onCreate from the "data" argument; when it is null, no sound is requested and
     * the buttons keep their layout text.
     */
    private var mAlphabetQuiz: AlphabetQuiz? = null
    /**
     * Index from 0 to 3 of the button whose tag equals the quiz symbol, set in onViewCreated and
     * read when judging a tap and when highlighting after a wrong answer.
     */
    private var mButtonIsCorrectAnswer = 0

    /**
     * Lazy, so requireContext() runs only after the fragment is attached; the right and wrong
     * paths share this one Animation, and each path replaces its listener.
     */
    private val mAnimationZoomInRightWrong by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llSound -> {
                // The double-tap guard runs first, so a dropped tap neither replays the sound nor
                // answers.
                if (blockMultipleClick()) return
                playSoundOfQuiz()
            }
            R.id.btnAnswer0 -> {
                if (blockMultipleClick()) return
                // All four buttons are disabled before judging, so a second answer cannot be given
                // while the animation runs.
                clickableButton()
                //stop time count down
                (requireParentFragment().parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()

                checkButtonClickedIsCorrectAnswer(
                    mButtonIsCorrectAnswer,
                    0
                )
            }
            R.id.btnAnswer1 -> {
                if (blockMultipleClick()) return
                clickableButton()
                //stop time count down
                (requireParentFragment().parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()

                checkButtonClickedIsCorrectAnswer(
                    mButtonIsCorrectAnswer,
                    1
                )
            }
            R.id.btnAnswer2 -> {
                if (blockMultipleClick()) return
                clickableButton()
                //stop time count down
                (requireParentFragment().parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()

                checkButtonClickedIsCorrectAnswer(

                    mButtonIsCorrectAnswer,
                    2
                )
            }
            R.id.btnAnswer3 -> {
                if (blockMultipleClick()) return
                clickableButton()

                //stop time count down
                (requireParentFragment().parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()

                checkButtonClickedIsCorrectAnswer(
                    mButtonIsCorrectAnswer,
                    3
                )
            }
        }
    }

    /**
     * Sets both clickable and enabled to false; nothing in this class turns them back on, so each
     * instance accepts a single answer.
     */
    private fun clickableButton() {
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).isEnabled = false
    }

    private fun playSoundOfQuiz() {
        mAlphabetQuiz?.sound?.let {
            // Setting LiveData.value must happen on the main thread; onClick and onViewCreated
            // both run there.
            mMainViewModel.mPlaySoundLiveData.value = it
        }

    }

    private fun blockMultipleClick(): Boolean {
        // true (the click is dropped) within 700 ms of the last accepted one; else records it
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    private fun checkButtonClickedIsCorrectAnswer(
        correctAnswerPosition: Int = mButtonIsCorrectAnswer,
        positionWasClicked: Int
    ) {
        // Compares button indices, not text; for example, with the correct answer on button 2,
        // tapping btnAnswer2 takes the right path and tapping btnAnswer0 takes the wrong one.
        if (correctAnswerPosition == positionWasClicked) {
            // The outcome is written onto the quiz object itself, where other code holding the
            // same AlphabetQuiz can read it.
            mAlphabetQuiz?.isAnswerIsTrueOrFalse = true
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        } else {
            mAlphabetQuiz?.isAnswerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    private fun runAnimationForAnswerIsRight() {
        requireView().findViewById<TextView>(R.id.tvRight).startAnimation(
            mAnimationZoomInRightWrong
        )

        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Visibility is set when the animation starts because an Animation only transforms
                // drawing; without this, tvRight would stay hidden once the zoom finishes.
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvRight).apply{
                        visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // A right answer moves on as soon as the zoom ends, with no extra wait.
                mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun runAnimationForAnswerIsWrong() {
        requireView().findViewById<TextView>(R.id.tvWrong).startAnimation(
            mAnimationZoomInRightWrong
        )
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvWrong).apply {
                        visibility = View.VISIBLE
                    }
                    // During a wrong answer the correct button gets the correct-answer background;
                    // the else branch covers index 3.
                    when (mButtonIsCorrectAnswer) {
                        0 ->
                            requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).
                            setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        1 ->
                            requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).
                            setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        2 ->
                            requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).
                            setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        else ->
                            requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).
                            setBackgroundResource(R.drawable.shape_rec_correct_answer)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Passes this fragment as the DelayCallback, so afterDelay fires after
                // DELAY_WHEN_WRONG_ANSWER and the user has time to see the highlighted correct
                // button.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@QuizTypeOneChildFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The quiz arrives as a Parcelable under the key "data", which is the key the creator of
        // this fragment must use.
        mAlphabetQuiz = arguments?.getParcelable("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_type_one_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //render UI for 4 buttons
        mAlphabetQuiz?.allAnswers?.let { listAnswer ->
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).apply {
                text = getString(listAnswer[0])
                tag = listAnswer[0]
            }
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).apply {
                text = getString(listAnswer[1])
                tag = listAnswer[1]
            }
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).apply {
                text = getString(listAnswer[2])
                tag = listAnswer[2]
            }
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).apply {
                text = getString(listAnswer[3])
                tag = listAnswer[3]
            }
        }

        //check what position of correct answer
        when (mAlphabetQuiz?.symbol) {
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).tag -> {
                mButtonIsCorrectAnswer = 0
            }
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).tag -> {
                mButtonIsCorrectAnswer = 1
            }
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).tag -> {
                mButtonIsCorrectAnswer = 2
            }
            else -> {
                mButtonIsCorrectAnswer = 3
            }
        }

        //auto play sound quiz
        playSoundOfQuiz()

        //change font for view
        val fontType = mMainViewModel.mSessionManager.isFontType()
        // The stored font setting is matched against the ten ThaiFontType values; an unknown value
        // falls back to trirong_medium, the same font as type 10.
        val thaiFontId = when {
            fontType == ThaiFontType.THAI_FONT_TYPE_1.value -> { R.font.notosans_thai_medium }
            fontType == ThaiFontType.THAI_FONT_TYPE_2.value -> { R.font.chakra_petch_medium }
            fontType == ThaiFontType.THAI_FONT_TYPE_3.value -> { R.font.chonburi_regular }
            fontType == ThaiFontType.THAI_FONT_TYPE_4.value -> { R.font.kanit_medium }
            fontType == ThaiFontType.THAI_FONT_TYPE_5.value -> { R.font.mali_medium }
            fontType == ThaiFontType.THAI_FONT_TYPE_6.value -> { R.font.pattaya_regular }
            fontType == ThaiFontType.THAI_FONT_TYPE_7.value -> { R.font.sarabun_medium }
            fontType == ThaiFontType.THAI_FONT_TYPE_8.value -> { R.font.sriracha_regular }
            fontType == ThaiFontType.THAI_FONT_TYPE_9.value -> { R.font.taviraj_medium }
            fontType == ThaiFontType.THAI_FONT_TYPE_10.value -> { R.font.trirong_medium }
            else -> { R.font.trirong_medium }
        }

        requireContext().setFontForButton(thaiFontId,
            requireView().findViewById(R.id.btnAnswer0),
            requireView().findViewById(R.id.btnAnswer1),
            requireView().findViewById(R.id.btnAnswer2),
            requireView().findViewById(R.id.btnAnswer3))

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so a removal signal reaches only a view
        // that still exists.
        this.mQuizOneViewModel.mRemoveListenerViewChildLiveData.observe(
            viewLifecycleOwner,
            Observer {
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
            })

        /** These listeners are removed again in
         *  removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
         */
        listenToViews(
            requireView().findViewById(R.id.btnAnswer0)
            , requireView().findViewById(R.id.btnAnswer1)
            , requireView().findViewById(R.id.btnAnswer2)
            , requireView().findViewById(R.id.btnAnswer3)
            , requireView().findViewById(R.id.llSound)
        )
    }

    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        // requireView() throws once the view is gone, and the catch turns a late removal signal
        // into a no-op.
        try {
            removeListenToViews(
                requireView().findViewById(R.id.btnAnswer0)
                , requireView().findViewById(R.id.btnAnswer1)
                , requireView().findViewById(R.id.btnAnswer2)
                , requireView().findViewById(R.id.btnAnswer3)
                , requireView().findViewById(R.id.llSound))

            //cancel animation, its listener dropped first so cancelling does not move on
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()
        } catch (e: Exception) {
            // the view may already be gone; nothing to clean up then
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView() while the view and its buttons can still be
        // looked up.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Called back from Utils.delay after a wrong answer; it sends the same next-quiz signal that
     * the right-answer path sends when its animation ends.
     */
    override fun afterDelay() {
        mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
    }

}
