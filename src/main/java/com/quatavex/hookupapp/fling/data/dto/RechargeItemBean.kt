/*
 * Describes one recharge product by name, descriptions, prices, discount, month count and product
 * id; every field is nullable and defaults to null.
 */
package com.quatavex.hookupapp.fling.data.dto

data class RechargeItemBean(
    var author_desc: String? = null,
    var desc: String? = null,
    var discount: Double? = null,
    var month: Int? = null,
    var name: String? = null,
    var pid: Int? = null,
    var price: Double? = null,
    var price_m: Double? = null,
    var product_id: String? = null
)
