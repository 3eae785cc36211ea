/*
 * Shows one Thai alphabet flashcard as a page that flips between its front and back faces and can
 * ask for the letter's sound. The card arrives through the argument bundle built by newInstance
 * and is read back in onCreate. onViewCreated then fills either the vowel or the consonant layout,
 * applies the user's chosen Thai font, loads the two flip animators and sets the camera distance.
 * onActivityCreated wires the taps. Teardown clears animations, listeners and animators, either
 * when the view is destroyed or when the shared FlashcardViewModel signals it.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.flashcard

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.models.AlphabetFlashcard
import tfe.mobilesoft.learn.thaialphabet.ui.BaseFragment
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType
import tfe.mobilesoft.learn.thaialphabet.utils.setFontForTextView
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.learn.thaialphabet.viewmodels.FlashcardViewModel
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

/**
 * Bundle key shared by newInstance, which writes the flashcard, and onCreate, which reads it back;
 * both must use the same key.
 */
private const val ARG_PARAM1 = "param1"

/**
 * Each page keeps its own flip state and its own animator pair, but it shares both view models
 * with every other page in the same activity.
 */
class ScreenSlidePageFragment: BaseFragment(), View.OnClickListener {
    /**
     * Stays null when the fragment has no arguments; every use below goes through a safe call or
     * let for that reason.
     */
    private var mAlphabetFlashcard: AlphabetFlashcard? = null
    /**
     * Starts false, so the front face is shown first. It is not saved in savedInstanceState, so a
     * recreated page starts on the front again.
     */
    private var mIsBackVisible: Boolean = false
    /**
     * Activity-scoped, so every page reads the same session settings and writes to the same sound
     * LiveData.
     */
    private val mMainViewModel: MainViewModel by activityViewModels()
    private val mFlashcardViewModel: FlashcardViewModel by activityViewModels()
    /**
     * The out and in animator sets are reused for every flip; flipCard only changes their targets.
     */
    private var mSetRightOut: AnimatorSet? = null
    private var mSetLeftIn: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments bundle, this line is skipped and the card stays null.
            mAlphabetFlashcard = it.getParcelable<AlphabetFlashcard>(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A flashcard without an image is a vowel card
        if (mAlphabetFlashcard?.image == -1) {
            // Each branch sets all four containers explicitly, so a page never shows the vowel and
            // consonant layouts together.
            requireView().findViewById<TextView>(R.id.tv_vowel_transcription).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.back_type_consonant).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.front_type_consonant).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.front_type_vowel).visibility = View.VISIBLE
            // The fields hold string resource ids, which getString resolves. A bad id would throw
            // Resources.NotFoundException here.
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_vowel_transcription).text = getString(alphabetFlashcard.transcription)
            }
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_symbol_vowel).text = getString(alphabetFlashcard.symbol)
            }
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_vowel_thai).text = getString(alphabetFlashcard.nameThai)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_vowel_transcription).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.back_type_consonant).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.front_type_consonant).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.front_type_vowel).visibility = View.GONE
            // Glide loads the image resource id into the ImageView and ties the request to this
            // fragment's lifecycle.
            Glide.with(this)
                .load(mAlphabetFlashcard?.image)
                .into(requireView().findViewById<ImageView>(R.id.image))
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_consonant_transcription).text = getString(alphabetFlashcard.transcription)
            }
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_consonant_name_eng).text = getString(alphabetFlashcard.nameEng)
            }
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_symbol_consonant).text = getString(alphabetFlashcard.symbol)
            }
            mAlphabetFlashcard?.let { alphabetFlashcard ->
                requireView().findViewById<TextView>(R.id.tv_consonant_thai).text = getString(alphabetFlashcard.nameThai)
            }
        }

        // The session value is compared against each ThaiFontType value. Every branch styles the
        // same four TextViews, including the ones hidden in the inactive layout, so the font
        // choice holds whichever layout is visible.
        when (mMainViewModel.mSessionManager.isFontType()) {
            ThaiFontType.THAI_FONT_TYPE_1.value -> {
                requireContext().setFontForTextView(
                    R.font.notosans_thai_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_2.value -> {
                requireContext().setFontForTextView(
                    R.font.chakra_petch_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_3.value -> {
                requireContext().setFontForTextView(
                    R.font.chonburi_regular,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_4.value -> {
                requireContext().setFontForTextView(
                    R.font.kanit_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_5.value -> {
                requireContext().setFontForTextView(
                    R.font.mali_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_6.value -> {
                requireContext().setFontForTextView(
                    R.font.pattaya_regular,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_7.value -> {
                requireContext().setFontForTextView(
                    R.font.sarabun_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_8.value -> {
                requireContext().setFontForTextView(
                    R.font.sriracha_regular,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_9.value -> {
                requireContext().setFontForTextView(
                    R.font.taviraj_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            ThaiFontType.THAI_FONT_TYPE_10.value -> {
                requireContext().setFontForTextView(
                    R.font.trirong_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
            else -> {
                // An unknown or unset font value falls back to the same font as THAI_FONT_TYPE_10.
                requireContext().setFontForTextView(
                    R.font.trirong_medium,
                    requireView().findViewById<TextView>(R.id.tv_symbol_consonant),
                    requireView().findViewById<TextView>(R.id.tv_consonant_thai),
                    requireView().findViewById<TextView>(R.id.tv_symbol_vowel),
                    requireView().findViewById<TextView>(R.id.tv_vowel_thai)
                )
            }
        }

        // The animators must exist before any tap reaches flipCard, because flipCard skips a null
        // set without any error.
        loadAnimations()
        changeCameraDistance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observes with viewLifecycleOwner, so the observer is dropped with the view. Any
        // emission, whatever its value, tears down this page's listeners and animations.
        mFlashcardViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner, Observer {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        })

        // onClick below tells these three views apart by their ids.
        listenToViews(
            requireView().findViewById<CardView>(R.id.cardBack),
            requireView().findViewById<CardView>(R.id.cardFront),
            requireView().findViewById<FrameLayout>(R.id.frameLayoutSound)
        )
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Teardown runs before super.onDestroyView, while requireView still returns the view.
     */
    override fun onDestroyView() {
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap on either face flips the card, whichever face is currently showing.
            R.id.cardFront,
            R.id.cardBack,
            -> {
                flipCard()
            }
            R.id.frameLayoutSound -> {
                // Ignore repeated taps within 700 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                // Only the sound value is placed into the activity-scoped LiveData; playback is
                // left to its observers.
                mAlphabetFlashcard?.let { alphabetFlashcard ->
                    mMainViewModel.mPlaySoundLiveData.value = alphabetFlashcard.sound
                }
            }
        }
    }

    companion object {
        /**
         * The card travels as a Parcelable in the arguments, so the framework can restore it when
         * it recreates the fragment.
         */
        fun newInstance(
            alphabetFlashcard: AlphabetFlashcard
        ) =
            ScreenSlidePageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, alphabetFlashcard)
                }
            }
    }

    /**
     * Reached both from onDestroyView and from the FlashcardViewModel signal, so it may run twice
     * on one page. If the view is already gone, requireView throws and the empty catch swallows
     * it. In that case the later steps, including cancelling the animators, are skipped.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            requireView().findViewById<CardView>(R.id.cardBack).clearAnimation()
            requireView().findViewById<CardView>(R.id.cardFront).clearAnimation()
            removeListenToViews(
                requireView().findViewById<CardView>(R.id.cardBack),
                requireView().findViewById<CardView>(R.id.cardFront),
                requireView().findViewById<FrameLayout>(R.id.frameLayoutSound)
            )
            // Cancelling stops a flip that is still running, so it does not keep animating the
            // CardViews after teardown.
            mSetRightOut?.cancel()
            mSetLeftIn?.cancel()
        } catch (e: Exception) { }
    }

    /**
     * The out set always targets the face now showing and the in set the hidden face. For example,
     * with the back visible, the back animates out, the front animates in, and the flag becomes
     * false.
     */
    private fun flipCard() {
        when {
            mIsBackVisible -> {
                // setTarget must come before start, since the same AnimatorSet objects serve both
                // directions.
                mSetRightOut?.setTarget(requireView().findViewById<CardView>(R.id.cardBack))
                mSetLeftIn?.setTarget(requireView().findViewById<CardView>(R.id.cardFront))
                mSetRightOut?.start()
                mSetLeftIn?.start()
                // The flag flips as soon as the animations start, not when they finish. A second
                // tap during a flip therefore retargets and restarts the same sets in the other
                // direction.
                mIsBackVisible = false
            }
            !mIsBackVisible -> {
                mSetRightOut?.setTarget(requireView().findViewById<CardView>(R.id.cardFront))
                mSetLeftIn?.setTarget(requireView().findViewById<CardView>(R.id.cardBack))
                mSetRightOut?.start()
                mSetLeftIn?.start()
                mIsBackVisible = true
            }
        }
    }

    private fun changeCameraDistance() {
        // The distance is scaled by screen density, so it is the same in dp on every device. For
        // example, at density 2.0 it is 2.0 × 12000 = 24000 pixels.
        val distance = 12000
        val scale = resources.displayMetrics.density * distance
        // A large camera distance softens the perspective of any 3D rotation the animators apply.
        // Both faces need the same value so they look alike mid-flip.
        requireView().findViewById<CardView>(R.id.cardFront).cameraDistance = scale
        requireView().findViewById<CardView>(R.id.cardBack).cameraDistance = scale
    }

    private fun loadAnimations() {
        // loadAnimator returns a new instance on each call, so pages do not share animator
        // objects. The cast requires each animator resource's root element to be a set.
        mSetRightOut = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        mSetLeftIn = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet
    }
}
