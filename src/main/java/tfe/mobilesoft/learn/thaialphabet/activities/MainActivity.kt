package tfe.mobilesoft.learn.thaialphabet.activities

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.ui.upgrade_app.UpgradeAppBottomSheetFragment
import tfe.mobilesoft.learn.thaialphabet.utils.InterstitialAds
import tfe.mobilesoft.learn.thaialphabet.utils.LIMIT_CLICK_SHOW_INTERSTITIAL
import tfe.mobilesoft.learn.thaialphabet.utils.countClickToShowInterstitialAds

/**
 * The launcher and the only activity: it hosts the main navigation graph and serves the events the
 * fragments post on [mMainViewModel]: messages, sounds, the upgrade sheet and interstitials.
 */
class MainActivity : BaseAdsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The nav host lives in the layout, so this cast only holds after setContentView. The
        // interstitial observer below needs the controller.
        mNavControllerParent = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        mMainViewModel.mSnackBarShortLiveData.observe(this) {
            // Anchored to the content view, so the snackbar appears over whichever screen is
            // shown.
            Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_SHORT).show()
        }
        // Either a string resource id or a ready String
        mMainViewModel.mToastShortLiveData.observe(this) {
            Toast.makeText(this, if (it is Int) getString(it) else it.toString(), Toast.LENGTH_SHORT).show()
        }

        mMainViewModel.mPlaySoundLiveData.observe(this) { playSound(it) }
        mMainViewModel.mPlaySoundTrueOrFalseLiveData.observe(this) {
            playSound(if (it) R.raw.answer_right else R.raw.answer_wrong)
        }
        // Taps on the reference charts: every LIMIT_CLICK_SHOW_INTERSTITIAL taps ask for an interstitial
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.observe(this) {
            playSound(it)
            // The counter is incremented first, so with a limit of N the N-th tap asks for the ad
            // and the count restarts at 0. The counter lives outside the activity and is not reset
            // when it is recreated.
            if (++countClickToShowInterstitialAds >= LIMIT_CLICK_SHOW_INTERSTITIAL) {
                countClickToShowInterstitialAds = 0
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.CLICK_REFERENCE_CHART)
            }
        }

        mMainViewModel.mShowUpgradeAppBottomSheetFragment.observe(this) {
            // Each event shows a new sheet, tagged with the class name.
            UpgradeAppBottomSheetFragment().show(supportFragmentManager, UpgradeAppBottomSheetFragment::class.java.name)
        }

        // After the ad, leaving flashcards, a quiz or the game goes back to Main; the charts stay.
        mMainViewModel.mShowInterstitialAd.observe(this) {
            // The type is read before the ad is shown, so a type posted while the ad is open does
            // not change where this one goes.
            val type = mMainViewModel.mTypeInterstitialAd
            showInterstitialAd {
                if (type == InterstitialAds.AFTER_EXIT_FLASHCARD || type == InterstitialAds.AFTER_EXIT_QUIZ) {
                    // With inclusive false, Main itself stays and everything above it is dropped.
                    mNavControllerParent.popBackStack(R.id.mainFragment, false)
                }
            }
        }
    }

    /**
     * Each player is released once its sound has played.
     */
    private fun playSound(rawId: Int) {
        // MediaPlayer.create returns null when the sound cannot be prepared, and nothing plays
        // then.
        MediaPlayer.create(this, rawId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
