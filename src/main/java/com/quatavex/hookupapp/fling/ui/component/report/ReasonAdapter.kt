/*
 * Shows the fixed report reasons as a single-choice list. The reason strings are loaded from
 * resources once, when the adapter is built. Each row shows a selected or unselected icon, and
 * tapping a row stores that row's text in selectedReason.
 */
package com.quatavex.hookupapp.fling.ui.component.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {


    private val reasons = listOf(
        R.string.report_reason_scammer,
        R.string.report_reason_fake,
        R.string.report_reason_abusive,
        R.string.report_reason_porn,
        R.string.report_reason_underage,
        R.string.report_reason_wrong_gender,
        R.string.report_reason_other
    ).map { App.instance.getString(it) }

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val label: TextView = itemView.findViewById(R.id.text)
        private val icon: ImageView = itemView.findViewById(R.id.icon)

        fun bind(r: String) {
            label.text = r
            icon.setImageResource(
                if (r == selectedReason) R.mipmap.ic_selected else R.mipmap.ic_unselected
            )
            itemView.setOnClickListener {
                selectedReason = r
                // Redraws every row so the row that was selected before also switches back to the
                // unselected icon.
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Stores the reason text, not its resource id, and starts on the first reason, so a report
     * always has a reason even if no row is tapped.
     */
    var selectedReason = reasons[0]

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(reasons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_reason, parent, false)
        return ReasonViewHolder(view)
    }

    override fun getItemCount(): Int = reasons.size
}
