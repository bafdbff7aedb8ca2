/*
 * Returns VerificationViewModelName's class name after passing it through Dagger's not-null check.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

import dagger.internal.Preconditions;

public final class VerificationViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(VerificationViewModelName.getClassName());
    }
}
