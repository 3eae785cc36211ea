/*
 * Shows vowel chart entries in a two-column grid and passes item taps and long presses to the
 * activity-scoped MainViewModel. newInstance puts the list into the arguments, onCreate reads it
 * back, and onViewCreated builds the adapter with this fragment as its listener.
 */
package tfe.mobilesoft.learn.thaialphabet.ui.reference_chart

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.adapters.VowelChartAdapter
import tfe.mobilesoft.learn.thaialphabet.interfaces.IAdapterListener
import tfe.mobilesoft.learn.thaialphabet.models.VowelChart
import tfe.mobilesoft.learn.thaialphabet.utils.copyTextToClipboard
import tfe.mobilesoft.learn.thaialphabet.viewmodels.MainViewModel

class VowelFragment : Fragment(), IAdapterListener {
    private var mListData: ArrayList<VowelChart>? = null

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed overload is used, and older versions use the untyped one. If no
        // arguments were set, the list stays null.
        mListData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_PARAM1, VowelChart::class.java)
        } else {
            arguments?.getParcelableArrayList(ARG_PARAM1)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list gives a null adapter, so the grid stays empty.
        val adapter = mListData?.let { VowelChartAdapter(it, this) }
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            // The qualifier is needed because the local adapter shadows the RecyclerView property.
            this.adapter = adapter
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        fun newInstance(param1: ArrayList<VowelChart>) =
            VowelFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PARAM1, param1)
                }
            }
    }

    override fun onClickItemListener(resIdSound: Int) {
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        requireContext().copyTextToClipboard(
            getString(idStringRes)
        )
        // The toast text is the copied label with the copied string appended directly, with no
        // separator.
        mMainViewModel.mToastShortLiveData.value =
            requireContext().getString(R.string.copied_to_clip_board) + requireContext().getString(
                idStringRes
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout must contain the recyclerView id that onViewCreated looks up; the fragment
        // manager attaches the view, hence false.
        return inflater.inflate(R.layout.fragment_letter, container, false)
    }

}
