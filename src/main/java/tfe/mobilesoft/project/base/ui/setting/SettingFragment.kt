/*
 * Shows the settings screen and keeps each control in step with values held by the session
 * manager, which is reached through mMainViewModel. When the activity is created, each setting
 * helper first selects the control that matches the stored value and only then attaches its change
 * listener, so the initial selection is never written back. Listeners save the user's new choice.
 * If a user without a lifetime or subscription purchase picks a premium-only choice, the listener
 * posts a not-premium snackbar message and switches the control back to the free option; that
 * switch fires the listener again, which stores the free value. Buttons in the about section hand
 * their taps to helpers on the hosting BaseActivity.
 */
package tfe.mobilesoft.project.base.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.databinding.FragmentSettingsBinding
import tfe.mobilesoft.project.base.ui.base.BaseActivity
import tfe.mobilesoft.project.base.ui.base.BaseAdsFragment
import tfe.mobilesoft.project.base.utils.FreakingDifficultyLevel
import tfe.mobilesoft.project.base.utils.JapaneseFontType
import tfe.mobilesoft.project.base.utils.Logger
import tfe.mobilesoft.project.base.utils.QuizDifficultyLevel
import tfe.mobilesoft.project.base.utils.setOnSingleClickListener

/**
 * The fragment gets its binding through inflateViewBinding, and takes binding and mMainViewModel
 * from the base class. The hosting activity must be both an AppCompatActivity and a BaseActivity,
 * or the casts below throw ClassCastException.
 */
class SettingFragment : BaseAdsFragment<FragmentSettingsBinding>() {
    private val TAG = "SettingFrag"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("HR:$TAG", "onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After logging, the next lines make this layout's toolbar the activity's action bar, set
        // its title and show the up arrow. The cast throws if the host is not an
        // AppCompatActivity.
        Logger.d("HR:$TAG", "onViewCreated")
        (activity as AppCompatActivity).setSupportActionBar(binding.includeLayoutToolBar.toolbar)

        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.setting)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // Tapping the toolbar's navigation icon pops one destination off this fragment's
        // navigation back stack.
        binding.includeLayoutToolBar.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These helpers run only after the view exists because each one reads binding views. Each
        // helper selects the stored value before it registers a listener, so this setup writes
        // nothing back to the session.
        settingFlashCard()
        settingQuizDifficulty()
        // This caller reads the freaking difficulty and passes it in. The quiz and font helpers
        // read their stored values themselves.
        settingFreakingDifficulty(mMainViewModel.mSessionManager.isFreakingDifficulty())
        settingFreakingType()
        settingFont()

        binding.includeSettingAboutApp.tvVersion.text = "Version 1.2.8"

        binding.includeSettingAboutApp.btnMoreApp.setOnSingleClickListener {
            (requireActivity() as BaseActivity).showMoreAppInPlayStore()
        }
        binding.includeSettingAboutApp.btnRateUs.setOnSingleClickListener {
            // The rate-tap flag is saved before rateApp is called, so it is already set even if
            // opening the store page throws.
            mMainViewModel.mSessionManager.setClickRateApp(true)
            (requireActivity() as BaseActivity).rateApp(requireActivity().packageName)
        }
        binding.includeSettingAboutApp.btnSendMail.setOnSingleClickListener {
            (requireActivity() as BaseActivity).sendMail()
        }
        // Both legal links open a fixed page in the browser through the BaseActivity helper.
        binding.includeSettingAboutApp.tvPrivacyPolicy.setOnSingleClickListener {
            (requireActivity() as BaseActivity).openUrlWithBrowser("https://publisher.example/p/privacy-policy.html")
        }
        binding.includeSettingAboutApp.tvTermConditions.setOnSingleClickListener {
            (requireActivity() as BaseActivity).openUrlWithBrowser("https://publisher.example/p/terms-conditions.html")
        }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned root view to the
     * container itself.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {

    }

    /**
     * Shows the stored font choice among ten radio buttons and saves later picks. Type 1 is the
     * only choice open to every user.
     */
    private fun settingFont() {
        val fontType = mMainViewModel.mSessionManager.isFontType()
        // Each stored value maps to the radio button of the same JapaneseFontType. A value that
        // matches none of the ten types ends up at the final else and selects type 1 on screen.
        // Because the listener is not attached yet, that fallback is not saved, and the session
        // keeps the unmatched value until the user picks a font.
        if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_1.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_2.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType2)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_3.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType3)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_4.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType4)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_5.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType5)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_6.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType6)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_7.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType7)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_8.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType8)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_9.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType9)
        } else if (fontType == JapaneseFontType.JAPANESE_FONT_TYPE_10.value) {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType10)
        } else {
            binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
        }

        // Every font except type 1 is premium-only; free users fall back to type 1
        binding.includeSettingFonts.radioGroupFontType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Type 1 is saved with no purchase check, and the gated branches below fall back
                // to it.
                R.id.radioButtonFontType1 -> {
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_1.value)
                }

                // For a free user, check(radioButtonFontType1) fires this same listener again with
                // type 1, which saves type 1. The return then stops type 10 from being saved.
                // Tapping type 10 without a purchase therefore leaves the session at type 1, with
                // the snackbar shown once.
                R.id.radioButtonFontType10 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_10.value)
                }

                // Types 2 through 9 repeat the type 10 gate exactly. Each stores its own
                // JapaneseFontType value only for lifetime or subscription users.
                R.id.radioButtonFontType2 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_2.value)
                }

                R.id.radioButtonFontType3 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_3.value)
                }

                R.id.radioButtonFontType4 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_4.value)
                }

                R.id.radioButtonFontType5 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_5.value)
                }

                R.id.radioButtonFontType6 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_6.value)
                }

                R.id.radioButtonFontType7 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_7.value)
                }

                R.id.radioButtonFontType8 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_8.value)
                }

                R.id.radioButtonFontType9 -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        binding.includeSettingFonts.radioGroupFontType.check(R.id.radioButtonFontType1)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setFontType(JapaneseFontType.JAPANESE_FONT_TYPE_9.value)
                }
            }
        }
    }

    /**
     * Selects the radio button for the given difficulty level and saves later changes. A level
     * that matches none of LEVEL_EASY, LEVEL_MEDIUM or LEVEL_MAX leaves the group as the layout
     * set it.
     */
    private fun settingFreakingDifficulty(difficultyLevel: Long) {
        if (difficultyLevel == FreakingDifficultyLevel.LEVEL_MEDIUM.value) {
            // check is called only when the target button is not already selected, which skips a
            // redundant selection.
            if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMedium) {
                binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMedium)
            }
        } else if (difficultyLevel == FreakingDifficultyLevel.LEVEL_MAX.value) {
            if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingMax) {
                binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingMax)
            }
        } else if (difficultyLevel == FreakingDifficultyLevel.LEVEL_EASY.value) {
            if (binding.includeSettingFreaking.radioGroupDifficultyFreaking.checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                binding.includeSettingFreaking.radioGroupDifficultyFreaking.check(R.id.radioButtonFreakingEasy)
            }
        }

        // Every change is logged, including the change made when a free user's pick is switched
        // back to Easy.
        binding.includeSettingFreaking.radioGroupDifficultyFreaking.setOnCheckedChangeListener { group, checkedId ->
            Logger.d("HR:$TAG", "settingFreakingDifficultyChangeListener")
            when (checkedId) {
                // Easy is saved without a purchase check and is the fallback for both gated
                // levels.
                R.id.radioButtonFreakingEasy -> {
                    mMainViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                }

                // For a free user, group.check(radioButtonFreakingEasy) fires this listener again
                // with the Easy id, which saves LEVEL_EASY. Tapping Max therefore leaves the
                // stored level at Easy rather than at its earlier value.
                R.id.radioButtonFreakingMax -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        group.check(R.id.radioButtonFreakingEasy)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MAX.value)
                }

                // Medium uses the same gate as Max: lifetime or subscription users save
                // LEVEL_MEDIUM, and everyone else is moved back to Easy.
                R.id.radioButtonFreakingMedium -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        group.check(R.id.radioButtonFreakingEasy)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                }
            }
        }
    }

    /**
     * Follows the same pattern as the freaking difficulty, but reads the stored quiz level itself.
     * An unmatched stored value leaves the group as the layout set it.
     */
    private fun settingQuizDifficulty() {
        val quizDifficulty = mMainViewModel.mSessionManager.isQuizDifficulty()
        if (quizDifficulty == QuizDifficultyLevel.LEVEL_MEDIUM.value) {
            // check runs only when the matching quiz button is not already selected.
            if (binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMedium) {
                binding.includeSettingQuiz.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMedium)
            }
        } else if (quizDifficulty == QuizDifficultyLevel.LEVEL_MAX.value) {
            if (binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizMax) {
                binding.includeSettingQuiz.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizMax)
            }
        } else if (quizDifficulty == QuizDifficultyLevel.LEVEL_EASY.value) {
            if (binding.includeSettingQuiz.radioGroupDifficultyQuiz.checkedRadioButtonId != R.id.radioButtonQuizEasy) {
                binding.includeSettingQuiz.radioGroupDifficultyQuiz.check(R.id.radioButtonQuizEasy)
            }
        }

        // This listener is attached after the initial selection, so only user changes or the
        // fallback below reach setDifficultyQuiz.
        binding.includeSettingQuiz.radioGroupDifficultyQuiz.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Easy quiz difficulty is free and is saved directly.
                R.id.radioButtonQuizEasy -> {
                    mMainViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                }

                // For a free user, group.check(radioButtonQuizEasy) fires the listener again,
                // which saves LEVEL_EASY. The return then keeps LEVEL_MEDIUM from being stored.
                R.id.radioButtonQuizMedium -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        group.check(R.id.radioButtonQuizEasy)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MEDIUM.value)
                }

                // Max works the same way as Medium: only lifetime or subscription users store
                // LEVEL_MAX, and everyone else falls back to Easy.
                R.id.radioButtonQuizMax -> {
                    if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                        mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                        group.check(R.id.radioButtonQuizEasy)
                        return@setOnCheckedChangeListener
                    }
                    mMainViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                }
            }
        }
    }

    /**
     * Copies the stored shuffle flag into the switch before the listener is attached, so this
     * initial assignment does not write the flag back.
     */
    private fun settingFlashCard() {
        if (mMainViewModel.mSessionManager.isShuffleFlashcard()) {
            binding.includeSettingFlashcard.switchFlashcard.isChecked = true
        } else {
            binding.includeSettingFlashcard.switchFlashcard.isChecked = false
        }

        // Only turning shuffle on needs a purchase. Turning it off always saves false.
        binding.includeSettingFlashcard.switchFlashcard.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!mMainViewModel.mSessionManager.isLifetimeApp() && !mMainViewModel.mSessionManager.isSubscriptionApp()) {
                    mMainViewModel.mSnackBarShortLiveData.setValue(R.string.message_you_are_not_premium)
                    // Setting isChecked to false fires this listener again with false, which runs
                    // setShuffleFlashcard(false). The stored flag ends up false as well as the
                    // switch.
                    binding.includeSettingFlashcard.switchFlashcard.isChecked = false
                    return@setOnCheckedChangeListener
                }
                mMainViewModel.mSessionManager.setShuffleFlashcard(true)
            } else {
                mMainViewModel.mSessionManager.setShuffleFlashcard(false)
            }
        }
    }

    private fun settingFreakingType() {
    }
}
