package com.quatavex.hookupapp.fling.ui.component.profile

class BaseInfoEditActivity : HiltActivityBase() {
    override fun setupViews() {
        TODO("Not yet implemented")
    }

    override fun observeData() {
        TODO("Not yet implemented")
    }
}
