/*
 * Holds one sort option: a numeric id, its display text, and a flag for whether VIP is required.
 */
package com.quatavex.hookupapp.fling.data.dto

data class SortTypeBean(
    val id: Int,
    val content: String,
    val needVip: Boolean //是不是需要vip2
)
