package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.Entity

/**
 * Pro entitlement.
 *
 * Entitlements are stored in the local database.
 */
@Entity(tableName = "pro_car")
data class ProCar(val entitled: Boolean): Entitlement() {

    /**
     * May only be purchased while not yet entitled.
     */
    override fun mayPurchase(): Boolean {
        // BillingRepository only writes rows with true, so a stored row reads false here.
        return !entitled
    }

}
