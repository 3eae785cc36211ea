package tfe.mobilesoft.project.base.ui.reference_chart

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.adapters.VowelChartAdapter
import tfe.mobilesoft.project.base.databinding.FragmentLetterBinding
import tfe.mobilesoft.project.base.interfaces.IAdapterListener
import tfe.mobilesoft.project.base.models.VowelChart
import tfe.mobilesoft.project.base.ui.base.BindingFragment
import tfe.mobilesoft.project.base.utils.copyTextToClipboard
import tfe.mobilesoft.project.base.viewmodels.MainViewModel

class VowelFragment : BindingFragment<FragmentLetterBinding>(), IAdapterListener {
    private var mListData: ArrayList<VowelChart>? = null

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 (TIRAMISU) and above the typed overload is used; the untyped one is deprecated
        // there. Both yield null when arguments or the key are absent.
        mListData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_PARAM1, VowelChart::class.java)
        } else {
            arguments?.getParcelableArrayList(ARG_PARAM1)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no list was passed, the adapter stays null and the grid shows nothing rather than
        // failing.
        val adapter = mListData?.let { VowelChartAdapter(it, this) }
        with(binding.recyclerView) {
            // Two columns per row.
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            this.adapter = adapter
        }
    }

    companion object {
        /**
         * The list is kept in fragment arguments so it is restored when the fragment is recreated.
         */
        private const val ARG_PARAM1 = "param1"
        fun newInstance(param1: ArrayList<VowelChart>) =
            VowelFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PARAM1, param1)
                }
            }
    }

    override fun onClickItemListener(resIdSound: Int) {
        // Setting the value on the activity-scoped view model lets the host activity play the
        // sound; value assignment must run on the main thread.
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        copyTextToClipboard(
            requireContext(),
            getString(idStringRes)
        )
        mMainViewModel.mToastShortLiveData.value =
            requireContext().getString(R.string.message_copied_to_clip_board) + requireContext().getString(
                idStringRes
            )
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentLetterBinding {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return FragmentLetterBinding.inflate(inflater, container, false)
    }

}
