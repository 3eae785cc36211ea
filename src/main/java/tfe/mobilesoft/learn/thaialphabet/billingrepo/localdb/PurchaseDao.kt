/*
 * Room data access for purchase_table: billing Purchase objects are wrapped as CachedPurchase rows
 * on insert, and rows can be deleted individually, by matching the data column against a Purchase,
 * or all at once, then read back as one list.
 */
package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.android.billingclient.api.Purchase

/**
 * Data access object representing purchases.
 */
@Dao
interface PurchaseDao {

    /**
     * The Transaction annotation makes the loop all-or-nothing, so a failing insert leaves none of
     * the batch stored.
     */
    @Transaction
    fun insert(vararg purchases: Purchase) {
        for (purchase in purchases) {
            insert(CachedPurchase(purchase))
        }
    }
    @Insert
    fun insert(purchase: CachedPurchase)

    @Delete
    fun delete(vararg purchases: CachedPurchase)

    @Query("DELETE FROM purchase_table WHERE data = :purchase")
    fun delete(purchase: Purchase)

    @Query("DELETE FROM purchase_table")
    fun deleteAll()

    @Query("SELECT * FROM purchase_table")
    fun getPurchases(): List<CachedPurchase>

}
