/*
 * Shows a list of VowelChart entries in a RecyclerView, one item_vowel_chart row each.
 * onCreateViewHolder inflates a row, and its holder looks up the four text views once.
 * onBindViewHolder passes the entry at that position to bindView, which fills the texts from
 * string resource IDs, sets the font and class label, and attaches the click handlers. A click
 * sends the entry's sound to the optional listener, and a long click sends its symbol.
 */
package tfe.mobilesoft.project.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tfe.mobilesoft.project.base.R
import tfe.mobilesoft.project.base.interfaces.IAdapterListener
import tfe.mobilesoft.project.base.models.VowelChart
import tfe.mobilesoft.project.base.ui.base.BaseActivity
import tfe.mobilesoft.project.base.utils.getFontTypeInFontFolder
import tfe.mobilesoft.project.base.utils.setFontForTextView

class VowelChartAdapter(
    val mLists: ArrayList<VowelChart>,
    val mIAdapter: IAdapterListener?
) : RecyclerView.Adapter<VowelChartAdapter.RecycleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        return RecycleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vowel_chart, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        holder.bindView(mLists[position])
    }

    override fun getItemCount(): Int  = mLists.size

    inner class RecycleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val tvNameThai = itemView.findViewById<TextView>(R.id.tv_name_thai)
        private val tvSymbol = itemView.findViewById<TextView>(R.id.tv_symbol)
        private val tvTranscription = itemView.findViewById<TextView>(R.id.tv_transcription)
        private val tvClass = itemView.findViewById<TextView>(R.id.tv_class)

        /**
         * The listeners are set again on every bind so they capture the entry now shown;
         * onBindViewHolder ignores the returned view.
         */
        fun bindView(list: VowelChart): View {
            itemView.apply {
                tvNameThai.apply {
                    text = resources.getString(list.nameThai)
                }
                tvSymbol.apply {
                    text = resources.getString(list.symbol)
                }
                tvTranscription.apply {
                    text = resources.getString(list.transcription)
                }

                // The cast needs the list to sit in a BaseActivity context. Only the Thai name and
                // symbol get the session font; the transcription is left as it is.
                context.setFontForTextView(
                    getFontTypeInFontFolder((context as BaseActivity).mMainViewModel.mSessionManager.isFontType()),
                    tvNameThai,
                    tvSymbol
                )

                // Only classType 0 counts as short; any other value, such as 1 or 2, gets the long
                // label and background.
                if (list.classType == 0) {
                    tvClass.setBackgroundResource(R.drawable.bg_class_high_and_short)
                    tvClass.text = resources.getString(R.string.vowel_class_short)
                } else {
                    tvClass.setBackgroundResource(R.drawable.bg_class_low_and_long)
                    tvClass.text = resources.getString(R.string.vowel_class_long)
                }

                setOnClickListener {
                    // This skips clicks on a row that has already been removed from the adapter.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mIAdapter?.onClickItemListener(list.sound)
                    }
                }

                setOnLongClickListener {
                    mIAdapter?.onLongClickItemListener(list.symbol)
                    // Returning true consumes the long press, so no plain click follows it.
                    true
                }
            }
            return itemView
        }
    }

}
