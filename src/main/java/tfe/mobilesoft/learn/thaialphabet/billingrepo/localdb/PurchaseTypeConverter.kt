package tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb

import androidx.room.TypeConverter

import com.android.billingclient.api.Purchase

/**
 * TypeConverter used by Room to store a Purchase as "originalJson|signature".
 */
class PurchaseTypeConverter {

    /**
     * Reverses toString: the first part is the original JSON and the second is the signature.
     */
    @TypeConverter
    fun toPurchase(data: String): Purchase {
        val list = data.split('|')
        return Purchase(list[0], list[1])
    }

    /**
     * Stores the original JSON, then "|", then the signature, in one text column.
     */
    @TypeConverter
    fun toString(purchase: Purchase): String {
        return purchase.originalJson + "|" + purchase.signature
    }

}
