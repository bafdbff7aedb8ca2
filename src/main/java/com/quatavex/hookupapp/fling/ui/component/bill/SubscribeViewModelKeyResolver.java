/*
 * Returns the SubscribeViewModel key after Dagger's provided-value null check; the literal is
 * never null.
 */
package com.quatavex.hookupapp.fling.ui.component.bill;

import dagger.internal.Preconditions;

public final class SubscribeViewModelKeyResolver
{
    public static String resolveKey()
    {
        return Preconditions.checkNotNullFromProvides(SubscribeViewModelKey.getViewModelName());
    }
}
