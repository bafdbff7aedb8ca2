/*
 * Returns the HomeViewModel's fully qualified class name for use as a string key.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public final class HomeViewModelKey {

  public static String getKey() {
    return "com.quatavex.hookupapp.fling.ui.component.main.HomeViewModel";
  }
}
