// Stand-in for the RongCloud IM kit (not served here): a list whose rows come from a ProviderManager.
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final ProviderManager<T> providerManager;
    private final IViewProviderListener<T> listener;
    private final List<T> data = new ArrayList<>();

    public BaseAdapter(ProviderManager<T> providerManager, IViewProviderListener<T> listener) {
        this.providerManager = providerManager;
        this.listener = listener;
    }

    public void setDataCollection(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return providerManager.getViewType(data.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return providerManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        providerManager.getProvider(holder.getItemViewType()).bindViewHolder(holder, data.get(position), position, data, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
