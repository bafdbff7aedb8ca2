/*
 * Supplies ProfileViewModel's fully qualified class name as a constant string, which
 * ProfileViewModelKey uses as its key.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public final class ProfileViewModelClassName {
  public static String getProfileViewModelClassName() {
    return "com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel";
  }
}
