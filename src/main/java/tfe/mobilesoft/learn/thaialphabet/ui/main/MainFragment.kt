/*
 * Drives the start screen, where the user picks quiz, flashcard or freaking mode, a difficulty or
 * shuffle option and letter groups. Play then hands the checkbox states to mMainViewModel, whose
 * navigation LiveData moves to the matching screen. Each setting runs as a two-way loop between a
 * SettingViewModel LiveData and a widget: observers push stored values into the radio groups and
 * checkbox, listeners save choices through mSessionManager and publish them back, and equality
 * guards end the cycle. Paid levels are gated by entitlement checks that revert the widget. A
 * floating button opens an animated menu whose state, isFABOpen, also decides what back does.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.main

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.activities.BaseActivity
import tfe.mobilesoft.learn.thaialphabet.activities.MainActivity
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsBannerFragment
import tfe.mobilesoft.learn.thaialphabet.utils.FreakingDifficultyLevel
import tfe.mobilesoft.learn.thaialphabet.utils.LearningType
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.QuizDifficultyLevel
import tfe.mobilesoft.learn.thaialphabet.utils.isNetworkAvailable
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.learn.thaialphabet.utils.DELAY_CLICK_NAVIGATE_NAVIGATION
import tfe.mobilesoft.learn.thaialphabet.viewmodels.SettingViewModel

/**
 * Prefixed with "TAG:" in every log call below.
 */
private const val TAG = "MainFrag"

/**
 * Handles every click itself through onClick. Observers and the back callback are bound to
 * viewLifecycleOwner, so they end with the view, while widget listeners live on the views they are
 * set on.
 */
class MainFragment : BaseAdsBannerFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so other screens of the same activity read and write the same
     * setting LiveData instances.
     */
    private val mSettingViewModel: SettingViewModel by activityViewModels()
    /**
     * True while the menu is expanded. showFABMenu and closeFABMenu set it; the back handler,
     * clickFabBase and the close animation's end callback read it to decide what to do.
     */
    private var isFABOpen: Boolean = false
    /**
     * Radio id of the last quiz level the group settled on, updated by the level observer; a
     * refused paid level is reverted to this id. It starts at Easy, so a refusal before any update
     * falls back to Easy.
     */
    private var mSaveStateQuizDifficulty: Int = R.id.radioButtonQuizEasy
    /**
     * Same role as the quiz field, for the freaking level group.
     */
    private var mSaveStateFreakingDifficulty: Int = R.id.radioButtonFreakingEasy

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun findIdOfAdView(view: View) {
        // Stores the banner so the visibility updates below can act on it; until it is set, their
        // null checks leave the banner alone.
        mAdView = view.findViewById<AdView>(R.id.adView)
    }

    /**
     * Wires everything once the view exists, since every step uses requireView. Observers attached
     * here get values only once the view lifecycle is started, and by then every widget listener
     * below is in place. So stored values reach the widgets through those listeners too, and
     * restoring a paid level while the entitlement check fails reverts the group and saves the
     * fallback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Billing
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, {
            // A null entitlement record counts as not entitled, here and in the pro observer
            // below.
            Logger.d("TAG:$TAG", "mBillingViewModel.premiumCarLiveData.observe")
            if (it != null) {
                updateUIForPremiumVersion(it.entitled)
            } else {
                updateUIForPremiumVersion(false)
            }
        })
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, {
            Logger.d("TAG:$TAG", "mBillingViewModel.proCarLiveData.observe")
            if (it != null) {
                updateUIForProVersion(it.entitled)
            } else {
                updateUIForProVersion(false)
            }
        })
        checkProOrPremiumVersionAndInitBannerAds()

        //Main
        mMainViewModel.mDirectMainScreenToFlashcardScreen.observe(viewLifecycleOwner, {
            // Each value delivered on these three LiveData performs one navigation, to flashcard,
            // quiz or freaking game respectively.
            findNavController()
                .navigate(R.id.action_main_to_flashcard)
        })
        mMainViewModel.mDirectMainScreenToQuizOneScreen.observe(viewLifecycleOwner, {
            findNavController()
                .navigate(R.id.action_main_to_quiz_one)
        })
        mMainViewModel.mDirectMainScreenToFreakingGameScreen.observe(viewLifecycleOwner, {
            findNavController()
                .navigate(R.id.action_main_to_freaking_game)
        })
        listenToViews(
            requireView().findViewById<AppCompatButton>(R.id.btnPlay),
            requireView().findViewById<FrameLayout>(R.id.tvReference),
            requireView().findViewById<View>(R.id.fabBg),
            requireView().findViewById<FloatingActionButton>(R.id.baseFab),
            requireView().findViewById<LinearLayout>(R.id.llRateApp),
            requireView().findViewById<LinearLayout>(R.id.llAboutUs),
            requireView().findViewById<LinearLayout>(R.id.llSendMail),
            requireView().findViewById<LinearLayout>(R.id.llRemoveAds),
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion),
            requireView().findViewById<LinearLayout>(R.id.llSetting),
            requireView().findViewById<FrameLayout>(R.id.tvSetting),
        )

        //Learning type
        mSettingViewModel.mLearningTypeLiveData.observe(viewLifecycleOwner, {
            // Maps the stored learning type onto the mode radio group, with any unknown value
            // shown as Quiz. check runs only when the group differs, because check fires the
            // listener below, which writes the same value back to this LiveData; on that second
            // pass the guard finds the group already matching and the cycle ends.
            when (it) {
                LearningType.LEARNING_QUIZ.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking).checkedRadioButtonId != R.id.radioButtonQuiz) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking)
                            .check(R.id.radioButtonQuiz)
                    }
                }
                LearningType.LEARNING_FLASHCARD.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking).checkedRadioButtonId != R.id.radioButtonFlashcard) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking)
                            .check(R.id.radioButtonFlashcard)
                    }
                }
                LearningType.LEARNING_FREAKING.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking).checkedRadioButtonId != R.id.radioButtonFreaking) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking)
                            .check(R.id.radioButtonFreaking)
                    }
                }
                else -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking).checkedRadioButtonId != R.id.radioButtonQuiz) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking)
                            .check(R.id.radioButtonQuiz)
                    }
                }
            }
        })
        // Runs for user taps and for the observer's check calls alike. Flashcard shows only the
        // shuffle box; Freaking shows the title and the freaking levels; Quiz shows the title and
        // the quiz levels. Each branch saves the type through mSessionManager and then publishes
        // it on the LiveData.
        requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    Logger.d("TAG:$TAG", "radioGroupQuizOrFlashcardOrFreaking.setOnCheckedChangeListener")
                    when (checkedId) {
                        R.id.radioButtonFlashcard -> {
                            requireView().findViewById<TextView>(R.id.titleDifficulty).visibility =
                                View.GONE
                            requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).visibility =
                                View.GONE
                            requireView().findViewById<CheckBox>(R.id.cbShuffle).visibility =
                                View.VISIBLE
                            requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).visibility =
                                View.GONE

                            mSettingViewModel.mSessionManager.setLearningType(LearningType.LEARNING_FLASHCARD.value)
                            mSettingViewModel.mLearningTypeLiveData.value =
                                LearningType.LEARNING_FLASHCARD.value
                        }

                        R.id.radioButtonFreaking -> {
                            requireView().findViewById<TextView>(R.id.titleDifficulty).visibility =
                                View.VISIBLE
                            requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).visibility =
                                View.GONE
                            requireView().findViewById<CheckBox>(R.id.cbShuffle).visibility =
                                View.GONE
                            requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).visibility =
                                View.VISIBLE

                            mSettingViewModel.mSessionManager.setLearningType(LearningType.LEARNING_FREAKING.value)
                            mSettingViewModel.mLearningTypeLiveData.value =
                                LearningType.LEARNING_FREAKING.value
                        }

                        else -> {
                            // Reached for radioButtonQuiz and for any other id, including -1 from
                            // a cleared group, so the Quiz layout and value are also the fallback.
                            requireView().findViewById<TextView>(R.id.titleDifficulty).visibility =
                                View.VISIBLE
                            requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).visibility =
                                View.VISIBLE
                            requireView().findViewById<CheckBox>(R.id.cbShuffle).visibility =
                                View.GONE
                            requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).visibility =
                                View.GONE

                            mSettingViewModel.mSessionManager.setLearningType(LearningType.LEARNING_QUIZ.value)
                            mSettingViewModel.mLearningTypeLiveData.value =
                                LearningType.LEARNING_QUIZ.value
                        }
                    }
                }
            })

        //Difficulty Quiz
        mSettingViewModel.mDifficultyQuizLiveData.observe(viewLifecycleOwner, {
            // Same sync as for learning type, with values other than the three levels shown as
            // Easy.
            when (it) {
                QuizDifficultyLevel.LEVEL_EASY.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId != R.id.radioButtonQuizEasy) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                            .check(R.id.radioButtonQuizEasy)
                    }
                }
                QuizDifficultyLevel.LEVEL_MEDIUM.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId != R.id.radioButtonQuizMedium) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                            .check(R.id.radioButtonQuizMedium)
                    }
                }
                QuizDifficultyLevel.LEVEL_MAX.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId != R.id.radioButtonQuizMax) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                            .check(R.id.radioButtonQuizMax)
                    }
                }
                else -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId != R.id.radioButtonQuizEasy) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
                            .check(R.id.radioButtonQuizEasy)
                    }
                }
            }
            // Read after check returns, and check calls the listener synchronously. If the
            // listener refused the level and reverted the group, the reverted id is what gets
            // remembered, not the refused one.
            mSaveStateQuizDifficulty = requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz).checkedRadioButtonId
        })
        // Medium needs isProOrPremiumOrBothVersion(), Max needs isPremiumVersion(), and Easy or
        // any other id needs nothing. Example: a user without premium taps Max while Easy is
        // remembered; the snackbar string is posted, group.check(Easy) re-enters this listener
        // with the Easy id, and that nested pass stores Easy, so the saved setting never holds
        // Max.
        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyQuiz)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    Logger.d("TAG:$TAG", "radioGroupDifficulty.setOnCheckedChangeListener")
                    when (checkedId) {
                        R.id.radioButtonQuizMedium -> {
                            if ( isProOrPremiumOrBothVersion() ) {
                                mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MEDIUM.value)
                                mSettingViewModel.mDifficultyQuizLiveData.value =
                                    QuizDifficultyLevel.LEVEL_MEDIUM.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro
                                // Reverting re-enters this listener before the return below is
                                // reached.
                                group.check(mSaveStateQuizDifficulty)
                                return
                            }
                        }

                        R.id.radioButtonQuizMax -> {
                            if ( isPremiumVersion() ) {
                                mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_MAX.value)
                                mSettingViewModel.mDifficultyQuizLiveData.value =
                                    QuizDifficultyLevel.LEVEL_MAX.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium
                                group.check(mSaveStateQuizDifficulty)
                                return
                            }
                        }

                        else -> {
                            // Also reached with -1 if the group is cleared, which stores Easy.
                            mSettingViewModel.mSessionManager.setDifficultyQuiz(QuizDifficultyLevel.LEVEL_EASY.value)
                            mSettingViewModel.mDifficultyQuizLiveData.value =
                                QuizDifficultyLevel.LEVEL_EASY.value
                        }
                    }
                }
            })

        //Difficulty Freaking
        mSettingViewModel.mDifficultyFreakingLiveData.observe(viewLifecycleOwner, {
            // Mirrors the quiz level sync for the freaking group, with unknown values shown as
            // Easy.
            when (it) {
                FreakingDifficultyLevel.LEVEL_EASY.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                            .check(R.id.radioButtonFreakingEasy)
                    }
                }
                FreakingDifficultyLevel.LEVEL_MEDIUM.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId != R.id.radioButtonFreakingMedium) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                            .check(R.id.radioButtonFreakingMedium)
                    }
                }
                FreakingDifficultyLevel.LEVEL_MAX.value -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId != R.id.radioButtonFreakingMax) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                            .check(R.id.radioButtonFreakingMax)
                    }
                }
                else -> {
                    if (requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId != R.id.radioButtonFreakingEasy) {
                        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
                            .check(R.id.radioButtonFreakingEasy)
                    }
                }
            }
            // Recorded after the check for the same reason as the quiz level.
            mSaveStateFreakingDifficulty = requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking).checkedRadioButtonId
        })
        requireView().findViewById<RadioGroup>(R.id.radioGroupDifficultyFreaking)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                // Same gating as the quiz levels: Medium needs pro or premium, Max needs premium,
                // and a refusal restores mSaveStateFreakingDifficulty, whose nested pass through
                // this listener stores that level instead.
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    when (checkedId) {
                        R.id.radioButtonFreakingMedium -> {
                            if ( isProOrPremiumOrBothVersion() ) {
                                mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MEDIUM.value)
                                mSettingViewModel.mDifficultyFreakingLiveData.value =
                                    FreakingDifficultyLevel.LEVEL_MEDIUM.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium_or_pro
                                group.check(mSaveStateFreakingDifficulty)
                                return
                            }
                        }

                        R.id.radioButtonFreakingMax -> {
                            if ( isPremiumVersion() ) {
                                mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_MAX.value)
                                mSettingViewModel.mDifficultyFreakingLiveData.value =
                                    FreakingDifficultyLevel.LEVEL_MAX.value
                            } else {
                                mMainViewModel.mSnackBarShortLiveData.value =
                                    R.string.you_are_not_premium
                                group.check(mSaveStateFreakingDifficulty)
                                return
                            }
                        }

                        else -> {
                            mSettingViewModel.mSessionManager.setDifficultyFreaking(FreakingDifficultyLevel.LEVEL_EASY.value)
                            mSettingViewModel.mDifficultyFreakingLiveData.value =
                                FreakingDifficultyLevel.LEVEL_EASY.value
                        }
                    }
                }
            })

        //Shuffle In Flashcard
        mSettingViewModel.mShuffleFlashcardLiveData.observe(viewLifecycleOwner, {
            // Writes the box only when it differs, so the listener below fires just for real
            // changes, and its write-back, which re-runs this observer, finds nothing to do.
            if (it) {
                if (!requireView().findViewById<CheckBox>(R.id.cbShuffle).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.cbShuffle).isChecked = it
                }
            } else {
                if (requireView().findViewById<CheckBox>(R.id.cbShuffle).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.cbShuffle).isChecked = it
                }
            }
        })
        requireView().findViewById<CheckBox>(R.id.cbShuffle)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                // Checking the box needs pro or premium. On refusal, setting isChecked to false
                // re-enters this listener with false, which saves false; the two lines after it
                // then save false again, so the setting ends false either way. Unchecking needs no
                // check.
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        if ( isProOrPremiumOrBothVersion() ) {
                            mSettingViewModel.mSessionManager.setShuffleFlashcard(true)
                            mSettingViewModel.mShuffleFlashcardLiveData.value = true
                        } else {
                            mMainViewModel.mSnackBarShortLiveData.value =
                                R.string.you_are_not_premium_or_pro
                            requireView().findViewById<CheckBox>(R.id.cbShuffle).isChecked = false
                            mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                            mSettingViewModel.mShuffleFlashcardLiveData.value = false
                        }
                    } else {
                        mSettingViewModel.mSessionManager.setShuffleFlashcard(false)
                        mSettingViewModel.mShuffleFlashcardLiveData.value = false
                    }
                }
            })


        // handle back button's click listener
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
                // Registered with viewLifecycleOwner, so it is dropped when the view is destroyed
                // and a new view registers a fresh one.
                override fun handleOnBackPressed() {
                    if (!isFABOpen) {
                        // With the menu closed, the callback disables and removes itself first, so
                        // the dispatcher call below does not land back in this handler and the
                        // press reaches the remaining callbacks or the activity.
                        isEnabled = false
                        remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    else {
                        // With the menu open, this press only closes it; the callback stays, so
                        // the menu opened again is closed by back again.
                        closeFABMenu()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Each view's running animation is cleared and cancelled (the menu's are started with
        // animate()), and the listener on the settings item is dropped, so no callback touches
        // views after they are gone; any exception here is swallowed.
        try {
            requireView().findViewById<FloatingActionButton>(R.id.baseFab).clearAnimation()
            requireView().findViewById<FloatingActionButton>(R.id.baseFab).animate().cancel()
            requireView().findViewById<LinearLayout>(R.id.llAboutUs).clearAnimation()
            requireView().findViewById<LinearLayout>(R.id.llAboutUs).animate().cancel()
            requireView().findViewById<LinearLayout>(R.id.llRateApp).clearAnimation()
            requireView().findViewById<LinearLayout>(R.id.llRateApp).animate().cancel()
            requireView().findViewById<LinearLayout>(R.id.llSendMail).clearAnimation()
            requireView().findViewById<LinearLayout>(R.id.llSendMail).animate().cancel()
            requireView().findViewById<LinearLayout>(R.id.llRemoveAds).clearAnimation()
            requireView().findViewById<LinearLayout>(R.id.llRemoveAds).animate().cancel()
            requireView().findViewById<LinearLayout>(R.id.llSetting).clearAnimation()
            requireView().findViewById<LinearLayout>(R.id.llSetting).animate().cancel()
            // animate() hands back the view's single animator, the same object closeFABMenu
            // attached its end listener to, so this call reaches that listener.
            requireView().findViewById<LinearLayout>(R.id.llSetting).animate().setListener(
                null
            )
        } catch (e: Exception) {
        }

    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("TAG:$TAG", "onViewCreated")
    }

    /**
     * Debounced targets share mLastClickTime: tvReference, btnPlay and tvSetting wait
     * DELAY_CLICK_NAVIGATE_NAVIGATION, btnGoPremiumVersion waits DELAY_CLICK_BUTTON_PURCHASE, and
     * the menu button waits 400 ms in clickFabBase. Since the stamp is shared, a tap on one blocks
     * the others too; Play accepted at 10000 ms drops a Setting tap at any time before 10000 plus
     * the delay. Menu items are not debounced, and each closes the menu before acting.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvReference -> {
                // A dropped tap does not move the stamp, so the wait counts from the last accepted
                // tap.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_NAVIGATE_NAVIGATION) return
                else mLastClickTime = SystemClock.elapsedRealtime()

                findNavController()
                    .navigate(R.id.action_main_to_reference_chart)
            }

            R.id.btnPlay -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_NAVIGATE_NAVIGATION) return
                else mLastClickTime = SystemClock.elapsedRealtime()
                clickButtonPlay()
            }

            R.id.tvSetting -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_NAVIGATE_NAVIGATION) return
                else mLastClickTime = SystemClock.elapsedRealtime()
                findNavController().navigate(R.id.action_main_to_setting)
            }

            R.id.baseFab -> {
                clickFabBase()
            }

            R.id.llAboutUs -> {
                closeFABMenu()
                findNavController().navigate(R.id.nav_about_us)
            }

            R.id.llRateApp -> {
                closeFABMenu()

                // The menu closes even when the network check then stops the action with a
                // snackbar.
                if (!requireActivity().isNetworkAvailable()) {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.network_unavailable
                    return
                }
                (requireActivity() as MainActivity).rateApp(requireActivity().packageName)
            }

            R.id.llSendMail -> {
                closeFABMenu()

                if (!requireActivity().isNetworkAvailable()) {
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.network_unavailable
                    return
                }
                (requireActivity() as BaseActivity).sendMail()
            }

            R.id.llRemoveAds -> {
                closeFABMenu()
                // Opens the same upgrade sheet as btnGoPremiumVersion, but without the purchase
                // debounce.
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }

            R.id.btnGoPremiumVersion -> {

                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) return
                else mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }

            R.id.llSetting -> {
                // Closes without animation: only isFABOpen and the backdrop change, while the
                // items keep their offset and visibility and the button its rotation as the screen
                // navigates away.
                closeFABMenu(false)
                findNavController().navigate(R.id.action_main_to_setting)
            }

            // The backdrop is shown only while the menu is open, so tapping it closes the menu.
            R.id.fabBg -> {
                closeFABMenu()
            }
        }
    }

    private fun clickButtonPlay() {
        // Reads the mode from the radio group, not from the LiveData; with no button checked (id
        // -1) nothing starts. The eight letter-group boxes go in a fixed order, four consonant
        // groups then four vowel groups, and the flashcard call adds the shuffle box last.
        when (requireView().findViewById<RadioGroup>(R.id.radioGroupQuizOrFlashcardOrFreaking).checkedRadioButtonId) {
            R.id.radioButtonQuiz -> {
                mMainViewModel.doHandleAddQuizOne(
                    requireView().findViewById<CheckBox>(R.id.cbConsonant1).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant2).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant3).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant4).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel1).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel2).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel3).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel4).isChecked
                )
            }

            R.id.radioButtonFlashcard -> {
                mMainViewModel.doHandleAddListFlashcard(
                    requireView().findViewById<CheckBox>(R.id.cbConsonant1).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant2).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant3).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant4).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel1).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel2).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel3).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel4).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbShuffle).isChecked
                )
            }

            R.id.radioButtonFreaking -> {
                mMainViewModel.doHandleAddFreakingGame(
                    requireView().findViewById<CheckBox>(R.id.cbConsonant1).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant2).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant3).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbConsonant4).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel1).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel2).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel3).isChecked,
                    requireView().findViewById<CheckBox>(R.id.cbVowel4).isChecked
                )
            }
        }
    }

    /**
     * A fixed 400 ms gap on the shared mLastClickTime keeps a quick double tap from opening and at
     * once closing the menu.
     */
    private fun clickFabBase() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 400) return
        else mLastClickTime = SystemClock.elapsedRealtime()
        if (!isFABOpen) showFABMenu() else closeFABMenu()
    }

    /**
     * Items are made visible before their animations start, so they are seen sliding up. Each
     * moves up by its own dimension, growing from llAboutUs to llSetting, so the five stack above
     * the button in that order. The button turns by 225 degrees relative to its current angle.
     */
    private fun showFABMenu() {

        isFABOpen = true

        requireView().findViewById<LinearLayout>(R.id.llAboutUs).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llRateApp).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llSendMail).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llRemoveAds).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llSetting).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.fabBg).visibility = View.VISIBLE

        requireView().findViewById<FloatingActionButton>(R.id.baseFab).animate()
            .rotationBy(225f)
        requireView().findViewById<LinearLayout>(R.id.llAboutUs).animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_65dp))
        requireView().findViewById<LinearLayout>(R.id.llRateApp).animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_120dp))
        requireView().findViewById<LinearLayout>(R.id.llSendMail).animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_170dp))
        requireView().findViewById<LinearLayout>(R.id.llRemoveAds).animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_220dp))
        requireView().findViewById<LinearLayout>(R.id.llSetting).animate()
            .translationY(-resources.getDimension(R.dimen.hei_standard_270dp))


    }

    /**
     * With isAnimate true the button turns back by 225 degrees, so an open then an animated close
     * returns it to where it was, for example 0 to 225 to 0, and every item slides back to zero
     * offset. The backdrop goes at once; the items are hidden only when the slide ends.
     */
    private fun closeFABMenu(isAnimate: Boolean = true) {

        isFABOpen = false

        requireView().findViewById<View>(R.id.fabBg).visibility = View.GONE

        if (isAnimate) {
            requireView().findViewById<FloatingActionButton>(R.id.baseFab).animate()
                .rotationBy(-225f)

            requireView().findViewById<LinearLayout>(R.id.llAboutUs).animate()
                .translationY(0f)
            requireView().findViewById<LinearLayout>(R.id.llRateApp).animate()
                .translationY(0f)
            requireView().findViewById<LinearLayout>(R.id.llSendMail).animate()
                .translationY(0f)
            requireView().findViewById<LinearLayout>(R.id.llRemoveAds).animate()
                .translationY(0f)
            // The listener rides on llSetting's animation alone and hides all five items when it
            // ends. animate() hands back the same animator each time, so the listener stays
            // attached and also runs when the next open slide on llSetting ends.
            requireView().findViewById<LinearLayout>(R.id.llSetting).animate()
                .translationY(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {

                        // Skips hiding while the menu is open, which covers that open slide ending
                        // and a reopen that started before this close finished.
                        if (!isFABOpen) {
                            requireView().findViewById<LinearLayout>(R.id.llAboutUs).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llRateApp).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llSendMail).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llRemoveAds).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llSetting).visibility =
                                View.GONE
                        }

                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }
                })
        }
    }

    /**
     * Shows the upgrade button and banner only when isProOrPremiumOrBothVersion() is false, and
     * hides both otherwise; each write happens only when the visibility differs. The outcome
     * depends on that call alone, so this method and updateUIForProVersion leave the same state
     * for the same entitlements, whichever billing observer fires last.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if ( isProOrPremiumOrBothVersion() ) {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility != View.GONE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility = View.GONE
            }
            // mAdView may still be null here; the banner is then left untouched.
            if (mAdView != null && mAdView!!.visibility != View.GONE) {
                mAdView!!.visibility = View.GONE
            }
        }
        else {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility != View.VISIBLE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility = View.VISIBLE
            }
            if (mAdView != null && mAdView!!.visibility != View.VISIBLE) {
                mAdView!!.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Same decision as updateUIForPremiumVersion, so the order in which the two billing callbacks
     * arrive does not change the result.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if ( isProOrPremiumOrBothVersion() ) {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility != View.GONE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility = View.GONE
            }
            if (mAdView != null && mAdView!!.visibility != View.GONE) {
                mAdView!!.visibility = View.GONE
            }
        }
        else {
            if (requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility != View.VISIBLE) {
                requireView().findViewById<AppCompatButton>(R.id.btnGoPremiumVersion).visibility = View.VISIBLE
            }
            if (mAdView != null && mAdView!!.visibility != View.VISIBLE) {
                mAdView!!.visibility = View.VISIBLE
            }
        }
    }

}
