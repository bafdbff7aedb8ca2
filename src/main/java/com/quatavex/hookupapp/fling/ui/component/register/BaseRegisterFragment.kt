/*
 * Gives every registration step fragment the RegisterViewModel held in the host activity's store,
 * so all steps share one step counter, answer map and photo, and draws a transparent status bar
 * with light icons.
 */
package com.quatavex.hookupapp.fling.ui.component.register

import androidx.fragment.app.createViewModelLazy
import app.location.StepBaseFragment
import com.gyf.immersionbar.ImmersionBar

abstract class BaseRegisterFragment : StepBaseFragment() {
    val viewModel by createViewModelLazy(
        RegisterViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * 初始化状态栏
     */
    override fun initStatusBar() {
        ImmersionBar.with(this).transparentBar().keyboardEnable(true).statusBarDarkFont(false).init()
    }
}
