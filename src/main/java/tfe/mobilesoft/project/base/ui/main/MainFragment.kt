/*
 * The main menu screen. On start it shows or hides the banner ad by premium status, connects the
 * view model's navigation events to nav actions, and loads the saved game mode, difficulty and
 * shuffle settings into its controls. After that, user choices are written back to the session
 * manager, and premium-only options are refused for other users. A floating button opens and
 * closes a menu of rows that slide into place. While that menu is open, the back button closes it.
 * The play button sends the ticked sound boxes to the view model call for the chosen mode.
 */
package tfe.mobilesoft.project.base.ui.main

import android.animation.Animator
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.activities.MainActivity
import tfe.mobilesoft.project.base.databinding.FragmentMainBinding
import tfe.mobilesoft.project.base.ui.base.BaseActivity
import tfe.mobilesoft.project.base.ui.base.BaseAdsBannerFragment
import tfe.mobilesoft.project.base.utils.FreakingDifficultyLevel
import tfe.mobilesoft.project.base.utils.LearningType
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.QuizDifficultyLevel
import tfe.mobilesoft.project.base.utils.isNetworkAvailable
import tfe.mobilesoft.project.base.utils.navigateSafe
import tfe.mobilesoft.project.base.utils.setOnSingleClickListener

/**
 * binding, mMainViewModel, mLastClickTime, mAdView, listenToViews and initBannerAds come from the
 * base class. The views passed to listenToViews get this fragment as their listener, so their taps
 * arrive in onClick and are handled by view id.
 */
class MainFragment : BaseAdsBannerFragment<FragmentMainBinding>(), View.OnClickListener {

    private val TAG = "MainFrag"
    /**
     * Set to true by showFABMenu and back to false by closeFABMenu. The back callback and
     * clickFabBase read it. So does the close animation's end listener, which hides the rows only
     * if the menu has not been reopened in the meantime.
     */
    private var isFABOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("HR:$TAG", "onViewCreated")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Show or hide the banner ads depending on the premium status
        if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp()) {
            updateUIForPremiumVersion(true)
        }
        else {
            updateUIForPremiumVersion(false)
        }

        // Each of these observers ignores the value it receives; any emission runs its nav action.
        // The observers are tied to viewLifecycleOwner, so they stop along with the view that
        // registered them.
        mMainViewModel.mDirectMainScreenToFlashcardScreen.observe(viewLifecycleOwner, {
            findNavController().navigateSafe(R.id.action_main_to_flashcard)
        })
        mMainViewModel.mDirectMainScreenToQuizOneSoundScreen.observe(viewLifecycleOwner, {
            findNavController().navigateSafe(R.id.action_main_to_quiz_one)
        })
        mMainViewModel.mDirectMainScreenToFreakingOneSoundScreen.observe(viewLifecycleOwner, {
            findNavController().navigateSafe(R.id.action_main_to_freaking_game)
        })
        mMainViewModel.mDirectMainScreenToSettingScreen.observe(viewLifecycleOwner, {
            findNavController().navigateSafe(R.id.action_main_to_setting)
        })
        mMainViewModel.mDirectMainScreenToReferenceChartScreen.observe(viewLifecycleOwner, {
            findNavController().navigateSafe(R.id.action_main_to_reference_chart)
        })

        // Setup Listener
        listenToViews(this, binding.btnPlay, binding.fabBg, binding.baseFab, binding.llRateApp, binding.llAboutUs,
                        binding.llSendMail, binding.llRemoveAds, binding.btnGoPremiumVersion, binding.llSetting, binding.tvSetting)

        // This link uses setOnSingleClickListener rather than onClick's manual time check. It goes
        // through the same view model event that the observer above turns into navigation.
        binding.tvReference.setOnSingleClickListener {
            mMainViewModel.mDirectMainScreenToReferenceChartScreen.call()
        }

        // Restore the persisted user settings
        settingLearningType(mMainViewModel.mSessionManager.isLearningType())
        // The difficulty groups are checked before their listeners are attached. Restoring a saved
        // level therefore neither runs the premium check nor writes the value back.
        // settingFlashcardShuffle works the same way for the shuffle box.
        settingFreakingDifficulty(mMainViewModel.mSessionManager.isFreakingDifficulty())
        settingFreakingDifficultyChangeListener()
        settingQuizDifficulty(mMainViewModel.mSessionManager.isQuizDifficulty())
        settingQuizDifficultyChangeListener()
        settingFlashcardShuffle(mMainViewModel.mSessionManager.isShuffleFlashcard())


        // Handle backPress by onBackPressedDispatcher.addCallback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(!isFABOpen) {
                    // Disable this call back before do another action
                    isEnabled = false
                    // Removing the callback before re-dispatching matters: the nested
                    // onBackPressed() call would otherwise find this same enabled callback again
                    // and loop back into it. With the menu open it stays, so back closes the menu
                    // each time it is open.
                    remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                else
                    closeFABMenu()
            }
        })
    }

    /**
     * Stops any pending slide or rotation started by the menu methods. Any exception raised while
     * doing so is caught and ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        try {
            // Clear and cancel the view animations
            binding.baseFab.clearAnimation()
            // The menu's animations are started with animate(), so they are cancelled there.
            binding.baseFab.animate().cancel()

            binding.llAboutUs.clearAnimation()
            binding.llAboutUs.animate().cancel()

            binding.llRateApp.clearAnimation()
            binding.llRateApp.animate().cancel()

            binding.llSendMail.clearAnimation()
            binding.llSendMail.animate().cancel()

            binding.llRemoveAds.clearAnimation()
            binding.llRemoveAds.animate().cancel()

            binding.llSetting.clearAnimation()
            binding.llSetting.animate().cancel()
            // Removes the end listener that closeFABMenu attached, so later animations of this
            // view no longer carry it.
            binding.llSetting.animate().setListener(null)
        }
        catch (e: Exception) {
        }
    }

    /**
     * The view argument is not used; mAdView is taken from the binding instead.
     */
    override fun findIdOfAdView(view: View) {
        mAdView = binding.adView
    }

    /**
     * Visibility is written only when it differs. The premium case hides the banner and does not
     * load it. The other case shows the banner and calls initBannerAds on every call, not just the
     * first.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) {
            if (binding.adView.visibility != View.GONE)
                binding.adView.visibility = View.GONE
        }
        else {
            if(binding.adView.visibility != View.VISIBLE) {
                binding.adView.visibility = View.VISIBLE
            }

            initBannerAds()
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, false)
    }

    // Click Listener
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btnPlay -> {
                // mis-clicking prevention, using threshold of 200 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200L){
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                clickButtonPlay()
            }

            R.id.fabBg -> {
                closeFABMenu()
            }

            R.id.baseFab -> {
                clickFabBase()
            }
            // Menu rows close the menu first and then act. Rating and mail need a network
            // connection; without one, a short snackbar message is posted through the view model.
            // The casts require the host activity to be a MainActivity or a BaseActivity,
            // otherwise they throw.
            R.id.llRateApp -> {
                closeFABMenu()
                if (requireActivity().isNetworkAvailable())
                    (requireActivity() as MainActivity).rateApp(requireActivity().packageName)
                else
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.message_network_unavailable
            }
            R.id.llAboutUs -> {
                closeFABMenu()
                findNavController().navigate(R.id.nav_about_us)
            }

            R.id.llRemoveAds -> {
                closeFABMenu()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }

            // This button uses a longer 700 ms window. Example: with the last accepted tap at 1000
            // ms, a tap at 1600 ms is ignored, while one at 1700 ms goes through because 700 is
            // not below 700.
            R.id.btnGoPremiumVersion -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700L){
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }

            R.id.llSendMail -> {
                closeFABMenu()
                if (requireActivity().isNetworkAvailable())
                    (requireActivity() as BaseActivity).sendMail()
                else
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.message_network_unavailable
            }
            // closeFABMenu(false) only clears the flag and hides the backdrop. The rows stay
            // visible in their raised positions, and the settings event is raised right after.
            R.id.llSetting -> {
                closeFABMenu(false)
                mMainViewModel.mDirectMainScreenToSettingScreen.call()
            }
            R.id.tvSetting -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200L){ // mis-clicking prevention, using threshold of 200 ms
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mDirectMainScreenToSettingScreen.call()
            }
        }
    }

    // FAB Button
    private fun clickFabBase() {
        // Toggles the menu. A tap within 400 ms of the last accepted tap, including taps on the
        // buttons handled in onClick, is ignored, so a quick double tap does not open and then
        // close it.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 400){ // mis-clicking prevention, using threshold of 400 ms
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        if (!isFABOpen)
            showFABMenu()
        else
            closeFABMenu()
    }

    /**
     * Rows are made visible before they slide. Each row rises by its own larger dimen, so they
     * stack above the button. rotationBy adds to the current rotation, and the animated close
     * subtracts the same 225 degrees.
     */
    private fun showFABMenu() {
        isFABOpen = true
        binding.llAboutUs.visibility = View.VISIBLE
        binding.llRateApp.visibility = View.VISIBLE
        binding.llSendMail.visibility = View.VISIBLE
        binding.llRemoveAds.visibility = View.VISIBLE
        binding.llSetting.visibility = View.VISIBLE
        binding.fabBg.visibility = View.VISIBLE

        binding.baseFab.animate().rotationBy(225f)

        binding.llAboutUs.animate().translationY(-resources.getDimension(R.dimen.hei_standard_65dp))
        binding.llRateApp.animate().translationY(-resources.getDimension(R.dimen.hei_standard_120dp))
        binding.llSendMail.animate().translationY(-resources.getDimension(R.dimen.hei_standard_170dp))
        binding.llRemoveAds.animate().translationY(-resources.getDimension(R.dimen.hei_standard_220dp))
        binding.llSetting.animate().translationY(-resources.getDimension(R.dimen.hei_standard_270dp))
    }


    /**
     * The flag and the backdrop change at once. The rows slide back to 0 and are hidden only when
     * llSetting's slide ends, and only if isFABOpen is still false, so reopening during the slide
     * keeps them shown. The listener stays on llSetting's animator, so it also fires after the
     * next opening slide, where the flag check keeps the rows visible. With isAnimate false
     * nothing moves or hides.
     */
    private fun closeFABMenu(isAnimate: Boolean = true) {
        isFABOpen = false
        binding.fabBg.visibility = View.GONE

        if (!isAnimate)
            return

        binding.baseFab.animate().rotationBy(-225f)

        binding.llAboutUs.animate().translationY(0f)
        binding.llRateApp.animate().translationY(0f)
        binding.llSendMail.animate().translationY(0f)
        binding.llRemoveAds.animate().translationY(0f)
        binding.llSetting.animate().translationY(0f).setListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                if (!isFABOpen) {
                    binding.llAboutUs.visibility = View.GONE
                    binding.llRateApp.visibility = View.GONE
                    binding.llSendMail.visibility = View.GONE
                    binding.llRemoveAds.visibility = View.GONE
                    binding.llSetting.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    // ############################################################################# Difficulty Level
    private fun settingFreakingDifficulty(difficultyLevel: Long) {
        Logger.d("HR:$TAG", "settingFreakingDifficulty = $difficultyLevel")
        when {
            difficultyLevel == FreakingDifficultyLevel.LEVEL_MEDIUM.value -> {
                if (binding.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMedium) {
                    binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMedium)
                }
            }
            difficultyLevel == FreakingDifficultyLevel.LEVEL_MAX.value -> {
                if (binding.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMax) {
                    binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMax)
                }
            }
            difficultyLevel == FreakingDifficultyLevel.LEVEL_EASY.value -> {
                if (binding.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                    binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
                }
            }
        }
    }

    /**
     * Easy is always stored. Medium and Max are stored only for lifetime or subscription users.
     * For anyone else, a snackbar is posted and Easy is checked; that re-enters this listener with
     * the Easy id and stores Easy, replacing the refused choice.
     */
    private fun settingFreakingDifficultyChangeListener() {
        binding.radioGroupDifficultyFreaking.setOnCheckedChangeListener { _, id ->
            Logger.d("HR:$TAG", "settingFreakingDifficultyChangeListener")
            when (id) {
                R.id.radioButtonFreakingEasy -> {
                    mMainViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                }
                R.id.radioButtonFreakingMax -> {
                    if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp())
                        mMainViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MAX.value)
                    else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.message_you_are_not_premium
                        binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
                    }
                }
                R.id.radioButtonFreakingMedium -> {
                    if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp())
                        mMainViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                    else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.message_you_are_not_premium
                        binding.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
                    }
                }
            }
        }
    }

    /**
     * Uses the same mapping as settingFreakingDifficulty, with the quiz levels and quiz radio
     * buttons. Unmatched values change nothing.
     */
    private fun settingQuizDifficulty(difficultyLevel: Long) {
        when {
            difficultyLevel == QuizDifficultyLevel.LEVEL_MEDIUM.value -> {
                if (binding.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMedium) {
                    binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMedium)
                }
            }
            difficultyLevel == QuizDifficultyLevel.LEVEL_MAX.value -> {
                if (binding.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMax) {
                    binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMax)
                }
            }
            difficultyLevel == QuizDifficultyLevel.LEVEL_EASY.value -> {
                if (binding.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizEasy) {
                    binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizEasy)
                }
            }
        }
    }

    /**
     * Same premium gate as the freaking listener. The fallback check of Easy re-enters this
     * listener and stores the Easy level.
     */
    private fun settingQuizDifficultyChangeListener() {
        binding.radioGroupDifficultyQuiz.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.radioButtonQuizEasy -> {
                    mMainViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                }
                R.id.radioButtonQuizMax -> {
                    if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp())
                        mMainViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                    else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.message_you_are_not_premium
                        binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizEasy)
                    }
                }
                R.id.radioButtonQuizMedium -> {
                    if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp())
                        mMainViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MEDIUM.value)
                    else {
                        mMainViewModel.mSnackBarShortLiveData.value = R.string.message_you_are_not_premium
                        binding.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizEasy)
                    }
                }
            }
        }
    }

    /**
     * The box is set before its listener is attached, so the restored value is not written back.
     * For non-premium users, ticking the box stores false and unticks it. That re-enters the
     * listener with false and stores false a second time.
     */
    private fun settingFlashcardShuffle(shuffle: Boolean) {
        if (shuffle) {
            binding.cbShuffle.isChecked = true
        }
        else {
            binding.cbShuffle.isChecked = false
        }

        binding.cbShuffle.setOnCheckedChangeListener { _, isShuffle ->
            if (isShuffle) {
                if (mMainViewModel.mSessionManager.isLifetimeApp() || mMainViewModel.mSessionManager.isSubscriptionApp())
                    mMainViewModel.mSessionManager.setShuffleFlashcard(true)
                else {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.message_you_are_not_premium
                    mMainViewModel.mSessionManager.setShuffleFlashcard(false)
                    binding.cbShuffle.isChecked = false
                }
            }
            else {
                mMainViewModel.mSessionManager.setShuffleFlashcard(false)
            }
        }
    }

    // ############################################################################# Game Mode - Select Game
    private fun settingLearningType(isLearningType: Int) {
        // Unlike the difficulty groups, this listener is attached before the saved type is
        // checked. Restoring therefore runs it: it picks which difficulty group or shuffle box is
        // visible and stores the type again. Quiz and Freaking show the title and their own group;
        // Flashcard shows only the shuffle box. If the saved button is already checked, check()
        // does not fire the listener, and visibility stays as the layout sets it.
        binding.radioGroupQuizOrFlashcardOrFreaking.setOnCheckedChangeListener { _, id ->
            when (id) {
                // Quiz
                R.id.radioButtonQuiz -> {
                    binding.titleDifficulty.visibility = View.VISIBLE
                    binding.radioGroupDifficultyQuiz.visibility = View.VISIBLE
                    binding.radioGroupDifficultyFreaking.visibility = View.GONE
                    binding.cbShuffle.visibility = View.GONE
                    mMainViewModel.mSessionManager.setLearningType(LearningType.LEARNING_QUIZ.value)
                }

                // Flashcard
                R.id.radioButtonFlashcard -> {
                    binding.titleDifficulty.visibility = View.GONE
                    binding.radioGroupDifficultyQuiz.visibility = View.GONE
                    binding.radioGroupDifficultyFreaking.visibility = View.GONE
                    binding.cbShuffle.visibility = View.VISIBLE
                    mMainViewModel.mSessionManager.setLearningType(LearningType.LEARNING_FLASHCARD.value)
                }

                // Freaking
                R.id.radioButtonFreaking -> {
                    binding.titleDifficulty.visibility = View.VISIBLE
                    binding.radioGroupDifficultyQuiz.visibility = View.GONE
                    binding.radioGroupDifficultyFreaking.visibility = View.VISIBLE
                    binding.cbShuffle.visibility = View.GONE
                    mMainViewModel.mSessionManager.setLearningType(LearningType.LEARNING_FREAKING.value)
                }
            }
        }

        // A stored value that matches none of the three types leaves the group and the visibility
        // of its dependent views unchanged.
        if (isLearningType  == LearningType.LEARNING_QUIZ.value) {
            binding.radioGroupQuizOrFlashcardOrFreaking.check(R.id.radioButtonQuiz)
        }
        else if (isLearningType  == LearningType.LEARNING_FLASHCARD.value) {
            binding.radioGroupQuizOrFlashcardOrFreaking.check(R.id.radioButtonFlashcard)
        }
        else if (isLearningType  == LearningType.LEARNING_FREAKING.value) {
            binding.radioGroupQuizOrFlashcardOrFreaking.check(R.id.radioButtonFreaking)
        }
    }

    /**
     * Sends the eight sound boxes in order (consonants 1 to 4, then vowels 1 to 4) to the view
     * model call for the checked mode. Flashcards also send the shuffle box. If no mode button is
     * checked, nothing is called.
     */
    private fun clickButtonPlay() {
        when (binding.radioGroupQuizOrFlashcardOrFreaking.checkedRadioButtonId) {
            R.id.radioButtonQuiz -> {
                mMainViewModel.doHandleAddQuizOne(binding.cbConsonant1.isChecked, binding.cbConsonant2.isChecked, binding.cbConsonant3.isChecked, binding.cbConsonant4.isChecked,
                                                    binding.cbVowel1.isChecked, binding.cbVowel2.isChecked, binding.cbVowel3.isChecked, binding.cbVowel4.isChecked)
            }

            R.id.radioButtonFlashcard -> {
                mMainViewModel.doHandleAddListFlashcard(binding.cbConsonant1.isChecked, binding.cbConsonant2.isChecked, binding.cbConsonant3.isChecked, binding.cbConsonant4.isChecked,
                                                    binding.cbVowel1.isChecked, binding.cbVowel2.isChecked, binding.cbVowel3.isChecked, binding.cbVowel4.isChecked, binding.cbShuffle.isChecked)
            }

            R.id.radioButtonFreaking -> {
                mMainViewModel.doHandleAddFreakingGame(binding.cbConsonant1.isChecked, binding.cbConsonant2.isChecked, binding.cbConsonant3.isChecked, binding.cbConsonant4.isChecked,
                    binding.cbVowel1.isChecked, binding.cbVowel2.isChecked, binding.cbVowel3.isChecked, binding.cbVowel4.isChecked)
            }
        }
    }
}
