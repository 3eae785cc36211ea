/*
 * Shows VowelChart entries in a RecyclerView, one vowel_chart_item row per entry. The flow matches
 * the tone chart. onBindViewHolder hands the entry at a position to RecycleViewHolder.bindView,
 * which sets the Thai name, symbol and transcription from string resources and applies the
 * session's font. It also sets a short or long badge from classType and routes taps and long
 * presses to the optional IAdapterListener. The adapter holds no state of its own beyond mLists
 * and the listener.
 */
package tfe.mobilesoft.learn.thaialphabet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import android.widget.TextView

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.activities.BaseActivity
import tfe.mobilesoft.learn.thaialphabet.interfaces.IAdapterListener
import tfe.mobilesoft.learn.thaialphabet.models.VowelChart
import tfe.mobilesoft.learn.thaialphabet.utils.setFontForTextView
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType

/**
 * These are private to this file and call findViewById on each access. tv_class is the badge that
 * only vowel rows have.
 */
private val View.tv_name_thai: TextView get() = findViewById(R.id.tv_name_thai)
private val View.tv_symbol: TextView get() = findViewById(R.id.tv_symbol)
private val View.tv_transcription: TextView get() = findViewById(R.id.tv_transcription)
private val View.tv_class: TextView get() = findViewById(R.id.tv_class)

/**
 * Both constructor values are used as given. A null mIAdapter makes the rows ignore taps.
 */
class VowelChartAdapter(
    val mLists: ArrayList<VowelChart>,
    val mIAdapter: IAdapterListener?
) : RecyclerView.Adapter<VowelChartAdapter.RecycleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        // The row is inflated against the parent without being attached, and RecyclerView attaches
        // it later.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vowel_chart_item, parent, false)
        return RecycleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        val item = mLists[position]
        holder.bindView(item)
    }

    override fun getItemCount(): Int {
        return mLists.size
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(item: VowelChart): View {
            // Each item field used here is a string resource id, resolved with the row's own
            // resources.
            itemView.tv_name_thai.text = itemView.resources.getString(item.nameThai)
            itemView.tv_symbol.text = itemView.resources.getString(item.symbol)
            itemView.tv_transcription.text = itemView.resources.getString(item.transcription)

            // font
            val sessionManager = (itemView.context as BaseActivity).mMainViewModel.mSessionManager
            // The cast on the line above throws unless the row's context is a BaseActivity. The
            // saved font type is looked up on every bind.
            val fontType = sessionManager.isFontType()
            // Only the name and symbol views change font. An unknown font value takes the final
            // branch, which uses trirong_medium just as type 10 does.
            if (fontType == ThaiFontType.THAI_FONT_TYPE_1.value) {
                itemView.context.setFontForTextView(R.font.notosans_thai_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_2.value) {
                itemView.context.setFontForTextView(R.font.chakra_petch_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_3.value) {
                itemView.context.setFontForTextView(R.font.chonburi_regular, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_4.value) {
                itemView.context.setFontForTextView(R.font.kanit_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_5.value) {
                itemView.context.setFontForTextView(R.font.mali_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_6.value) {
                itemView.context.setFontForTextView(R.font.pattaya_regular, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_7.value) {
                itemView.context.setFontForTextView(R.font.sarabun_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_8.value) {
                itemView.context.setFontForTextView(R.font.sriracha_regular, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_9.value) {
                itemView.context.setFontForTextView(R.font.taviraj_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else if (fontType == ThaiFontType.THAI_FONT_TYPE_10.value) {
                itemView.context.setFontForTextView(R.font.trirong_medium, itemView.tv_name_thai, itemView.tv_symbol)
            } else { // Default Font
                itemView.context.setFontForTextView(R.font.trirong_medium, itemView.tv_name_thai, itemView.tv_symbol)
            }

            // class type 0 is short, anything else is long
            if (item.classType != 0) {
                // For example, classType 2 or -1 takes this branch, while 0 takes the other. Each
                // branch sets both the background and the text, so a recycled row never keeps the
                // badge of its earlier vowel.
                itemView.tv_class.setBackgroundResource(R.drawable.bg_class_low_and_long)
                itemView.tv_class.text = itemView.resources.getString(R.string.vowel_class_long)
            } else {
                itemView.tv_class.setBackgroundResource(R.drawable.bg_class_high_and_short)
                itemView.tv_class.text = itemView.resources.getString(R.string.vowel_class_short)
            }

            // Setting the listener on every bind replaces the old one, so the closure always
            // captures the item now shown. NO_POSITION is skipped so a row that is being removed
            // sends no sound.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    mIAdapter?.onClickItemListener(item.sound)
            }
            // Sends the symbol's resource id. Returning true marks the long press as handled, so
            // no click follows it.
            itemView.setOnLongClickListener {
                mIAdapter?.onLongClickItemListener(item.symbol)
                return@setOnLongClickListener true
            }
            // The row view is returned, but onBindViewHolder ignores it.
            return itemView
        }
    }
}
