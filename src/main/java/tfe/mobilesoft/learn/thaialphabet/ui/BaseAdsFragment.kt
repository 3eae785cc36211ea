/*
 * Gates features on two in-app purchases, premium and pro, and starts billing for whichever one
 * the user lacks. Purchase records and SKU details are read from the current values of
 * BillingViewModel LiveData. When the matching record is null or not entitled, the code finds that
 * SKU in the detail list and passes it to makePurchase. Results and errors are reported by setting
 * a string resource id on MainViewModel's snackbar LiveData. The entitlement checks read values
 * synchronously, so they return false until billing data has loaded.
 */
package tfe.mobilesoft.learn.thaialphabet.ui

import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.learn.thaialphabet.utils.InAppSKUS
import tfe.mobilesoft.learn.thaialphabet.viewmodels.BillingViewModel
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

private const val TAG ="BaseAdsFrag"

/**
 * This base class help to know if the user has purchase the premium or pro version
 * and creates purchases flows as well if a non purchase happens
 */
@Suppress("LeakingThis")
abstract class BaseAdsFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and its
     * snackbar LiveData.
     */
    val mMainViewModel: MainViewModel by activityViewModels()



    /**
     * Also activity-scoped; its LiveData values are read directly here rather than observed.
     */
    protected val mBillingViewModel: BillingViewModel by activityViewModels()


    /**
     * Subclasses implement these to switch their UI per tier; this class never calls them itself.
     */
    protected abstract fun updateUIForPremiumVersion(isPremiumVersion : Boolean)
    protected abstract fun updateUIForProVersion(isProVersion : Boolean)


    //launches the billing flow for the given item
    private fun onPurchasePremium(item : AugmentedSkuDetails){
        // Any exception from requireActivity (fragment not attached) or makePurchase becomes the
        // purchase-issue snackbar.
        try{

            //get the activity
            val activity = requireActivity()

            //once we get what we need we launch the billing flow
           mBillingViewModel.makePurchase(activity, item)

        }
        catch (iOob: Exception)
        {


            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue

        }
    }


    //this can be used from child fragment to check the conditions of a purchase
    protected fun checkConditionOfPremiumAndLaunchPurchase(){

        try{

            // A null record is handled like an unowned purchase: the flow starts a purchase, then
            // returns early before the entitled check.
            val premiumCar = mBillingViewModel.premiumCarLiveData.value

            premiumCar?:run {

                //we retrieve sku details
                val itemList = mBillingViewModel.inappSkuDetailsListLiveData.value

                itemList?.let {
                    val item = itemList.find { augmentedSkuDetails ->
                        augmentedSkuDetails.sku == InAppSKUS.PREMIUM_VERSION.skusValue
                    }

                    // If the list has no PREMIUM_VERSION entry, item!! throws and the outer catch
                    // shows the purchase-issue snackbar.
                    onPurchasePremium(item!!)
                }?:run{

                   // Reached when the SKU detail list is still null, for example before billing
                   // has loaded it.
                   mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
                }



                return
            }

            // Already owned, so the user only gets a message and no second purchase starts.
            if(premiumCar.entitled){

                mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_premium

            }else{
                //we retrieve sku details
                val itemList = mBillingViewModel.inappSkuDetailsListLiveData.value

                itemList?.let {
                    val item = it.find { augmentedSkuDetails ->
                        augmentedSkuDetails.sku == InAppSKUS.PREMIUM_VERSION.skusValue
                    }

                    onPurchasePremium(item!!)
                }?:run{

                 mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
                }

            }

        }
        catch (iOob: Exception)
        {


            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue

        }
    }




    //this can be used from child fragment to check the conditions of a purchase
    protected fun checkConditionOfProdLaunchPurchase(){

        try{

            // Same flow as the premium check, with the PRO_VERSION SKU and the you_are_pro
            // message.
            val proCar = mBillingViewModel.proCarLiveData.value


            proCar?:run {
                val itemList = mBillingViewModel.inappSkuDetailsListLiveData.value

                itemList?.let {
                    val item = itemList.find { augmentedSkuDetails ->
                        augmentedSkuDetails.sku == InAppSKUS.PRO_VERSION.skusValue
                    }

                    // Pro items also go through onPurchasePremium, which launches billing for
                    // whatever item it is given.
                    onPurchasePremium(item!!)
                }?:run{
                    mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
                }



                return
            }

            if(proCar.entitled){

                mMainViewModel.mSnackBarShortLiveData.value = R.string.you_are_pro

            }else{
                //we retrieve sku details
                val itemList = mBillingViewModel.inappSkuDetailsListLiveData.value

                itemList?.let {
                    val item = it.find { augmentedSkuDetails ->
                        augmentedSkuDetails.sku == InAppSKUS.PRO_VERSION.skusValue
                    }

                    onPurchasePremium(item!!)
                }?:run{

                   mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue
                }

            }

        }
        catch (iOob: Exception)
        {


            mMainViewModel.mSnackBarShortLiveData.value = R.string.your_in_app_purchase_issue

        }
    }

    protected fun isPremiumVersion(): Boolean{

        // A missing record counts as not premium, so this returns false before billing data
        // arrives.
        return  mBillingViewModel.premiumCarLiveData.value?.let {

            it.entitled

        } ?: kotlin.run {
            false
        }

    }

    /**
     * True if either entitlement holds; e.g. a null premium record with an entitled pro record
     * reaches the outer fallback and returns true.
     */
    protected fun isProOrPremiumOrBothVersion(): Boolean{

        mBillingViewModel.premiumCarLiveData.value?.let {

            if(it.entitled){
                return true
            }


            // Premium exists but is not entitled, so the answer depends only on pro.
            return  mBillingViewModel.proCarLiveData.value?.let {
                it.entitled
            } ?: kotlin.run {
                false
            }


        } ?: kotlin.run {
            return  mBillingViewModel.proCarLiveData.value?.let {
                it.entitled
            } ?: kotlin.run {
                false
            }
        }

    }

    protected fun isProVersion(): Boolean{

        // Mirrors isPremiumVersion: a null pro record yields false.
        return  mBillingViewModel.proCarLiveData.value?.let {

            it.entitled

        } ?: kotlin.run {
            false
        }

    }


}
