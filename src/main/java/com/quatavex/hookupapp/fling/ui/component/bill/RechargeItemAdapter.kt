/*
 * Shows recharge plans as a selectable list. The adapter keeps one selected plan, which defaults
 * to the first. Each row is drawn from its plan's month count, price, per-month price and
 * discount. Tapping a row makes that plan the selection and rebinds every row, so only that row's
 * root view is marked selected.
 */
package com.quatavex.hookupapp.fling.ui.component.bill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSubscribeBinding
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.RechargeItemBean

class RechargeItemAdapter(private val mData: List<RechargeItemBean>) :
    RecyclerView.Adapter<RechargeItemAdapter.RechargeItemViewHolder>() {
    private var onItemClick: ((RechargeItemBean) -> Unit)? = null
    var selectedItem: RechargeItemBean? = null

    init {
        // getOrNull leaves the selection null for an empty list instead of throwing.
        selectedItem = mData.getOrNull(0)
    }

    override fun onBindViewHolder(holder: RechargeItemViewHolder, position: Int) {
        holder.bind(mData[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscribe, parent, false)
        return RechargeItemViewHolder(view)
    }


    override fun getItemCount(): Int = mData.size

    inner class RechargeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSubscribeBinding.bind(itemView)
        fun bind(rechargeItemBean: RechargeItemBean, call: ((RechargeItemBean) -> Unit)?) {
            // The row is marked with equals, not identity, so a plan equal to the selected one
            // also shows as selected.
            binding.root.isSelected = selectedItem == rechargeItemBean
            binding.tvTotalMonth.text = rechargeItemBean.month.toString()
            // A missing month count is treated as one for the plural word and for the badge chosen
            // below.
            val month = rechargeItemBean.month ?: 1
            binding.tvMonth.text = if (month == 1)"month" else "months"
            binding.tvPrice.text ="US$" +rechargeItemBean.price.toString()
            if (rechargeItemBean.month == 1) {
                binding.tvPricePerMonth.text =""

                binding.savePercent.text =""
            } else {
                binding.tvPricePerMonth.text = "US$" + rechargeItemBean.price_m.toString() +" /mo"
                val discount = rechargeItemBean.discount
                if (discount != null) {
                    val i = discount.toDouble()
                    // The discount is the fraction of the full price paid, so 0.8 gives 100 - 80 =
                    // 20 and shows "save 20%". toInt drops any fractional part.
                    val savePercent = (100 - (i * 100)).toInt()
                    binding.savePercent.text = "save ${savePercent}%"
                }
            }
            val bestStr = when (month) {
                3 -> "most popular"
                1 -> ""
                else -> "cheapest"
            }
            binding.tvBest.text = bestStr
            binding.root.setOnClickListener {
                selectedItem = rechargeItemBean
                // A full rebind is what clears the highlight on the previously selected row.
                notifyDataSetChanged()
            }
        }
    }
}
