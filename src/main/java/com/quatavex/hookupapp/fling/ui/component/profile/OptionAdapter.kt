/*
 * Shows Config options as a multi-select list, with each row highlighted when its id is in
 * selectedIds. A click toggles that id in selectedIds, redraws just that row and then hands the
 * clicked Config to onItemSelected. Assigning a new list to selectedIds redraws every row, so all
 * highlights follow the new set.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.Config

class OptionAdapter(private val mData: List<Config>) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_config_select, viewGroup, false)
    )

    override fun getItemCount(): Int = mData.count()

    /**
     * Ids of the chosen options. A click removes an id that is already present, so clicks alone
     * never add the same id twice.
     */
    var selectedIds = mutableListOf<Int>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemSelected: ((Config) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.text)

        fun bind(data: Config, position: Int) {
            itemView.setOnClickListener {
                if (selectedIds.contains(data.id)) {
                    selectedIds.remove(data.id)
                } else {
                    selectedIds.add(data.id)
                }
                // The position is the one captured at bind time. The callback runs after the
                // toggle, so a listener that reads selectedIds sees the updated set.
                notifyItemChanged(position)
                onItemSelected?.invoke(data)
            }
            textView.text = data.content
            textView.isSelected = selectedIds.contains(data.id)
        }
    }
}
