/*
 * Returns ProfileViewModel's class name as a key. Dagger's provides check throws a
 * NullPointerException if the value is ever null.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

import dagger.internal.Preconditions;

public final class ProfileViewModelKey {
  public static String getProfileViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModelClassName.getProfileViewModelClassName());
  }
}
