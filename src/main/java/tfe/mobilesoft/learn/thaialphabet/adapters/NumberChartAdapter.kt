/*
 * Shows a list of number chart rows in a RecyclerView. onCreateViewHolder inflates
 * number_chart_item, and onBindViewHolder fetches the NumberChart at the position.
 * RecycleViewHolder.bindView then writes its five texts, applies the chosen Thai font and sets the
 * click handlers. mIAdapter is non-null here, so the handlers call it without a null check.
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
import tfe.mobilesoft.learn.thaialphabet.models.NumberChart
import tfe.mobilesoft.learn.thaialphabet.utils.setFontForTextView
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType

/**
 * Each getter searches the row with findViewById every time it is read.
 */
private val View.tvWrittenEn: TextView get() = findViewById(R.id.tvWrittenEn)
private val View.tvNumberWrittenThai: TextView get() = findViewById(R.id.tvNumberWrittenThai)
private val View.tvNumeralTh: TextView get() = findViewById(R.id.tvNumeralTh)
private val View.tvNumeralEn: TextView get() = findViewById(R.id.tvNumeralEn)
private val View.tvNumberThaiIPA: TextView get() = findViewById(R.id.tvNumberThaiIPA)

class NumberChartAdapter(private val mLists: ArrayList<NumberChart>,
                         private val mIAdapter: IAdapterListener) :
        RecyclerView.Adapter<NumberChartAdapter.RecycleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.number_chart_item, parent, false)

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

        /**
         * with(itemView) makes the row the receiver for the view getters, resources and context,
         * and returns its last expression, itemView. Every item field used here is a string
         * resource id handed to getString, so an invalid id throws.
         */
        fun bindView(item: NumberChart): View = with(itemView) {
            tvWrittenEn.text = resources.getString(item.writtenEng)
            tvNumberWrittenThai.text = resources.getString(item.writtenThai)
            tvNumeralTh.text = resources.getString(item.numeralThai)
            tvNumeralEn.text = resources.getString(item.numeralEng)
            tvNumberThaiIPA.text = resources.getString(item.transcription)

            // This cast needs the row's context to be a BaseActivity. The font goes only to the
            // Thai written number and the Thai numeral; the English and IPA texts keep the
            // layout's font.
            when ((context as BaseActivity).mMainViewModel.mSessionManager.isFontType()) {
                ThaiFontType.THAI_FONT_TYPE_1.value -> {
                    context.setFontForTextView(R.font.notosans_thai_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_2.value -> {
                    context.setFontForTextView(R.font.chakra_petch_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_3.value -> {
                    context.setFontForTextView(R.font.chonburi_regular, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_4.value -> {
                    context.setFontForTextView(R.font.kanit_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_5.value -> {
                    context.setFontForTextView(R.font.mali_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_6.value -> {
                    context.setFontForTextView(R.font.pattaya_regular, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_7.value -> {
                    context.setFontForTextView(R.font.sarabun_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_8.value -> {
                    context.setFontForTextView(R.font.sriracha_regular, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_9.value -> {
                    context.setFontForTextView(R.font.taviraj_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                ThaiFontType.THAI_FONT_TYPE_10.value -> {
                    context.setFontForTextView(R.font.trirong_medium, tvNumberWrittenThai, tvNumeralTh)
                }
                else -> {
                    // Any font type outside the ten known values falls back to trirong_medium, the
                    // same font as THAI_FONT_TYPE_10.
                    context.setFontForTextView(R.font.trirong_medium, tvNumberWrittenThai, tvNumeralTh)
                }
            }

            // The listener is rebuilt on every bind around the current item, so a recycled row
            // reports item.sound of the number it now shows.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A holder with NO_POSITION, for example one whose item is being removed,
                    // ignores the tap.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    mIAdapter.onClickItemListener(item.sound)
                }
            })

            setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Hands the Thai numeral's string resource id, not its text, to the listener.
                    // Returning true consumes the long press, so no click follows it.
                    mIAdapter.onLongClickItemListener(item.numeralThai)
                    return true
                }
            })

            itemView
        }
    }
}
