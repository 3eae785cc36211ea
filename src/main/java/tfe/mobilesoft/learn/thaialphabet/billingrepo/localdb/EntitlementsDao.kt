/*
 * Reads and writes the single-row entitlement tables, both as LiveData for the screens and as a
 * direct read for the initial value.
 */
package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data access object of the entitlements. Each query yields null while nothing has been granted.
 */
@Dao
interface EntitlementsDao {

    /**
     * REPLACE on the fixed id keeps at most one row in each table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(premiumCar: PremiumCar)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(proCar: ProCar)

    @Query("SELECT * FROM premium_car LIMIT 1")
    fun getPremiumCar(): LiveData<PremiumCar>

    @Query("SELECT * FROM pro_car LIMIT 1")
    fun getProCar(): LiveData<ProCar>

    /**
     * A blocking read, which the repository runs on the main thread when it is created.
     */
    @Query("SELECT * FROM premium_car LIMIT 1")
    fun premiumCar(): PremiumCar?

    @Query("SELECT * FROM pro_car LIMIT 1")
    fun proCar(): ProCar?
}
