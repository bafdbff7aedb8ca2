/*
 * Returns the UserInfoViewModel's fully qualified class name for use as a string key.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public final class UserInfoViewModelKey {

  public static String getKey() {
    return "com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel";
  }
}
