package com.quatavex.hookupapp.fling.ui.component.details;

/**
 * The Hilt component returned by generatedComponent() must implement this, because inject() casts to it.
 */
public interface UserDetailActivityInjector
{
    void injectUserDetailActivity(UserDetailActivity activity);
}
