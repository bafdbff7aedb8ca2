// Stand-in for the RongCloud IM kit (not served here): the row providers of one list, in order.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();

    public ProviderManager(List<IViewProvider<T>> defaults) {
        providers.addAll(defaults);
    }

    /** Puts provider in the place of the one of oldProviderClass (or a subclass of it). */
    public synchronized void replaceProvider(Class<? extends IViewProvider<T>> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (oldProviderClass.isInstance(providers.get(i))) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** The view type of item: the index of the first provider that takes it, or -1. */
    public synchronized int getViewType(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) return i;
        }
        return -1;
    }

    public synchronized IViewProvider<T> getProvider(int viewType) {
        return providers.get(viewType);
    }
}
