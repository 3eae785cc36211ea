/*
 * Writes the cached product details and lets the billing repository observe them.
 */
package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data access object of the in-app products' details.
 */
@Dao
interface AugmentedSkuDetailsDao {

    /**
     * REPLACE on the sku key keeps one row per product.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    @Query("SELECT * FROM AugmentedSkuDetails")
    fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>>
}
