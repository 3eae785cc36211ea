/*
 * Checks the upgrade sheet against the billing cache while no store is reachable. On a fresh
 * install, both buttons read purchase, and buying reports the purchase issue. With a Premium row
 * written before launch, Premium reads purchased and gives the already-premium message, while Pro
 * still goes on to the store.
 */
package tfe.mobilesoft.learn.thaialphabet

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import tfe.mobilesoft.learn.thaialphabet.ui.upgrade_app.UpgradeAppBottomSheetFragment

class BillingTest : AppTest() {

    private fun showUpgradeSheet(): UpgradeAppBottomSheetFragment {
        // call() posts a null event, MainActivity's observer shows the sheet under its class-name
        // tag, and idle runs that transaction so the lookup below finds it.
        activity.mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
        idle()
        return activity.supportFragmentManager
            .findFragmentByTag(UpgradeAppBottomSheetFragment::class.java.name) as UpgradeAppBottomSheetFragment
    }

    private fun UpgradeAppBottomSheetFragment.button(id: Int) = requireView().findViewById<Button>(id)

    @Test
    fun aFreshInstallIsUnpaidAndBuyingGivesThePurchaseIssue() {
        launch()
        val sheet = showUpgradeSheet()
        sheet.button(R.id.btnPurchasePremium).performClick()
        idle()
        // With no store, the purchase path ends in this toast.
        assertEquals(activity.getString(R.string.your_in_app_purchase_issue), ShadowToast.getTextOfLatestToast())
        assertEquals("Purchase", sheet.button(R.id.btnPurchasePro).text.toString())
    }

    @Test
    fun aPremiumEntitlementReadsPurchasedAndDoesNotMakeTheUserPro() {
        // Written before launch, so that the repository's first synchronous read already finds the
        // row.
        grantPremium()
        launch()
        val sheet = showUpgradeSheet()
        // Polled, because the label follows LiveData that can arrive after further looper tasks.
        waitUntil { sheet.button(R.id.btnPurchasePremium).text.toString() == activity.getString(R.string.purchased) }
        assertEquals(activity.getString(R.string.purchase), sheet.button(R.id.btnPurchasePro).text.toString())

        sheet.button(R.id.btnPurchasePremium).performClick()
        idle()
        assertEquals(activity.getString(R.string.you_are_premium), ShadowToast.getTextOfLatestToast())
        // Premium alone is not Pro: buying Pro goes on to the store (none here)
        sheet.button(R.id.btnPurchasePro).performClick()
        idle()
        assertEquals(activity.getString(R.string.your_in_app_purchase_issue), ShadowToast.getTextOfLatestToast())
    }
}
