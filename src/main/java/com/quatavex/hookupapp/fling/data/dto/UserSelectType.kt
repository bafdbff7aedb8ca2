package com.quatavex.hookupapp.fling.data.dto

/**
 * The default 1 means liked, following the codes noted below.
 */
data class UserSelectType(
    var type: Int? = 1//0为dislike 1已喜欢 2superlike
)
