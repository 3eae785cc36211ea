package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The store's details of an in-app product: its sku and the original JSON that the billing flow
 * is launched with.
 */
@Entity
data class AugmentedSkuDetails(
    @PrimaryKey val sku: String,
    val originalJson: String
)
