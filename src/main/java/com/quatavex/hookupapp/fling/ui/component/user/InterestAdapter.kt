/*
 * Lets the user pick hobbies from a list of Config items. appendItems adds to the full list; taps
 * toggle membership in selectedHobbies, with a limit of 8 new selections per tap. selectByIds
 * preselects items by id and only finds items already appended, so call it after appendItems. Both
 * paths report the selected count through onSelectionChanged.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.Config

class InterestAdapter : RecyclerView.Adapter<InterestAdapter.HobbyViewHolder>() {

    private val allHobbies = mutableListOf<Config>()
    /**
     * Membership checks use Config equality, so matching depends on how Config implements equals.
     */
    val selectedHobbies = mutableListOf<Config>()
    /**
     * Receives the selected count after each tap or selectByIds call.
     */
    var onSelectionChanged: ((Int) -> Unit)? = null

    inner class HobbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv = itemView.findViewById<TextView>(R.id.text)
        fun bind(config: Config) {
            tv.isActivated = true
            tv.text = config.content
            tv.isActivated = selectedHobbies.contains(config)
            tv.setOnClickListener {
                // Toggle selection; at most 8 hobbies can be selected
                if (selectedHobbies.contains(config)) {
                    selectedHobbies.remove(config)
                } else if (selectedHobbies.size < 8) {
                    selectedHobbies.add(config)
                }
                onSelectionChanged?.invoke(selectedHobbies.size)
                // Every row is rebound so each row's activated state reflects the new selection.
                notifyDataSetChanged()
            }
        }
    }


    override fun onBindViewHolder(holder: HobbyViewHolder, position: Int) {
        holder.bind(allHobbies[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hobby_edit, parent, false)
        return HobbyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return allHobbies.size
    }

    fun appendItems(items: List<Config>?) {
        if (items == null) {
            return
        }
        allHobbies.addAll(items)
        notifyDataSetChanged()
    }

    fun selectByIds(selectedIds: String?){
        if (selectedIds == null) {
            return
        }
        // Ids are trimmed and compared as strings with id.toString(): "3, 7" selects the items
        // whose ids are 3 and 7.
        val ids = selectedIds.split(",").map { it.trim() }
        val find = allHobbies.filter {
            it.id.toString() in ids
        }
        // Matches are added to the existing selection without clearing it first.
        selectedHobbies.addAll(find)
        onSelectionChanged?.invoke(selectedHobbies.size)
    }
}
