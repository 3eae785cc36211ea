package tfe.mobilesoft.learn.thaialphabet.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.learn.thaialphabet.utils.InAppSKUS
import tfe.mobilesoft.learn.thaialphabet.viewmodels.BillingViewModel
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

private const val TAG = "BaseAdsBottomSheet"

/**
 * Base for bottom sheets that sell in-app upgrades; subclasses supply the two UI hooks, and both
 * purchase flows below report every failure as a short toast through the shared MainViewModel.
 */
abstract class BaseAdsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Activity-scoped, so this sheet shares these instances with its host activity, and a toast
     * value set here reaches whoever observes mToastShortLiveData there.
     */
    protected val mMainViewModel: MainViewModel by activityViewModels()
    protected val mBillingViewModel: BillingViewModel by activityViewModels()

    /**
     * Abstract hooks for subclasses; nothing in this class calls them.
     */
    protected abstract fun updateUIForPremiumVersion(isPremiumVersion : Boolean)
    protected abstract fun updateUIForProVersion(isProVersion : Boolean)

    /**
     * Used for both the premium and the pro SKU. requireActivity throws if the sheet is not
     * attached, and that failure becomes the purchase-issue toast instead of a crash.
     */
    private fun onPurchasePremium(skuDetails : AugmentedSkuDetails) {
        try {
            val requireActivityPremium = requireActivity()
            mBillingViewModel.makePurchase(requireActivityPremium,skuDetails)
        }catch (ex : Exception){
            mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }

    /**
     * Reads the current LiveData values once rather than observing them, so a null value means the
     * data has not loaded yet.
     */
    protected fun checkConditionOfPremiumAndLaunchPurchase() {
        try {
            val checkPremiumCar = mBillingViewModel
                .premiumCarLiveData
                .value
            val skuDetailsPremiumList = mBillingViewModel
                .inappSkuDetailsListLiveData
                .value
            // A missing entitlement record is treated like a non-entitled one and goes straight to
            // purchase.
            if (checkPremiumCar != null) {
                if (checkPremiumCar.entitled) {
                    mMainViewModel.mToastShortLiveData.value = R.string.you_are_premium
                } else {
                    if (skuDetailsPremiumList != null) {
                        // If the list is empty or lacks the PREMIUM_VERSION SKU, find returns null
                        // and !! throws; the outer catch turns that into the purchase-issue toast.
                        onPurchasePremium(skuDetailsPremiumList
                            .find { skuDetailsPremium ->
                                skuDetailsPremium.sku == InAppSKUS.PREMIUM_VERSION.skusValue
                            }!!
                        )
                    } else {
                        // SKU details not loaded yet, so nothing can be bought.
                        mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
                    }
                }
            }else{
                if (skuDetailsPremiumList != null) {
                    onPurchasePremium(skuDetailsPremiumList
                        .find { skuDetailsPremium ->
                            skuDetailsPremium.sku == InAppSKUS.PREMIUM_VERSION.skusValue
                        }!!
                    )
                } else {
                    mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
                }
            }
        }catch (ex : Exception){
            // Catches everything thrown above, including the !! failures and errors from
            // makePurchase, so a tap never ends in a crash.
            mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }

    /**
     * Same flow as the premium method, but buys the PRO_VERSION SKU. Entitlement is read from
     * proCarLiveData.
     */
    protected fun checkConditionOfProdLaunchPurchase() {

        try {
            // Despite its name, this holds the pro entitlement record.
            val checkPremiumCar = mBillingViewModel
                .proCarLiveData
                .value

            val skuDetailsPremiumList = mBillingViewModel
                .inappSkuDetailsListLiveData
                .value
            if (checkPremiumCar != null) {
                if (checkPremiumCar.entitled) {
                    // Already entitled, so the user is told they are pro and no purchase starts.
                    mMainViewModel.mToastShortLiveData.value = R.string.you_are_pro
                } else {
                    if (skuDetailsPremiumList != null) {
                        // Reuses the premium launcher; only the SKU looked up differs. A missing
                        // PRO_VERSION entry throws here and is caught below.
                        onPurchasePremium(skuDetailsPremiumList
                            .find { skuDetailsPro ->
                                skuDetailsPro.sku == InAppSKUS.PRO_VERSION.skusValue
                            }!!
                        )
                    } else {
                        mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
                    }
                }
            }else{
                if (skuDetailsPremiumList != null) {
                    onPurchasePremium(skuDetailsPremiumList
                        .find { skuDetailsPro ->
                            skuDetailsPro.sku == InAppSKUS.PRO_VERSION.skusValue
                        }!!
                    )
                } else {
                    mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
                }
            }
        }catch (ex : Exception){
            mMainViewModel.mToastShortLiveData.value = R.string.your_in_app_purchase_issue
        }
    }



    /**
     * Registers one listener on every view given, so the listener must tell the clicks apart by
     * the View it receives. Passing no views does nothing.
     */
    protected fun View.OnClickListener.listenToViews(vararg views: View) {
        views.forEach {
            it.setOnClickListener(this)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
