package com.quatavex.hookupapp.fling.ui.component.profile;

import provider.ProviderFactory;
import provision.ProvisionChecks;

public final class ProfileViewModelKey implements ProviderFactory {
  public static String getProfileViewModelKey() {
    // The key is ProfileViewModel's class name, passed through the provision check before it is
    // returned.
    return ProvisionChecks.checkProvided(ProfileViewModelClassName.getProfileViewModelClassName());
  }
}
