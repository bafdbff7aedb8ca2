/*
 * Holds one selectable option: answer type, name, order, id, parent id, placeholder and nested
 * Config entries.
 */
package com.quatavex.hookupapp.fling.data.dto

class Option {
    var answer_type: Int = 0
    var name: String? = ""
    var sort: Int = 0
    var id: Int = 0
    var parentId: Int = 0
    var configList: List<Config> = ArrayList<Config>()
    var placeholder: String? = ""
}
