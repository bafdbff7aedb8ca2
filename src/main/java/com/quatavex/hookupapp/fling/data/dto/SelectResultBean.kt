package com.quatavex.hookupapp.fling.data.dto

/**
 * Both fields are nullable; the default 0 means not matched and dislike.
 */
data class SelectResultBean(
    var matched: Int? = 0,//是否匹配 1.匹配0.未匹配
    var action: Int? = 0 //操作类型 0.dislike 1.喜欢 2.SuperLike
)
