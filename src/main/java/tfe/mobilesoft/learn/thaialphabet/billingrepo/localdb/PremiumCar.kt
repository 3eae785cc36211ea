package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.Entity

/**
 * Premium entitlement.
 *
 * Entities are Room Database classes! These annotations are mostly for Room.
 * Entitlements are stored in the local database.
 */
@Entity(tableName = "premium_car")
data class PremiumCar(val entitled: Boolean): Entitlement() {

    /**
     * May only be purchased while not yet entitled.
     */
    override fun mayPurchase(): Boolean {
        // Once entitled is true this returns false, so the premium item cannot be bought a second
        // time.
        return !entitled
    }

}
