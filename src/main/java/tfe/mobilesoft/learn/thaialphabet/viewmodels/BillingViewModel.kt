/*
 * Gives the screens the repository's LiveData and a way to launch a purchase, and ties the store
 * connection to the view model's life: it connects in init, then disconnects and closes the
 * database in onCleared. Each instance builds its own repository and therefore its own database
 * handle.
 */
package tfe.mobilesoft.learn.thaialphabet.viewmodels

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import tfe.mobilesoft.learn.thaialphabet.billingrepo.BillingRepository
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.ProCar

/**
 * The entitlements and products the screens read, and the purchase they launch. Connects to the
 * store while it lives.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BillingRepository(application)

    val premiumCarLiveData: LiveData<PremiumCar> = repository.premiumCarLiveData
    val proCarLiveData: LiveData<ProCar> = repository.proCarLiveData
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> = repository.inappSkuDetailsListLiveData

    init {
        // The entitlements were already read in the repository's constructor, before this line
        // runs; the connection only adds store data afterwards.
        repository.startDataSourceConnections()
    }

    override fun onCleared() {
        super.onCleared()
        // The repository cannot be used after this, and a new view model builds a fresh one.
        repository.endDataSourceConnections()
    }

    fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        // The result reaches the screens through the entitlement LiveData once the purchase has
        // been processed.
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }
}
