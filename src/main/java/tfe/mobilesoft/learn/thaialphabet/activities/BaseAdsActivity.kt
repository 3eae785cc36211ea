package tfe.mobilesoft.learn.thaialphabet.activities

/**
 * The activity side of the ads: the screens that rate the app cast their host to this class.
 */
abstract class BaseAdsActivity : BaseActivity()
