/*
 * Shows a bottom sheet where the user picks a monthly, yearly or lifetime premium plan and starts
 * the purchase for it. Prices and purchase messages come from the shared purchase view model as
 * LiveData, and each falls back to a hard-coded price when the value arrives null or empty. The
 * chosen plan is one Int held in the local view model's upgradeTypeLiveData. The card taps write
 * it, one observer outlines the matching card, and the purchase button reads it to pick the
 * product id passed to launchPurchase.
 */
package tfe.mobilesoft.project.base.ui.upgrade_subscription_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.databinding.BottomSheetDialogFragmentSubcriptionPlanBinding
import tfe.mobilesoft.project.base.ui.base.BaseActivity
import tfe.mobilesoft.project.base.ui.base.BaseAdsBottomSheetFragment
import tfe.mobilesoft.project.base.viewmodels.UpgradeSubscriptionViewModel

class UpgradeSubscriptionBottomSheetFragment :
    BaseAdsBottomSheetFragment<BottomSheetDialogFragmentSubcriptionPlanBinding>() {
    private val TAG = "SubscriptionFrag"

    /**
     * Scoped to this fragment, so the selected plan survives configuration changes but not leaving
     * the sheet.
     */
    private val upgradeSubscriptionViewModel by viewModels<UpgradeSubscriptionViewModel>()

    /**
     * Only value is used elsewhere: the selection LiveData stores these Ints rather than the enum
     * itself, so every comparison goes through value.
     */
    enum class UpgradeType(val value: Int) {
        SUBS_MONTHLY(1),
        SUBS_YEARLY(2),
        LIFETIME(3)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetDialogFragmentSubcriptionPlanBinding {
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        return BottomSheetDialogFragmentSubcriptionPlanBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetFullContent(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Message 1: lifetime purchase, 2: active subscription
        mMakePurchaseViewModel.messages.observe(viewLifecycleOwner, Observer {
            // Any other code still makes tvPremiumStatus visible, keeping whatever text it already
            // had.
            if (it == 1) {
                binding.tvPremiumStatus.text = getString(R.string.upgrade_app_message_lifetime)
            } else if (it == 2) {
                binding.tvPremiumStatus.text = getString(R.string.upgrade_app_message_subscribed)
            }
            binding.tvPremiumStatus.visibility = View.VISIBLE
        })

        // Fall back to default prices when the store returns none
        mMakePurchaseViewModel.getSkuDetails("premium_id").priceInApp.observe(
            viewLifecycleOwner,
            Observer {
                binding.tvLifeTimePrice.text = it
                // Reads back the view's text rather than it, so a null emission, which setText
                // shows as empty text, also gets the fallback price.
                if (binding.tvLifeTimePrice.text.isNullOrEmpty()) {
                    binding.tvLifeTimePrice.text = "$33.99"
                }
            }
        )

        mMakePurchaseViewModel.getSkuDetails("sub_monthly_id").priceSub.observe(
            viewLifecycleOwner,
            Observer {
                binding.tvMonthlyPrice.text = it
                if (binding.tvMonthlyPrice.text.isNullOrEmpty()) {
                    binding.tvMonthlyPrice.text = "$1.99"
                }
            }
        )

        mMakePurchaseViewModel.getSkuDetails("sub_yearly_id").priceSub.observe(
            viewLifecycleOwner,
            Observer {
                binding.tvYearlyPrice.text = it
                if (binding.tvYearlyPrice.text.isNullOrEmpty()) {
                    binding.tvYearlyPrice.text = "$15.99"
                }
            }
        )

        if (mMainViewModel.mSessionManager.isLifetimeApp()) {
            binding.tvPremiumStatus.visibility = View.VISIBLE
            binding.tvPremiumStatus.text = getString(R.string.upgrade_app_message_lifetime)
        } else if (mMainViewModel.mSessionManager.isSubscriptionApp()) {
            binding.tvPremiumStatus.visibility = View.VISIBLE
            binding.tvPremiumStatus.text = getString(R.string.upgrade_app_message_subscribed)
        }

        // Each branch outlines exactly one card in colorPrimaryDark and sets the other two to
        // white. For example, value 2 highlights cardViewYearly only, and a value matching no
        // entry leaves the strokes unchanged.
        upgradeSubscriptionViewModel.upgradeTypeLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                UpgradeType.SUBS_MONTHLY.value -> {
                    binding.cardViewMonthly.strokeColor =
                        ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
                    binding.cardViewYearly.strokeColor =
                        ContextCompat.getColor(requireContext(), android.R.color.white)
                    binding.cardViewLifetime.strokeColor =
                        ContextCompat.getColor(requireContext(), android.R.color.white)
                }
                UpgradeType.SUBS_YEARLY.value -> {
                    binding.cardViewMonthly.strokeColor =
                        ContextCompat.getColor(requireContext(), android.R.color.white)
                    binding.cardViewYearly.strokeColor =
                        ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
                    binding.cardViewLifetime.strokeColor =
                        ContextCompat.getColor(requireContext(), android.R.color.white)
                }
                UpgradeType.LIFETIME.value -> {
                    binding.cardViewMonthly.strokeColor =
                        ContextCompat.getColor(requireContext(), android.R.color.white)
                    binding.cardViewYearly.strokeColor =
                        ContextCompat.getColor(requireContext(), android.R.color.white)
                    binding.cardViewLifetime.strokeColor =
                        ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
                }
            }
        })

        binding.btnPurchasePremium.setOnClickListener {
            // When no plan has been chosen yet the value is null, no branch matches, and the click
            // does nothing.
            when (upgradeSubscriptionViewModel.upgradeTypeLiveData.value) {
                UpgradeType.SUBS_MONTHLY.value -> {
                    launchPurchase("sub_monthly_id")
                }
                UpgradeType.SUBS_YEARLY.value -> {
                    launchPurchase("sub_yearly_id")
                }
                UpgradeType.LIFETIME.value -> {
                    launchPurchase("premium_id")
                }
            }
        }

        // navigateUp pops this destination, which dismisses the sheet when it is shown through the
        // navigation graph.
        binding.frameLayoutCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.cardViewYearly.setOnClickListener {
            // Setting a LiveData value notifies observers even when it is equal, so this check
            // skips redundant stroke recolouring on repeated taps of the already selected card.
            if (upgradeSubscriptionViewModel.upgradeTypeLiveData.value !=
                UpgradeType.SUBS_YEARLY.value
            ) {
                upgradeSubscriptionViewModel.upgradeTypeLiveData.value =
                    UpgradeType.SUBS_YEARLY.value
            }
        }

        binding.cardViewMonthly.setOnClickListener {
            if (upgradeSubscriptionViewModel.upgradeTypeLiveData.value !=
                UpgradeType.SUBS_MONTHLY.value
            ) {
                upgradeSubscriptionViewModel.upgradeTypeLiveData.value =
                    UpgradeType.SUBS_MONTHLY.value
            }
        }

        binding.cardViewLifetime.setOnClickListener {
            if (upgradeSubscriptionViewModel.upgradeTypeLiveData.value !=
                UpgradeType.LIFETIME.value
            ) {
                upgradeSubscriptionViewModel.upgradeTypeLiveData.value =
                    UpgradeType.LIFETIME.value
            }
        }

        // Restore only opens the account's subscription page in a browser through BaseActivity; it
        // performs no purchase query here, and the cast fails if the host activity is not a
        // BaseActivity.
        binding.tvRestore.setOnClickListener {
            (activity as BaseActivity).openUrlWithBrowser("https://play.google.com/store/account/subscriptions")
        }
    }

    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
    }
}
