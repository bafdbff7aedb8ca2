/*
 * BaseEditUserInfoActivity.inject() casts its component to this type and calls it once.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

public interface EditUserInfoActivityInjector {
    void injectEditUserInfoActivity(EditUserInfoActivity activity);
}
