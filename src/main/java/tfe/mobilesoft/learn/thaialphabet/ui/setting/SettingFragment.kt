/*
 * Shows the settings screen and keeps its controls in two-way sync with SettingViewModel for
 * flashcard shuffling, quiz difficulty, freaking difficulty and Thai font type. For each setting,
 * an observer moves the switch or radio button to match the LiveData value. A change listener
 * writes the user's choice to mSettingViewModel.mSessionManager and back into that same LiveData.
 * Choices above the free tier are checked with isProOrPremiumOrBothVersion or isPremiumVersion; a
 * refused choice posts a message id to mMainViewModel.mSnackBarShortLiveData and moves the control
 * back. Billing LiveData from mBillingViewModel sets the purchase buttons' labels, and those
 * buttons start the purchase flows.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Switch

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.ProCar
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsFragment
import tfe.mobilesoft.learn.thaialphabet.utils.FreakingDifficultyLevel
import tfe.mobilesoft.learn.thaialphabet.utils.QuizDifficultyLevel
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType
import tfe.mobilesoft.learn.thaialphabet.viewmodels.SettingViewModel

/**
 * Members used here but not declared in this class, such as mBillingViewModel, mMainViewModel,
 * isPremiumVersion and isProOrPremiumOrBothVersion, are reached through BaseAdsFragment.
 * updateUIForPremiumVersion and updateUIForProVersion override its hooks.
 */
class SettingFragment : BaseAdsFragment() {

    /**
     * activityViewModels scopes this to the hosting activity, so the same SettingViewModel and its
     * LiveData are shared with other fragments of that activity and outlive this fragment's view.
     */
    private val mSettingViewModel: SettingViewModel by activityViewModels()

    /**
     * Id of the quiz radio button last accepted through mDifficultyQuizLiveData, which a refused
     * choice restores. It starts at the Easy button, so a refusal before the observer has ever run
     * falls back to Easy.
     */
    private var mSaveStateQuizDifficulty: Int = R.id.radioButtonQuizEasy
    /**
     * Same role as mSaveStateQuizDifficulty for the freaking group, also starting at its Easy
     * button.
     */
    private var mSaveStateFreakingDifficulty: Int = R.id.radioButtonFreakingEasy
    private var mSaveStateFontType: Int = R.id.radioButtonFontType1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view exists from here on, so requireView() is valid. The casts to AppCompatActivity
        // throw ClassCastException if the host is a different kind of activity.
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))

        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.setting)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // The toolbar's navigation icon pops this destination off the navigation back stack rather
        // than finishing the activity.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    findNavController().navigateUp()
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again for a new view. LiveData delivers values only once that owner
        // is started, which happens after this method returns. So every change listener below is
        // already attached when the first values arrive, and an observer that moves a control also
        // fires that control's listener and its entitlement check.
        super.onActivityCreated(savedInstanceState)

        // A null PremiumCar is treated as not entitled, which shows the purchase label on the
        // premium button.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, object : Observer<PremiumCar> {
            override fun onChanged(car: PremiumCar?) {
                car?.let {
                    updateUIForPremiumVersion(it.entitled)
                } ?: updateUIForPremiumVersion(false)
            }
        })

        // Same as the premium observer: a null ProCar counts as not entitled.
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, object : Observer<ProCar> {
            override fun onChanged(car: ProCar?) {
                car?.let {
                    updateUIForProVersion(it.entitled)
                } ?: updateUIForProVersion(false)
            }
        })

        mSettingViewModel.mShuffleFlashcardLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(b: Boolean?) {
                    b?.let {
                        // The switch is changed only when its state differs from the value.
                        // Setting isChecked fires the switch listener, which writes the value back
                        // into this LiveData, and this guard ends that round trip. A null value
                        // leaves the switch as it is.
                        if (it && !requireView().findViewById<Switch>(R.id.switchFlashcard).isChecked) {
                            requireView().findViewById<Switch>(R.id.switchFlashcard).isChecked = it
                        } else if (!it && requireView().findViewById<Switch>(R.id.switchFlashcard).isChecked) {
                            requireView().findViewById<Switch>(R.id.switchFlashcard).isChecked = it
                        }
                    }
                }

            })

        requireView().findViewById<Switch>(R.id.switchFlashcard)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
                    // Turning shuffle on needs pro or premium. Turning it off is always allowed
                    // and stored as false.
                    if (checked) {
                        if (isProOrPremiumOrBothVersion()) {
                            mSettingViewModel.mSessionManager.setShuffleFlashcard(true)
                            mSettingViewModel.mShuffleFlashcardLiveData.value = true
                        } else {
                            mMainViewModel.mSnackBarShortLiveData.value =
                                R.string.you_are_not_premium_or_pro

                            // Setting isChecked here re-enters onCheckedChanged synchronously with
                            // checked false. That call's else branch stores false before the two
                            // lines below store false again.
                            requireView().findViewById<Switch>(R.id.switchFlashcard).isChecked =
                                false
                            mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                            mSettingViewModel.mShuffleFlashcardLiveData.value = false
                        }
                    } else {
                        mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                        mSettingViewModel.mShuffleFlashcardLiveData.value = false
                    }
                }
            })

        //quiz
        mSettingViewModel.mDifficultyQuizLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Long> {
                override fun onChanged(l: Long?) {

                    // Each branch calls check only when the group shows a different button. check
                    // fires the group listener, which writes the same level back into this
                    // LiveData, and without the guard that would repeat. A null or unknown level
                    // matches no branch and leaves the buttons unchanged.
                    when (l) {
                        QuizDifficultyLevel.LEVEL_EASY.value -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId
                                != R.id.radioButtonQuizEasy
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                                    .check(R.id.radioButtonQuizEasy)
                            }
                        }
                        QuizDifficultyLevel.LEVEL_MEDIUM.value -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId
                                != R.id.radioButtonQuizMedium
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                                    .check(R.id.radioButtonQuizMedium)
                            }
                        }
                        QuizDifficultyLevel.LEVEL_MAX.value -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId
                                != R.id.radioButtonQuizMax
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                                    .check(R.id.radioButtonQuizMax)
                            }
                        }
                    }

                    // Read after the branch has run, so it records the button actually showing,
                    // even if check re-entered the listener and that listener restored another
                    // button. Example: the stored level is MAX and the user is not premium. check
                    // on the Max button runs the listener, which refuses and checks the saved Easy
                    // button. That nested pass stores EASY, and this line then records the Easy
                    // id.
                    mSaveStateQuizDifficulty =
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId
                }
            })

        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    // Easy is free. Medium needs pro or premium, and every other id, Max included,
                    // needs premium.
                    when (checkedId) {
                        R.id.radioButtonQuizEasy -> {
                            mSettingViewModel.mSessionManager
                                .setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                            mSettingViewModel.mDifficultyQuizLiveData.value =
                                QuizDifficultyLevel.LEVEL_EASY.value
                        }

                        R.id.radioButtonQuizMedium -> {
                            if (isProOrPremiumOrBothVersion()) {
                                mSettingViewModel.mSessionManager.setDifficultyQuiz(
                                    QuizDifficultyLevel.LEVEL_MEDIUM
                                        .value
                                )
                                mSettingViewModel.mDifficultyQuizLiveData.value =
                                    QuizDifficultyLevel.LEVEL_MEDIUM.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro
                                // Moves the group back to the last accepted button. This re-enters
                                // this listener with that id, which goes through its own branch
                                // and check.
                                group.check(mSaveStateQuizDifficulty)
                            }
                        }
                        else -> {
                            // Reached for Max and for any other id, including -1 when the group is
                            // cleared, so a cleared group is also handled as a request for MAX.
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                                mSettingViewModel.mDifficultyQuizLiveData.value =
                                    QuizDifficultyLevel.LEVEL_MAX.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium
                                group.check(mSaveStateQuizDifficulty)
                            }
                        }
                    }
                }
            })

        //freaking
        mSettingViewModel.mDifficultyFreakingLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Long> {
                override fun onChanged(l: Long?) {
                    // Unlike the quiz observer, a null or unknown level falls to the else branch
                    // and shows Easy. Each branch keeps the same differs-from-current guard
                    // against a listener round trip.
                    when (l) {
                        FreakingDifficultyLevel.LEVEL_EASY.value -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId
                                != R.id.radioButtonFreakingEasy
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                                    .check(R.id.radioButtonFreakingEasy)
                            }
                        }
                        FreakingDifficultyLevel.LEVEL_MEDIUM.value -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId
                                != R.id.radioButtonFreakingMedium
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                                    .check(R.id.radioButtonFreakingMedium)
                            }
                        }
                        FreakingDifficultyLevel.LEVEL_MAX.value -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId
                                != R.id.radioButtonFreakingMax
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                                    .check(R.id.radioButtonFreakingMax)
                            }
                        }
                        else -> {
                            if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId
                                != R.id.radioButtonFreakingEasy
                            ) {
                                requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                                    .check(R.id.radioButtonFreakingEasy)
                            }
                        }
                    }

                    // Same bookkeeping as mSaveStateQuizDifficulty. It is taken from the group
                    // after any re-entrant listener pass has settled.
                    mSaveStateFreakingDifficulty =
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                            .checkedRadioButtonId
                }
            })

        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    // Medium needs pro or premium and Max needs premium. Every other id, Easy and
                    // -1 included, is stored as EASY without a check, and that is also where a
                    // refusal ends up when the saved button is Easy.
                    when (checkedId) {
                        R.id.radioButtonFreakingMedium -> {
                            if (isProOrPremiumOrBothVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                                mSettingViewModel.mDifficultyFreakingLiveData.value =
                                    FreakingDifficultyLevel.LEVEL_MEDIUM.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro

                                // Restores the last accepted freaking button, which re-enters this
                                // listener with that id.
                                group.check(mSaveStateFreakingDifficulty)
                            }
                        }
                        R.id.radioButtonFreakingMax -> {
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MAX.value)
                                mSettingViewModel.mDifficultyFreakingLiveData.value =
                                    FreakingDifficultyLevel.LEVEL_MAX.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium

                                // Restores the saved button in the same way when Max is refused.
                                // Example: saved Medium, pro but not premium, user taps Max: the
                                // snackbar shows, the group returns to Medium, and the nested pass
                                // stores MEDIUM again because pro passes its check.
                                group.check(mSaveStateFreakingDifficulty)
                            }
                        }
                        else -> {
                            mSettingViewModel.mSessionManager
                                .setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                            mSettingViewModel.mDifficultyFreakingLiveData.value =
                                FreakingDifficultyLevel.LEVEL_EASY.value
                        }
                    }
                }
            })


        //font type
        mSettingViewModel.mFontTypeLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(integer: Int?) {
                    // Maps the stored value to its button, and a null or unknown value shows type
                    // 1. Unlike the difficulty observers, check is called without comparing
                    // against the current button, and no saved state is recorded afterwards.
                    when (integer) {
                        ThaiFontType.THAI_FONT_TYPE_1.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType1)
                        }
                        ThaiFontType.THAI_FONT_TYPE_2.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType2)
                        }
                        ThaiFontType.THAI_FONT_TYPE_3.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType3)
                        }
                        ThaiFontType.THAI_FONT_TYPE_4.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType4)
                        }
                        ThaiFontType.THAI_FONT_TYPE_5.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType5)
                        }
                        ThaiFontType.THAI_FONT_TYPE_6.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType6)
                        }
                        ThaiFontType.THAI_FONT_TYPE_7.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType7)
                        }
                        ThaiFontType.THAI_FONT_TYPE_8.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType8)
                        }
                        ThaiFontType.THAI_FONT_TYPE_9.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType9)
                        }
                        ThaiFontType.THAI_FONT_TYPE_10.value -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType10)
                        }
                        else -> {
                            requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                .check(R.id.radioButtonFontType1)
                        }
                    }

                }
            })


        requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    // Types 1 to 4 need pro or premium, types 5 to 9 need premium, and any other
                    // id is stored without a check. A refusal does not restore the previous
                    // choice. It always moves the group to type 10, whose nested listener pass
                    // stores THAI_FONT_TYPE_10 in the session and the LiveData.
                    when (checkedId) {
                        R.id.radioButtonFontType1 -> {
                            if (isProOrPremiumOrBothVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_1.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_1.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro

                                // Example: a free user whose stored value is unknown is first
                                // shown type 1 by the observer. The listener then refuses type 1
                                // and checks type 10, so THAI_FONT_TYPE_10 ends up stored.
                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType2 -> {
                            if (isProOrPremiumOrBothVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_2.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_2.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType3 -> {
                            if (isProOrPremiumOrBothVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_3.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_3.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType4 -> {
                            if (isProOrPremiumOrBothVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_4.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_4.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType5 -> {
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_5.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_5.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium

                                // Even for a pro user without premium, refusing types 5 to 9 lands
                                // on type 10 rather than on the type showing before the tap.
                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType6 -> {
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_6.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_6.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType7 -> {
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_7.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_7.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType8 -> {
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_8.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_8.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        R.id.radioButtonFontType9 -> {
                            if (isPremiumVersion()) {
                                mSettingViewModel.mSessionManager
                                    .setFontType(ThaiFontType.THAI_FONT_TYPE_9.value)
                                mSettingViewModel.mFontTypeLiveData.value =
                                    ThaiFontType.THAI_FONT_TYPE_9.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium

                                requireView().findViewById<RadioGroup>(R.id.radioGroupFontType)
                                    .check(R.id.radioButtonFontType10)
                            }
                        }
                        else -> {
                            // Type 10 and any other id, including -1 from a cleared group, land
                            // here and are stored as THAI_FONT_TYPE_10 with no entitlement check.
                            mSettingViewModel.mSessionManager
                                .setFontType(ThaiFontType.THAI_FONT_TYPE_10.value)
                            mSettingViewModel.mFontTypeLiveData.value =
                                ThaiFontType.THAI_FONT_TYPE_10.value
                        }
                    }
                }
            })

        // This listener does no entitlement check itself; it hands off to
        // checkConditionOfProdLaunchPurchase. The button stays clickable after purchase, and only
        // its label changes.
        requireView().findViewById<AppCompatButton>(R.id.btnPurchasePro)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    checkConditionOfProdLaunchPurchase()
                }
            })

        // Same pattern for the premium button, handing off to
        // checkConditionOfPremiumAndLaunchPurchase.
        requireView().findViewById<AppCompatButton>(R.id.btnPurchasePremium)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    checkConditionOfPremiumAndLaunchPurchase()
                }
            })
    }

    /**
     * Called by the premiumCarLiveData observer, with false for a null value. It only relabels
     * btnPurchasePremium and does not reset settings the user chose while entitled. requireView()
     * throws if it is ever called while the view is gone.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isPremiumVersion) {
            requireView().findViewById<AppCompatButton>(R.id.btnPurchasePremium).text =
                getString(R.string.purchased)
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnPurchasePremium).text =
                getString(R.string.purchase)
        }
    }

    /**
     * Called by the proCarLiveData observer, with false for a null value. It only relabels
     * btnPurchasePro, and shuffle, difficulty and font choices stored earlier stay as they are.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProVersion) {
            requireView().findViewById<AppCompatButton>(R.id.btnPurchasePro).text =
                getString(R.string.purchased)
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnPurchasePro).text =
                getString(R.string.purchase)
        }
    }

}
