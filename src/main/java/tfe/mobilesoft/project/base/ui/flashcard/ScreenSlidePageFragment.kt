/*
 * Shows one alphabet flashcard passed in through its arguments bundle, and lets the user flip the
 * card and play its sound. newInstance stores the card under ARG_PARAM1 and onCreate reads it
 * back. onViewCreated then fills either the vowel or the consonant layout, applies the chosen
 * font, loads the two flip animators and sets the camera distance. Clicks on either card face flip
 * the card with one shared pair of animators, and clicks on the sound frame post the card's sound
 * to the activity-scoped MainViewModel. Listeners and animations are torn down in onDestroyView
 * and whenever FlashcardViewModel's removal LiveData emits.
 */
package tfe.mobilesoft.project.base.ui.flashcard

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.databinding.FragmentScreenSlidePageBinding
import tfe.mobilesoft.project.base.models.AlphabetFlashcard
import tfe.mobilesoft.project.base.ui.base.BindingFragment
import tfe.mobilesoft.project.base.utils.getFontTypeInFontFolder
import tfe.mobilesoft.project.base.utils.setFontForTextView
import tfe.mobilesoft.project.base.viewmodels.FlashcardViewModel
import tfe.mobilesoft.project.base.viewmodels.MainViewModel

class ScreenSlidePageFragment : BindingFragment<FragmentScreenSlidePageBinding>(),
    View.OnClickListener {

    private val TAG = "ScreenSlidePageFrag"


    /**
     * Stays null until onCreate reads the arguments; every use goes through ?., so a missing card
     * leaves the text views unset.
     */
    private var mAlphabetFlashcard: AlphabetFlashcard? = null
    /**
     * Both view models are scoped to the host activity, so every page created by newInstance
     * shares the same instances.
     */
    private val mFlashcardViewModel: FlashcardViewModel by activityViewModels()
    private val mMainViewModel: MainViewModel by activityViewModels()

    private var mSetRightOut: AnimatorSet? = null
    private var mSetLeftIn: AnimatorSet? = null
    /**
     * Records which face is showing so flipCard knows which view animates out; it starts false
     * because the front face shows first.
     */
    private var mIsBackVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelable overload; older releases use the untyped one, and
        // both read the key written by newInstance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let {
                mAlphabetFlashcard = it.getParcelable(ARG_PARAM1, AlphabetFlashcard::class.java)
            }
        } else {
            arguments?.let {
                mAlphabetFlashcard = it.getParcelable(ARG_PARAM1)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An image value of -1 selects the vowel layout, and no image is loaded. A null card
        // compares unequal to -1, so it falls to the consonant branch.
        if (mAlphabetFlashcard?.image == -1) {
            binding.tvVowelTranscription.visibility = View.VISIBLE
            binding.backTypeConsonant.visibility = View.GONE
            binding.frontTypeConsonant.visibility = View.GONE
            binding.frontTypeVowel.visibility = View.VISIBLE

            // transcription, symbol and the name fields are string resource ids, which are
            // resolved with getString before they are shown.
            mAlphabetFlashcard?.transcription?.also {
                binding.tvVowelTranscription.setText(getString(it))
            }
            mAlphabetFlashcard?.symbol?.also {
                binding.tvSymbolVowel.setText(getString(it))
            }
            mAlphabetFlashcard?.nameThai?.also {
                binding.tvVowelThai.setText(getString(it))
            }

        } else {
            binding.tvVowelTranscription.visibility = View.GONE
            binding.backTypeConsonant.visibility = View.VISIBLE
            binding.frontTypeConsonant.visibility = View.VISIBLE
            binding.frontTypeVowel.visibility = View.GONE


            Glide.with(this).load(mAlphabetFlashcard?.image).into(binding.image)

            mAlphabetFlashcard?.transcription?.also {
                binding.tvConsonantTranscription.setText(getString(it))
            }
            mAlphabetFlashcard?.nameEng?.also {
                binding.tvConsonantNameEng.setText(getString(it))
            }

            mAlphabetFlashcard?.symbol?.also {
                binding.tvSymbolConsonant.setText(getString(it))
            }

            mAlphabetFlashcard?.nameThai?.also {
                binding.tvConsonantThai.setText(getString(it))
            }

        }

        // The font is set on the symbol and Thai name views of both layouts, hidden ones included,
        // so it does not depend on which branch ran.
        setFontForTextView(
            requireContext(), getFontTypeInFontFolder(
                mMainViewModel.mSessionManager.isFontType()
            ), binding.tvSymbolConsonant, binding.tvConsonantThai,
            binding.tvSymbolVowel, binding.tvVowelThai
        )
        // The animators must exist before a click reaches flipCard; otherwise its ?. calls do
        // nothing and the card never turns.
        loadAnimations()
        changeCameraDistance()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emission runs the same teardown as onDestroyView; observing with viewLifecycleOwner
        // stops delivery once the view is gone.
        mFlashcardViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner) {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        }
        // Passes this fragment as the click listener for both faces and the sound frame; onClick
        // then dispatches by view id.
        listenToViews(this, binding.cardBack, binding.cardFront, binding.frameLayoutSound)
    }

    override fun onDestroyView() {
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScreenSlidePageBinding =
        FragmentScreenSlidePageBinding.inflate(inflater, container, false)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.frameLayoutSound -> {

                // Taps are debounced. For example, taps at 1000 ms and 1300 ms are 300 ms apart,
                // below 400, so the second is ignored; a tap at 1400 ms plays again.
                if ((SystemClock.elapsedRealtime() - mLastClickTime) >= 400L) {
                    mLastClickTime = SystemClock.elapsedRealtime()
                    mAlphabetFlashcard?.also {
                        mMainViewModel.mPlaySoundLiveData.value = it.sound
                    }
                }

            }
            R.id.cardBack, R.id.cardFront -> {
                flipCard()
            }
        }
    }

    private fun changeCameraDistance() {
        // For example, a density of 2.0 gives 24000. A large camera distance keeps a view from
        // looking stretched while it rotates in 3D.
        val distance = 12000 * resources.displayMetrics.density
        binding.cardFront.cameraDistance =
            distance
        binding.cardBack.cameraDistance = distance
    }

    private fun loadAnimations() {
        mSetRightOut = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        mSetLeftIn = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet
    }

    /**
     * The same two sets are retargeted on every flip: the visible face gets the out animation and
     * the hidden face gets the in animation, and both start together. A first tap sends the front
     * out, brings the back in and sets the flag to true.
     */
    private fun flipCard() {

        if (mIsBackVisible) {
            mSetRightOut?.setTarget(binding.cardBack)
            mSetLeftIn?.setTarget(binding.cardFront)
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = false
        } else {
            mSetRightOut?.setTarget(binding.cardFront)
            mSetLeftIn?.setTarget(binding.cardBack)
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = true
        }
    }

    /**
     * Clears view animations, removes the three click listeners and cancels both animator sets, so
     * no flip or sound is started from a view being torn down.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {

            binding.cardBack.clearAnimation()
            binding.cardFront.clearAnimation()
            removeListenToViews(binding.cardBack, binding.cardFront, binding.frameLayoutSound)
            mSetRightOut?.cancel()
            mSetLeftIn?.cancel()

        } catch (e: Exception) {
        }
    }

    companion object {

        private const val ARG_PARAM1 = "param1"

        /**
         * The card travels as a Parcelable in the arguments bundle, which the framework keeps when
         * it recreates the fragment, so onCreate can restore it.
         */
        fun newInstance(alphabetFlashcard: AlphabetFlashcard) =
            ScreenSlidePageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARG_PARAM1,
                        alphabetFlashcard
                    )

                }
            }
    }
}
