/*
 * Shows one quiz question: plays a sound and offers four answer buttons built from a quiz item
 * that arrives in the fragment arguments. The item is read in onCreate, and in onViewCreated it
 * fills the buttons and finds which one holds the correct symbol. A click stops the parent quiz
 * timer, locks the answers, and runs a right or wrong zoom animation whose end asks the shared
 * quiz view model for the next game. Both the view model signal and onDestroy detach the click
 * handlers and the animation listener, so a finished or left question moves nothing on.
 */
package tfe.mobilesoft.project.base.ui.quiz_one_sound

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.databinding.FragmentQuizTypeOneSoundChildBinding
import tfe.mobilesoft.project.base.interfaces.DelayCallback
import tfe.mobilesoft.project.base.models.AlphabetQuizOneSound
import tfe.mobilesoft.project.base.ui.base.BindingFragment
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.Utils
import tfe.mobilesoft.project.base.utils.getFontTypeInFontFolder
import tfe.mobilesoft.project.base.utils.setFontForButton
import tfe.mobilesoft.project.base.viewmodels.MainViewModel
import tfe.mobilesoft.project.base.viewmodels.QuizFreakingViewModel

class QuizOneChildFragment : BindingFragment<FragmentQuizTypeOneSoundChildBinding>(),
    View.OnClickListener, DelayCallback {
    /**
     * Null when the arguments lack the item; each use goes through ?. so the screen then stays
     * blank and silent.
     */
    private var mAlphabetQuiz: AlphabetQuizOneSound? = null
    private val TAG = "QuizChild"
    private val mMainViewModel: MainViewModel by activityViewModels()
    private val mQuizFreakingVM: QuizFreakingViewModel by activityViewModels()
    /**
     * One animation shared by the right and wrong texts; each run replaces its listener, so only
     * the latest listener reacts.
     */
    private val mAnimationZoomInRightWrong: Animation by lazy {
        AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.zoom_in_right_wrong
        )
    }
    /**
     * Index 0 to 3 of the button whose tag equals the quiz symbol; it falls back to 3 when no tag
     * matches.
     */
    private var mButtonIsCorrectAnswer = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older releases only have the
        // untyped one.
        mAlphabetQuiz = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                "tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_QUIZ",
                AlphabetQuizOneSound::class.java
            )
        } else {
            arguments?.getParcelable("tfe.mobilesoft.project.base.NAVIGATION_BUNDLE_QUIZ")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each answer is a string resource id: the button shows its text and keeps the raw id as
        // its tag, so the symbol can be compared later.
        mAlphabetQuiz?.allAnswers?.run {
            binding.btnAnswer0.text = getString(this[0] as Int)
            binding.btnAnswer0.tag = this[0]

            binding.btnAnswer1.text = getString(this[1] as Int)
            binding.btnAnswer1.tag = this[1]

            binding.btnAnswer2.text = getString(this[2] as Int)
            binding.btnAnswer2.tag = this[2]

            binding.btnAnswer3.text = getString(this[3] as Int)
            binding.btnAnswer3.tag = this[3]
        }

        // Example: answers [a, b, c, d] with symbol c gives 2. If allAnswers is null the tags stay
        // unset and the result is 3.
        mButtonIsCorrectAnswer =
            if (binding.btnAnswer0.tag == mAlphabetQuiz?.symbol) 0
            else if (binding.btnAnswer1.tag == mAlphabetQuiz?.symbol) 1
            else if (binding.btnAnswer2.tag == mAlphabetQuiz?.symbol) 2
            else 3
        // The question's sound plays once as soon as the view is ready; llSound replays it.
        playSoundOfQuiz()

        //set font
        val fontType = mMainViewModel.mSessionManager.isFontType()
        val fontNameInAsset = getFontTypeInFontFolder(fontType)
        requireContext().setFontForButton(
            fontNameInAsset,
            binding.btnAnswer0,
            binding.btnAnswer1,
            binding.btnAnswer2,
            binding.btnAnswer3
        )

        // In debug builds a log line shows the correct position; the try block swallows the
        // failure when the quiz item is null.
        if (Logger.IS_DEBUG_MODE) {
            binding.tvLog.visibility = View.VISIBLE
            try {
                binding.tvLog.text =
                    "correct button pos = $mButtonIsCorrectAnswer, answer alphabet :${
                        getString(mAlphabetQuiz!!.symbol)
                    }"
            } catch (e: Exception) {
            }
        } else
            binding.tvLog.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When the quiz view model signals, the same cleanup as onDestroy runs, for example before
        // an interstitial.
        mQuizFreakingVM.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        }

        // This fragment is passed as the OnClickListener for the four answers and the sound area,
        // and onClick is reached only through it.
        listenToViews(
            this,
            binding.btnAnswer0,
            binding.btnAnswer1,
            binding.btnAnswer2,
            binding.btnAnswer3,
            binding.llSound
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cleanup can also run from the observer, so it may run twice; its exceptions are
        // ignored.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuizTypeOneSoundChildBinding {
        return FragmentQuizTypeOneSoundChildBinding.inflate(inflater, container, false)
    }

    /*Function handle click on views*/
    override fun onClick(view: View?) {
        when (view?.id) {
            // Each answer branch keeps the same order: debounce, lock all answers, stop the timer,
            // then judge the click.
            R.id.btnAnswer0 -> {
                if (blockMultipleClick()) return
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }
            R.id.btnAnswer1 -> {
                if (blockMultipleClick()) return
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }
            R.id.btnAnswer2 -> {
                if (blockMultipleClick()) return
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 2)
            }
            R.id.btnAnswer3 -> {
                if (blockMultipleClick()) return
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizOneFragment)
                    .mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 3)
            }
            R.id.llSound -> {
                if (blockMultipleClick()) return
                playSoundOfQuiz()
            }
        }
    }

    /*Function run text zoom in when answer is wrong*/
    private fun runAnimationForAnswerIsWrong() {
        // The listener is set right after the start call on the shared animation, replacing any
        // listener from an earlier run.
        binding.tvWrong.startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                //highlight correct button
                activity?.run {
                    // On start the wrong text appears and the correct button is highlighted with
                    // the same index rule as mButtonIsCorrectAnswer.
                    runOnUiThread {
                        //show text wrong
                        binding.tvWrong.visibility = View.VISIBLE

                        when (mButtonIsCorrectAnswer) {
                            0 -> binding.btnAnswer0.setBackgroundResource(R.drawable.shape_rec_correct_answer)
                            1 -> binding.btnAnswer1.setBackgroundResource(R.drawable.shape_rec_correct_answer)
                            2 -> binding.btnAnswer2.setBackgroundResource(R.drawable.shape_rec_correct_answer)
                            else -> binding.btnAnswer3.setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        }
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // A wrong answer waits 350 ms more after the animation so the highlighted correct
                // button stays visible; afterDelay then moves on.
                Utils.delay(350, this@QuizOneChildFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /*Function run text zoom in when answer is right*/
    private fun runAnimationForAnswerIsRight() {
        binding.tvRight.startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                activity?.run {
                    runOnUiThread {
                        binding.tvRight.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // A right answer moves to the next game as soon as the animation ends, with no
                // extra wait.
                mQuizFreakingVM.mGotoNextGameLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /*Function disable click button answer*/
    private fun clickableButton() {
        // All four answers are made neither clickable nor enabled, so only the first answer
        // counts; llSound stays active.
        binding.btnAnswer0.isClickable = false
        binding.btnAnswer1.isClickable = false
        binding.btnAnswer2.isClickable = false
        binding.btnAnswer3.isClickable = false
        binding.btnAnswer0.isEnabled = false
        binding.btnAnswer1.isEnabled = false
        binding.btnAnswer2.isEnabled = false
        binding.btnAnswer3.isEnabled = false
    }

    /*Function play sound quiz*/
    private fun playSoundOfQuiz() {
        mAlphabetQuiz?.run {
            // Setting the main view model value passes the sound to whatever observes it; with no
            // quiz item nothing is set.
            mMainViewModel.mPlaySoundLiveData.value = this.sound
        }
    }

    private fun blockMultipleClick(): Boolean {
        // Example: a click at 10000 ms passes and stores the time; one at 10500 is blocked without
        // updating it; one at 10800 passes, being 800 ms after 10000.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 700) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /*Function callback when delay callback called*/
    override fun afterDelay() {
        //next to new branch
        mQuizFreakingVM.mGotoNextGameLiveData.call()
    }

    /*Function check clicked answer is correct or not*/
    private fun checkButtonClickedIsCorrectAnswer(
        correctAnswerPosition: Int = mButtonIsCorrectAnswer,
        positionWasClicked: Int
    ) {
        if (correctAnswerPosition == positionWasClicked) {
            // The result is stored on the quiz item itself, and a true or false sound is requested
            // before the animation starts.
            mAlphabetQuiz?.answerIsTrueOrFalse = true
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        } else {
            mAlphabetQuiz?.answerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    /*Function remove all views and listeners whenever user leave this screen or playing ad when destroy screen*/
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            // Detaching the click handlers keeps further taps from judging an answer or replaying
            // the sound.
            removeListenToViews(
                binding.btnAnswer0,
                binding.btnAnswer1,
                binding.btnAnswer2,
                binding.btnAnswer3,
                binding.llSound
            )
            // The animation's listener is cleared before it is cancelled, so neither afterDelay nor
            // the next-game call can fire after the user leaves or an ad is shown.
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()
        } catch (e: Exception) {
        }
    }
}
