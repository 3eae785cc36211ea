package tfe.mobilesoft.learn.thaialphabet.ui

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.utils.Logger

/**
 * Base [Fragment] used for the [com.google.android.gms.ads.AdView] banner implementation
 */

private const val TAG = "BaseAdsBannerFrag"

/**
 * Banner base class. Subclasses set mAdView in findIdOfAdView, and visibility follows the billing
 * entitlement: an entitled Premium or Pro purchase hides the banner, otherwise it is shown.
 */
abstract class BaseAdsBannerFragment : BaseAdsFragment() {

    // Ads
    protected var mAdView: AdView? = null

    private fun initBannerAds() {
        // Init Banner Ads
        mAdView?.adListener = object : AdListener() {
            override fun onAdClosed() {
                Logger.d("TAG:$TAG", "banner onAdClosed")
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Logger.d("TAG:$TAG", "banner onAdFailedToLoad")
                // A failed load hides the banner so no empty space stays on screen.
                if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
            }

            override fun onAdLeftApplication() {
                Logger.d("TAG:$TAG", "banner onAdLeftApplication")
                super.onAdLeftApplication()
            }

            override fun onAdLoaded() {
                Logger.d("TAG:$TAG", "banner onAdLoaded")
                // Entitlement is checked again on load because billing state may change after the
                // request was made. Premium is checked first, then Pro, and with neither value
                // present the banner is shown.
                val premiumCar = mBillingViewModel.premiumCarLiveData.value
                premiumCar?.apply {
                    if (entitled) {
                        if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
                        Logger.d("TAG:$TAG", "banner onAdLoaded -> View.GONE")
                    } else {
                        val proCar = mBillingViewModel.proCarLiveData.value
                        proCar?.apply {
                            if (entitled) {
                                if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
                                Logger.d("TAG:$TAG", "banner onAdLoaded -> View.GONE")
                            } else {
                                if (mAdView?.visibility != View.VISIBLE) mAdView?.visibility = View.VISIBLE
                                Logger.d("TAG:$TAG", "banner onAdLoaded -> View.VISIBLE")
                            }
                        } // else not Pro then the View should be VISIBLE
                            ?: run {
                                if (mAdView?.visibility != View.VISIBLE) mAdView?.visibility = View.VISIBLE
                                Logger.d("TAG:$TAG", "banner onAdLoaded -> View.VISIBLE")
                            }
                    }
                } // else not Premium then check for Pro status
                    ?: run {
                        val proCar = mBillingViewModel.proCarLiveData.value
                        proCar?.apply {
                            if (entitled) {
                                if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
                                Logger.d("TAG:$TAG", "banner onAdLoaded -> View.GONE")
                            } else {
                                if (mAdView?.visibility != View.VISIBLE) mAdView?.visibility = View.VISIBLE
                                Logger.d("TAG:$TAG", "banner onAdLoaded -> View.VISIBLE")
                            }
                        }
                            ?: run {
                                if (mAdView?.visibility != View.VISIBLE) mAdView?.visibility = View.VISIBLE
                                Logger.d("TAG:$TAG", "banner onAdLoaded -> View.VISIBLE")
                            }
                    }
            }

            override fun onAdOpened() {
                Logger.d("TAG:$TAG", "banner onAdOpened")
                super.onAdOpened()
            }
        }

        // The listener is set before loadAd so that callbacks from this request reach it.
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    /**
     * Checking the Pro and/or Premium purchases. If user already bought Pro or Premium
     * then the banner Ads will be hidden.
     */
    protected fun checkProOrPremiumVersionAndInitBannerAds() {
        // Any exception while reading billing state shows the purchase-issue toast instead of
        // failing the fragment.
        try {
            // Depend on user's billing state : Premium, Pro, Normal we will hide the banner or load banner Ads
            val premiumCar = mBillingViewModel.premiumCarLiveData.value
            // An entitled Premium hides the banner without loading an ad. Otherwise Pro decides,
            // and no ad is requested for an entitled user.
            premiumCar?.apply { // "premiumCar !== null"
                if (entitled) {
                    if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
                } else {// Not Premium user will checking for Pro Shopping Cart
                    val proCar = mBillingViewModel.proCarLiveData.value
                    proCar?.apply {
                        if (entitled) {
                            if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
                        } else {
                            initBannerAds()
                        }
                    } ?: run {
                        // All normal users should be loading banner Ads
                        initBannerAds()
                    }
                }
            } ?: run { // "premiumCar === null"
                // With no Premium value yet, Pro alone decides, and with neither value the banner
                // ad is loaded.
                val proCar = mBillingViewModel.proCarLiveData.value
                proCar?.apply {
                    if (entitled) {
                        if (mAdView?.visibility != View.GONE) mAdView?.visibility = View.GONE
                    } else {
                        initBannerAds()
                    }
                } ?: run { // All normal users should be loading banner Ads
                    initBannerAds()
                }
            }
        } catch (ex: Exception) {
            mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }

    /**
     * Find the res Id of AdView in the child class and set this [View] to [mAdView] so we can [AdView.destroy]
     * or [AdView.resume] or [AdView.pause] this [AdView] in its default life-cycle method.
     */
    protected abstract fun findIdOfAdView(view: View)

    override fun onDestroy() {
        // mAdView is released before the fragment's own teardown.
        mAdView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before super.onPause. On resume the order is mirrored, so the ad
        // resumes after super.onResume.
        mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAdView is only assigned here. Before onViewCreated it is null and the lifecycle calls
        // above do nothing; the banner of an earlier view of this fragment is destroyed first.
        mAdView?.destroy()
        findIdOfAdView(view)
    }
}
