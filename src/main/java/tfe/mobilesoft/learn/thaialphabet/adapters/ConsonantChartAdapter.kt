/*
 * Shows a list of consonant chart rows in a RecyclerView. onCreateViewHolder inflates one
 * consonant_chart_item row, and onBindViewHolder takes the ConsonantChart at the bound position
 * and passes it to RecycleViewHolder.bindView. bindView fills the texts, font, class badge and
 * image, and installs the click handlers. mLists is read by index on every bind and counted by
 * getItemCount, so any change to it has to be followed by the adapter's notify calls.
 */
package tfe.mobilesoft.learn.thaialphabet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import android.widget.ImageView
import android.widget.TextView

import tfe.mobilesoft.learn.thaialphabet.R
import tfe.mobilesoft.learn.thaialphabet.activities.BaseActivity
import tfe.mobilesoft.learn.thaialphabet.interfaces.IAdapterListener
import tfe.mobilesoft.learn.thaialphabet.models.ConsonantChart
import tfe.mobilesoft.learn.thaialphabet.utils.setFontForTextView
import tfe.mobilesoft.learn.thaialphabet.utils.ThaiFontType

/**
 * Each of these getters runs findViewById on every access, so every read inside bindView searches
 * the row's view tree again.
 */
private val View.tv_name_thai: TextView get() = findViewById(R.id.tv_name_thai)
private val View.tv_name_eng: TextView get() = findViewById(R.id.tv_name_eng)
private val View.tv_symbol: TextView get() = findViewById(R.id.tv_symbol)
private val View.tv_transcription: TextView get() = findViewById(R.id.tv_transcription)
private val View.tv_class: TextView get() = findViewById(R.id.tv_class)
private val View.image: ImageView get() = findViewById(R.id.image)

class ConsonantChartAdapter(private val mLists: ArrayList<ConsonantChart>,
                            private val mIAdapter: IAdapterListener?) :
        RecyclerView.Adapter<ConsonantChartAdapter.RecycleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.consonant_chart_item, parent, false)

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
         * Every text comes from a resource id stored in the item, so each of these ConsonantChart
         * fields must hold a valid string resource id or getString throws; apply returns itemView
         * itself.
         */
        fun bindView(item: ConsonantChart): View = itemView.apply {
            tv_name_thai.text = resources.getString(item.nameThai)
            tv_name_eng.text = resources.getString(item.nameEng)
            tv_symbol.text = resources.getString(item.symbol)
            tv_transcription.text = resources.getString(item.transcription)

            // The row's context must be a BaseActivity, otherwise this cast throws. Only
            // tv_name_thai and tv_symbol get the chosen Thai font; the English name and
            // transcription keep the layout's font.
            when ((context as BaseActivity).mMainViewModel.mSessionManager.isFontType()) {
                ThaiFontType.THAI_FONT_TYPE_1.value -> {
                    context.setFontForTextView(R.font.notosans_thai_medium, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_2.value -> {
                    context.setFontForTextView(R.font.chakra_petch_medium, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_3.value -> {
                    context.setFontForTextView(R.font.chonburi_regular, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_4.value -> {
                    context.setFontForTextView(R.font.kanit_medium, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_5.value -> {
                    context.setFontForTextView(R.font.mali_medium, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_6.value -> {
                    context.setFontForTextView(R.font.pattaya_regular, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_7.value -> {
                    context.setFontForTextView(R.font.sarabun_medium, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_8.value -> {
                    context.setFontForTextView(R.font.sriracha_regular, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_9.value -> {
                    context.setFontForTextView(R.font.taviraj_medium, tv_name_thai, tv_symbol)
                }
                ThaiFontType.THAI_FONT_TYPE_10.value -> {
                    context.setFontForTextView(R.font.trirong_medium, tv_name_thai, tv_symbol)
                }
                else -> {
                    // A font type that matches none of the values above falls back to
                    // trirong_medium, the same font as THAI_FONT_TYPE_10.
                    context.setFontForTextView(R.font.trirong_medium, tv_name_thai, tv_symbol)
                }
            }

            // classType 0 gives the low badge, 1 gives mid, and any other value, for example 2 or
            // -1, gives high. Both background and text are set on every bind, so a recycled row
            // never keeps the previous item's badge.
            when (item.classType) {
                0 -> {
                    tv_class.setBackgroundResource(R.drawable.bg_class_low_and_long)
                    tv_class.text = resources.getString(R.string.consonant_class_low)
                }
                1 -> {
                    tv_class.setBackgroundResource(R.drawable.bg_class_mid)
                    tv_class.text = resources.getString(R.string.consonant_class_mid)
                }
                else -> {
                    tv_class.setBackgroundResource(R.drawable.bg_class_high_and_short)
                    tv_class.text = resources.getString(R.string.consonant_class_high)
                }
            }

            // Glide loads item.image into the row's ImageView, tied to the row's context.
            Glide.with(context)
                    .load(item.image)
                    .into(image)

            // Both listeners are replaced on every bind and capture the item just bound, so a
            // recycled row reports its current item, not the one it showed before.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A holder without an adapter position, for example one whose item is being
                    // removed, ignores the tap instead of reporting its old item.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    mIAdapter?.onClickItemListener(item.sound)
                }
            })

            setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // Passes the symbol's string resource id, not its text, to the listener.
                    // Returning true consumes the long press, so the click handler does not also
                    // fire.
                    mIAdapter?.onLongClickItemListener(item.symbol)
                    return true
                }
            })

        }
    }
}
