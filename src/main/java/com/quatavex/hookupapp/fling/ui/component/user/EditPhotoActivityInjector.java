/*
 * BaseEditPhotoActivity.inject() casts its component to this type and calls it once.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

public interface EditPhotoActivityInjector {
    void injectEditPhotoActivity(EditPhotoActivity activity);
}
