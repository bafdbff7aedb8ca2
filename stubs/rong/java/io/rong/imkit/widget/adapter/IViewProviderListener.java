// Stand-in for the RongCloud IM kit (not served here): what a row reports back to its list.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    /** clickType says which part of the row was tapped (the provider's constants). */
    void onViewClick(int clickType, T data);

    /** True when the long press was handled. */
    boolean onViewLongClick(int clickType, T data);
}
