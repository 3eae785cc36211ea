package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.PrimaryKey

/**
 * Base of the entitlements the user has bought. Each entitlement has its own table holding one
 * row, so the primary key is fixed.
 */
abstract class Entitlement {
    /**
     * Always 1, so a REPLACE insert overwrites the single row.
     */
    @PrimaryKey
    var id: Int = 1

    /**
     * Whether the item may be bought now.
     */
    abstract fun mayPurchase(): Boolean
}
