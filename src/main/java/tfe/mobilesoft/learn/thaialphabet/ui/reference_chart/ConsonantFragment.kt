/*
 * Shows consonant chart entries in a two-column grid and reports item gestures to the
 * MainViewModel shared with the activity. newInstance puts the list into the arguments bundle, and
 * onCreate reads it back under the same key. onViewCreated then hands the list to
 * ConsonantChartAdapter, with this fragment as its IAdapterListener. A tap posts the item's sound
 * resource id to the view model, and a long press copies the item's text and posts a toast
 * message.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.reference_chart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.adapters.ConsonantChartAdapter
import tfe.mobilesoft.learn.thaialphabet.interfaces.IAdapterListener
import tfe.mobilesoft.learn.thaialphabet.models.ConsonantChart
import tfe.mobilesoft.learn.thaialphabet.utils.copyTextToClipboard
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

class ConsonantFragment : Fragment(), IAdapterListener {
    /**
     * Null when there are no arguments or no list under the key; the adapter is then never built
     * and the grid stays empty.
     */
    private var mListConsonant: ArrayList<ConsonantChart>? = null

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments are kept when the fragment is recreated, so reading them here restores the
            // list after a configuration change.
            mListConsonant = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_letter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var adapter: ConsonantChartAdapter? = null
        mListConsonant?.apply {
            adapter = ConsonantChartAdapter(this, this@ConsonantFragment)
        }

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A span count of 2 puts two entries on each row: ten entries fill five rows.
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 2)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = adapter
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClickItemListener(resIdSound: Int) {
        // Assigning value uses LiveData setValue, which must be called on the main thread.
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        requireContext().copyTextToClipboard(getString(idStringRes))
        // The message is the copied_to_clip_board text followed directly by the item's text, with
        // no separator added here.
        mMainViewModel.mToastShortLiveData.value =
            requireContext().getString(R.string.copied_to_clip_board) + requireContext().getString(
                idStringRes
            )
    }

    companion object {
        /**
         * newInstance and onCreate both use this key, so the list is only found if they agree on
         * it.
         */
        private var ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment ConsonantFragment.
         */
        fun newInstance(param1: ArrayList<ConsonantChart>): ConsonantFragment {
            val fragment = ConsonantFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
