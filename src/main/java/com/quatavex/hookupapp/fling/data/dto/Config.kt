/*
 * Picker entry with an id, a parent link and a sort order; the picker shows its content text.
 */
package com.quatavex.hookupapp.fling.data.dto

import com.contrarywind.interfaces.IPickerViewData

class Config : IPickerViewData {

    var id: Int = 0
    var parentId: Int = 0
    var sort: Int = 0
    var view_content: String? = null
    var content = ""
    override fun getPickerViewText(): String = content
}
