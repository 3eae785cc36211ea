package tfe.mobilesoft.learn.thaialphabet.activities

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.utils.INTERSTITIAL_INTERVAL
import tfe.mobilesoft.learn.thaialphabet.utils.lastTimeShowInterstitial
import tfe.mobilesoft.learn.thaialphabet.viewmodels.BillingViewModel

/**
 * The activity side of the ads: it loads the interstitial and shows it to users who have bought
 * neither Premium nor Pro.
 */
abstract class BaseAdsActivity : BaseActivity() {

    /**
     * The same instance the fragments read the entitlements from.
     */
    protected val mBillingViewModel: BillingViewModel by viewModels()
    /**
     * Created in onCreate, so showInterstitialAd must not run before that.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // The first ad is requested as the activity starts, so one may be ready when the first
        // event asks for it.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows the interstitial unless the user is Premium or Pro, when one is loaded and
     * INTERSTITIAL_INTERVAL has passed since the last one. [afterAd] runs once it is closed, or at
     * once when none is shown.
     */
    protected fun showInterstitialAd(afterAd: () -> Unit) {
        // A null value, meaning no entitlement row yet, counts as not paid.
        val isPaid = mBillingViewModel.premiumCarLiveData.value?.entitled == true ||
                mBillingViewModel.proCarLiveData.value?.entitled == true
        val now = System.currentTimeMillis()
        // Paid users, an unloaded ad or a show within the interval all skip the ad, and afterAd
        // still runs.
        if (isPaid || !mInterstitialAd.isLoaded || now - lastTimeShowInterstitial < INTERSTITIAL_INTERVAL) {
            afterAd()
            return
        }
        // The time is stamped before showing, so a second call while this ad is open finds the
        // interval not passed.
        lastTimeShowInterstitial = now
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // The next ad is requested on close, because a shown interstitial cannot be shown
                // again.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                afterAd()
            }
        }
        mInterstitialAd.show()
    }
}
