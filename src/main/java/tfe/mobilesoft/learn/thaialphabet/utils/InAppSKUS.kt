package tfe.mobilesoft.learn.thaialphabet.utils

import androidx.annotation.Keep

/**
 * The in-app products of the store; skusValue is the product id.
 */
@Keep
enum class InAppSKUS(val skusValue: String) {
    /**
     * Must match the store's product ids, because BillingRepository recognises purchases by these
     * strings.
     */
    PREMIUM_VERSION("premium_version"),
    PRO_VERSION("pro_version");
}
