package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.android.billingclient.api.Purchase

/**
 * A purchase as the store reported it, kept in the local database. The Purchase is stored in the
 * data column through [PurchaseTypeConverter].
 */
@Entity(tableName = "purchase_table")
class CachedPurchase(val data: Purchase) {

    /**
     * Left at 0 so that Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
