/*
 * Displays one tab of the reference chart: the ToneChart list in a two-column grid. newInstance
 * stores the list in the arguments bundle, onCreate reads it back, and onViewCreated wraps it in a
 * ToneChartAdapter. The adapter reports taps and long presses through IAdapterListener. A tap
 * posts a sound resource id to the activity-scoped MainViewModel. A long press copies the item's
 * text to the clipboard and posts a toast message.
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
import tfe.mobilesoft.learn.thaialphabet.adapters.ToneChartAdapter
import tfe.mobilesoft.learn.thaialphabet.interfaces.IAdapterListener
import tfe.mobilesoft.learn.thaialphabet.models.ToneChart
import tfe.mobilesoft.learn.thaialphabet.utils.copyTextToClipboard
import tfe.mobilesoft.learn.thaialphabet.utils.Logger
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

private const val TAG = "ToneFragment"
class ToneFragment : Fragment(), IAdapterListener {
    /**
     * Stays null if no arguments were set, and then the grid has no adapter and shows nothing.
     */
    private var mListTone: ArrayList<ToneChart>? = null
    /**
     * Shared with the activity, so the activity's observers receive the sound and toast requests.
     */
    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reading from arguments lets a fragment recreated by the system get its list back.
            mListTone = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_letter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("TAG:$TAG", "onViewCreated")
        val adapter = mListTone?.let {
            ToneChartAdapter(it, this)
        }
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        // Two columns per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Passing the list through a Bundle, not a constructor, keeps it when the fragment is
         * recreated.
         */
        fun newInstance(listToneChart: ArrayList<ToneChart>) =
            ToneFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PARAM1, listToneChart)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClickItemListener(resIdSound: Int) {
        // Setting value directly requires the main thread, which is where the adapter's click
        // callbacks run.
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        requireContext().copyTextToClipboard(getString(idStringRes))
        // The toast text is the copied-to-clipboard string followed directly by the copied text,
        // with no separator added here.
        mMainViewModel.mToastShortLiveData.value = requireContext().getString(R.string.copied_to_clip_board) +
                requireContext().getString(idStringRes)
    }
}
