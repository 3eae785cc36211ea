/*
 * Shows the reference chart screen: it turns the layout's toolbar into the activity's action bar
 * with an up button, keeps the ad banner hidden or shown as billing entitlements change, and fills
 * a tabbed ViewPager once the chart data is ready. The billing observers and the ad view come from
 * BaseAdsBannerFragment; both overrides below show or hide the same mAdView. The pager is built
 * only after ReferenceViewModel reports mInitDataDone as true, because it reads the four chart
 * lists that the view model holds.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.reference_chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.adapters.ViewPagerTabAdapter
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.learn.thaialphabet.billingrepo.localdb.ProCar
import tfe.mobilesoft.learn.thaialphabet.models.ConsonantChart
import tfe.mobilesoft.learn.thaialphabet.models.NumberChart
import tfe.mobilesoft.learn.thaialphabet.models.ToneChart
import tfe.mobilesoft.learn.thaialphabet.models.VowelChart
import tfe.mobilesoft.learn.thaialphabet.ui.BaseAdsBannerFragment
import tfe.mobilesoft.learn.thaialphabet.viewmodels.ReferenceViewModel

private const val TAG = "ReferenceChartFrag"

class ReferenceChartFragment : BaseAdsBannerFragment() {
    /**
     * Scoped to this fragment, so the chart lists live as long as this screen, not the activity.
     */
    private val mReferenceViewModel: ReferenceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reference_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.reference_chart)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // The up arrow pops the navigation stack instead of going through the activity's options
        // menu.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, object: Observer<PremiumCar> {
            override fun onChanged(car: PremiumCar?) {
                // A null PremiumCar is treated the same as not entitled.
                car?.let {
                    // The override below decides from isProOrPremiumOrBothVersion() and not from
                    // this flag.
                    updateUIForPremiumVersion(it.entitled)
                }  ?: run {
                    updateUIForPremiumVersion(false)
                }
            }

        })

        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, object : Observer<ProCar> {
            override fun onChanged(car: ProCar?) {
                // A null ProCar is treated as not entitled, the same as the premium observer.
                car?.let {
                    updateUIForProVersion(it.entitled)
                } ?: run {
                    updateUIForProVersion(false)
                }
            }

        })

        // check premium or pro version, then reload AdBanner if necessary
        checkProOrPremiumVersionAndInitBannerAds()

        // Each true emission builds a new adapter and relinks the tabs, while a false emission
        // leaves the pager as it is.
        mReferenceViewModel.mInitDataDone.observe(viewLifecycleOwner, Observer {
            if (it) {
                val viewPager: ViewPager =
                    requireView().findViewById(R.id.viewpager)
                // The order of the arguments here does not set the tab order.
                setupViewPager(viewPager, mReferenceViewModel.mListsNumber,
                    mReferenceViewModel.mListsConsonant, mReferenceViewModel.mListsVowel,
                    mReferenceViewModel.mListsTone)
                val tabLayout: TabLayout = requireView().findViewById(R.id.tabs)
                // The tab labels come from the adapter's page titles, which are the strings passed
                // to addFragment.
                tabLayout.setupWithViewPager(requireView().findViewById(R.id.viewpager))
            }
        })

    }

    private fun setupViewPager(
        viewPager: ViewPager,
        arrayListNumber: ArrayList<NumberChart>,
        arrayListConsonant: ArrayList<ConsonantChart>,
        arrayListVowel: ArrayList<VowelChart>,
        arrayListTone: ArrayList<ToneChart>
    ) {
        // childFragmentManager nests the tab fragments under this fragment, so they follow this
        // fragment's lifecycle.
        val adapter = ViewPagerTabAdapter(childFragmentManager)

        // Tabs appear in the order of these calls: consonants, vowels, tone, then numbers.
        adapter.addFragment(ConsonantFragment.newInstance(arrayListConsonant), getString(R.string.consonants))
        adapter.addFragment(VowelFragment.newInstance(arrayListVowel), getString(R.string.vowels))
        adapter.addFragment(ToneFragment.newInstance(arrayListTone), getString(R.string.tone))
        adapter.addFragment(NumbersFragment.newInstance(arrayListNumber), getString(R.string.number))

        viewPager.adapter = adapter
    }

    /**
     * mAdView may still be null, so each branch checks it first. The visibility is written only
     * when it differs from the current value.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            mAdView?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        } else {
            mAdView?.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Applies the same rule as the premium override, so either entitlement alone hides the banner.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            mAdView?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        } else {
            mAdView?.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets mAdView, which both visibility overrides then show or hide.
     */
    override fun findIdOfAdView(view: View) {
        mAdView = view.findViewById(R.id.adView)
    }
}
