/*
 * Lists number chart entries in a two-column RecyclerView and forwards item gestures to the
 * MainViewModel held by the host activity. The list travels from newInstance through the arguments
 * bundle to onCreate, and then into NumberChartAdapter together with this fragment as its click
 * listener. Tapping an item sends its sound resource id to
 * mPlaySoundAndDisplayInterstitialLiveData. Long pressing an item puts its string on the clipboard
 * and sets mToastShortLiveData to a confirmation message.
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
import tfe.mobilesoft.learn.thaialphabet.adapters.NumberChartAdapter
import tfe.mobilesoft.learn.thaialphabet.interfaces.IAdapterListener
import tfe.mobilesoft.learn.thaialphabet.models.NumberChart
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.utils.copyTextToClipboard
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

/**
 * Log tag for the number chart, private to this file.
 */
private const val TAG = "NumbersFragment"

class NumbersFragment : Fragment(), IAdapterListener {
    /**
     * Stays null if the fragment was built without newInstance; the adapter is then null too, and
     * nothing is listed.
     */
    private var mListNumbers: ArrayList<NumberChart>? = null

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments bundle is saved with the fragment, so this read also restores the list
            // after the fragment is recreated.
            mListNumbers = it.getParcelableArrayList(ARG_PARAM1)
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
        // The tag becomes "TAG:NumbersFragment" because the prefix is added here.
        Logger.d("TAG:$TAG", "onViewCreated")
        var adapter: NumberChartAdapter? = null
        mListNumbers?.apply {
            adapter = NumberChartAdapter(this, this@NumbersFragment)
        }

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 2)
        // Declares that changes to the adapter's content do not resize the RecyclerView, which
        // lets it skip a full relayout on updates.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = adapter
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClickItemListener(resIdSound: Int) {
        // This only publishes the sound resource id; playing the sound is left to whatever
        // observes this LiveData.
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        // The string resource is resolved to text before copying, so the clipboard gets the item's
        // text, not its numeric id.
        requireContext().copyTextToClipboard(getString(idStringRes))
        mMainViewModel.mToastShortLiveData.value =
            requireContext().getString(R.string.copied_to_clip_board) + requireContext().getString(
                idStringRes
            )
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param listNumberChart Parameter 1.
         * @return A new instance of fragment NumbersFragment.
         */
        fun newInstance(listNumberChart: ArrayList<NumberChart>): NumbersFragment {
            val fragment = NumbersFragment()
            val args = Bundle()
            // The list is stored under the same key that onCreate reads.
            args.putParcelableArrayList(ARG_PARAM1, listNumberChart)
            fragment.arguments = args
            return fragment
        }
    }
}
