/*
 * Finds six required text children under a linear-layout root and keeps them, with the root, in
 * final fields. bind looks them up one at a time, stops at the first missing one and throws a
 * NullPointerException naming its resource. When all six are found, it casts the root to
 * LinearLayout and calls the private constructor. getRoot then returns that same root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatavex.hookupapp.fling.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSubscribeBinding {
    /**
     * The same view that bind received, kept so getRoot can return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView savePercent;

    @NonNull
    public final TextView tvBest;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPricePerMonth;

    @NonNull
    public final TextView tvTotalMonth;

    private ItemSubscribeBinding(@NonNull LinearLayout rootView, @NonNull TextView savePercent,
            @NonNull TextView tvBest, @NonNull TextView tvMonth, @NonNull TextView tvPrice,
            @NonNull TextView tvPricePerMonth, @NonNull TextView tvTotalMonth) {
        this.rootView = rootView;
        this.savePercent = savePercent;
        this.tvBest = tvBest;
        this.tvMonth = tvMonth;
        this.tvPrice = tvPrice;
        this.tvPricePerMonth = tvPricePerMonth;
        this.tvTotalMonth = tvTotalMonth;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeBinding bind(@NonNull View rootView) {
        // The first required child that is missing ends in an exception naming its ID.
        int id;
        // The six lookups run in declaration order; if both tvBest and tvTotalMonth are missing,
        // the message names tvBest, since it is searched first.
        missingId: {
            id = R.id.savePercent;
            TextView savePercent = ViewBindings.findChildViewById(rootView, id);
            if (savePercent == null) {
                break missingId;
            }

            id = R.id.tvBest;
            TextView tvBest = ViewBindings.findChildViewById(rootView, id);
            if (tvBest == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPricePerMonth;
            TextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePerMonth == null) {
                break missingId;
            }

            id = R.id.tvTotalMonth;
            TextView tvTotalMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMonth == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all six
            // children were found.
            return new ItemSubscribeBinding((LinearLayout) rootView, savePercent, tvBest, tvMonth,
                    tvPrice, tvPricePerMonth, tvTotalMonth);
        }
        // id still holds the last child searched, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
