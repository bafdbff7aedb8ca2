package com.quatavex.hookupapp.fling.ui.component.profile

import app.location.QuestionnaireBaseFragment
import com.gyf.immersionbar.ImmersionBar

// I am a base Fragment class that provides immersive status bar support
abstract class ImmersiveBaseFragment : QuestionnaireBaseFragment() {
    
    /**
     * Every subclass gets this status-bar setup, scoped to this fragment through
     * ImmersionBar.with(this).
     */
    override fun applyImmersiveBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }
}
