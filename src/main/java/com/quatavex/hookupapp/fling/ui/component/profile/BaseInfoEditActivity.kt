/*
 * Subclass of HiltBaseInfoEditActivityBase that overrides its setupViews and observeData hooks.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

class BaseInfoEditActivity : HiltBaseInfoEditActivityBase() {
    override fun setupViews() {
        TODO("Not yet implemented")
    }

    override fun observeData() {
        TODO("Not yet implemented")
    }
}
