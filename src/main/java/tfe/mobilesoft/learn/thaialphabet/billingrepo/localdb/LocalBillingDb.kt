package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The local cache of the billing data: products, purchases and entitlements.
 */
@Database(
    entities = [AugmentedSkuDetails::class, CachedPurchase::class, PremiumCar::class, ProCar::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets Room store a Purchase in CachedPurchase's column. Changing any entity requires raising the
 * version and adding a migration, otherwise Room fails when opening the database.
 */
@TypeConverters(PurchaseTypeConverter::class)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao
    abstract fun entitlementsDao(): EntitlementsDao
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao

    companion object {
        /**
         * The file name on the device. Renaming it starts from an empty cache, without
         * entitlements until the store is queried again.
         */
        private const val DATABASE_NAME = "purchase_db"

        /**
         * The entitlements are read once on the main thread (see BillingRepository), so it is allowed.
         */
        fun create(context: Context): LocalBillingDb =
            Room.databaseBuilder(context.applicationContext, LocalBillingDb::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
    }
}
