/*
 * Nullable page wrapper whose page defaults to 1 and page size to 50.
 */
package com.quatavex.hookupapp.fling.data.dto

class ListBean<T> {
    var total: Int? = null
    var page: Int? = 1
    var pageSize: Int? = 50
    var list: List<T>? = null
}
