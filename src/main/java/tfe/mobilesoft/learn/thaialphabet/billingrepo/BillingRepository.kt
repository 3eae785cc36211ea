/*
 * Bridges the Play billing client and a Room cache. startDataSourceConnections builds the client
 * and connects; once setup reports OK, the product details and the owned purchases are queried.
 * Product details are written to the cache on the IO scope. Purchases, whether from that query or
 * from onPurchasesUpdated, all go through processPurchases, which caches them, inserts the
 * entitlement rows and acknowledges them. The screens never read the store directly: they observe
 * the cached product list and the two entitlement LiveData, which Room refreshes after each
 * insert. endDataSourceConnections must come after startDataSourceConnections, since the client is
 * lateinit, and it also closes the database.
 */
package tfe.mobilesoft.learn.thaialphabet.billingrepo

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.ProCar
import tfe.mobilesoft.learn.thaialphabet.utils.InAppSKUS
import tfe.mobilesoft.learn.thaialphabet.utils.Logger

/**
 * Connects the Play store's billing client and keeps the local cache the app reads: the details
 * of the [InAppSKUS] products, the purchases, and the Premium / Pro entitlements. An entitlement
 * is granted only for a purchase the store reports as PURCHASED.
 */
class BillingRepository(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Each repository opens its own database instance, and endDataSourceConnections closes it.
     */
    private val localCacheBillingClient = LocalBillingDb.create(application)
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the IO dispatcher
     * keeps every cache write off the main thread.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Assigned only in startDataSourceConnections; any method here that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient

    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> =
        localCacheBillingClient.skuDetailsDao().getInappSkuDetails()
    /**
     * The entitlements start from the stored rows, read at once: the screens gate their controls
     * as soon as they show, before an asynchronous query could answer.
     */
    val premiumCarLiveData: LiveData<PremiumCar> = MediatorLiveData<PremiumCar>().apply {
        // A synchronous read on the main thread, which the database builder allows. It is null
        // while no row exists, and the sheet reads null as not entitled.
        value = localCacheBillingClient.entitlementsDao().premiumCar()
        // Room emits again after every insert into the table, so a purchase processed later
        // reaches the screens through this source.
        addSource(localCacheBillingClient.entitlementsDao().getPremiumCar()) { value = it }
    }
    val proCarLiveData: LiveData<ProCar> = MediatorLiveData<ProCar>().apply {
        value = localCacheBillingClient.entitlementsDao().proCar()
        addSource(localCacheBillingClient.entitlementsDao().getProCar()) { value = it }
    }

    fun startDataSourceConnections() {
        playStoreBillingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // The answer comes asynchronously, to onBillingSetupFinished or
        // onBillingServiceDisconnected on this object.
        playStoreBillingClient.startConnection(this)
    }

    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        localCacheBillingClient.close()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.d("TAG:BillingRepository", "onBillingSetupFinished ${billingResult.responseCode}")
        // Without a store (BILLING_UNAVAILABLE and the like) nothing is queried or granted.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The two queries are independent of each other and both answer through callbacks.
            querySkuDetailsAsync()
            queryPurchasesAsync()
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.d("TAG:BillingRepository", "onBillingServiceDisconnected")
    }

    private fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(InAppSKUS.values().map { it.skusValue })
            .build()
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The inserts run on the IO scope rather than in the billing callback itself.
                ioScope.launch {
                    skuDetailsList?.forEach {
                        // REPLACE on the sku key, so querying again overwrites each product's JSON
                        // instead of adding rows.
                        localCacheBillingClient.skuDetailsDao().insert(AugmentedSkuDetails(it.sku, it.originalJson))
                    }
                }
            }
        }
    }

    private fun queryPurchasesAsync() {
        // Restores entitlements from the purchases the store already holds for the account; a
        // result other than OK leaves the cache unchanged.
        playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) processPurchases(purchases)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // A null list with OK changes nothing; codes other than the two handled here fall
            // through with no effect.
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            // The store refused a product the account already owns, so querying again brings that
            // purchase into the cache and grants its entitlement.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchasesAsync()
        }
    }

    /**
     * Caches each completed purchase, grants the entitlement of its products and acknowledges it
     * to the store.
     */
    private fun processPurchases(purchases: List<Purchase>) = ioScope.launch {
        // Purchases in any other state, such as pending, are skipped here; they are processed when
        // a later update or query reports them as PURCHASED.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            localCacheBillingClient.purchaseDao().delete(purchase)
            localCacheBillingClient.purchaseDao().insert(purchase)
            // A purchase may cover several skus, and a sku that matches neither product grants
            // nothing.
            purchase.skus.forEach { sku ->
                when (sku) {
                    // The fixed id 1 combined with REPLACE means granting the same entitlement
                    // again still leaves a single row.
                    InAppSKUS.PREMIUM_VERSION.skusValue -> localCacheBillingClient.entitlementsDao().insert(PremiumCar(true))
                    InAppSKUS.PRO_VERSION.skusValue -> localCacheBillingClient.entitlementsDao().insert(ProCar(true))
                }
            }
            // A purchase that is already acknowledged is not acknowledged again. A purchase whose
            // acknowledgement did not go through keeps isAcknowledged false, so the next time it
            // is processed it is acknowledged again.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                playStoreBillingClient.acknowledgePurchase(params) { }
            }
        }
    }

    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        // Rebuilds the SkuDetails from the cached JSON, so a purchase can be launched from the
        // cache without a fresh query.
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(augmentedSkuDetails.originalJson))
            .build()
        // The outcome comes back through onPurchasesUpdated, not as a return value here.
        playStoreBillingClient.launchBillingFlow(activity, params)
    }
}
