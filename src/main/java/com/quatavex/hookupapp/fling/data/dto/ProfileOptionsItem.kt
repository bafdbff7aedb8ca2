/*
 * Groups an ordered list of Option entries under a named, sorted section.
 */
package com.quatavex.hookupapp.fling.data.dto

class ProfileOptionsItem {
    var subName: String? = ""
    var id: Int = 0
    var sort: Int = 0
    var optionList: List<Option> = ArrayList<Option>()
}
