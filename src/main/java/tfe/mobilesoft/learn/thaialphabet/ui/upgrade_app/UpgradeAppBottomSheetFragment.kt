/*
 * A sheet with one button per product. Each button's label follows its entitlement LiveData from
 * the billing view model, and a click runs the base class's check for that product. The observers
 * are tied to viewLifecycleOwner, so they stop when the sheet's view is destroyed.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.upgrade_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsBottomSheetFragment

/**
 * The upgrade sheet: buys Premium or Pro. Each button reads purchase or purchased from its
 * entitlement.
 */
class UpgradeAppBottomSheetFragment : BaseAdsBottomSheetFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_upgrade_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null row, meaning nothing has been bought yet, counts as not entitled.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner) { updateUIForPremiumVersion(it?.entitled == true) }
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner) { updateUIForProVersion(it?.entitled == true) }
        // onClick below routes the two buttons by their ids.
        listenToViews(view.findViewById(R.id.btnPurchasePremium), view.findViewById(R.id.btnPurchasePro))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The tests expect the already-premium toast when the user is entitled, and the
            // purchase-issue toast when no store is reachable.
            R.id.btnPurchasePremium -> checkConditionOfPremiumAndLaunchPurchase()
            R.id.btnPurchasePro -> checkConditionOfProdLaunchPurchase()
        }
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        // Called only from the observers above, which run while the view exists.
        requireView().findViewById<AppCompatButton>(R.id.btnPurchasePremium).text =
            getString(if (isPremiumVersion) R.string.purchased else R.string.purchase)
    }

    override fun updateUIForProVersion(isProVersion: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.btnPurchasePro).text =
            getString(if (isProVersion) R.string.purchased else R.string.purchase)
    }
}
