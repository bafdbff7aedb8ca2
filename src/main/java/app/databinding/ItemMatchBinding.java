/*
 * Binds the eight required children of a card root: a shaped image, four texts, a row of info
 * views and two frame overlays. bind searches for them in a fixed order and stops at the first one
 * missing, throwing a NullPointerException with that child's resource name. Otherwise it casts the
 * root to CardView and passes all nine views to the private constructor. The fields are final, so
 * a binding keeps the same views for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.quatavex.hookupapp.fling.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemMatchBinding {
    /**
     * Held privately and returned by no method here; only the public child fields are reachable
     * from outside.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final ShapeableImageView banner;

    @NonNull
    public final TextView distance;

    @NonNull
    public final LinearLayout layoutInfos;

    @NonNull
    public final FrameLayout leftOverlay;

    @NonNull
    public final FrameLayout rightOverlay;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    private ItemMatchBinding(@NonNull CardView root, @NonNull ShapeableImageView banner,
            @NonNull TextView distance, @NonNull LinearLayout layoutInfos,
            @NonNull FrameLayout leftOverlay, @NonNull FrameLayout rightOverlay,
            @NonNull TextView tvAge, @NonNull TextView tvLocation, @NonNull TextView tvName) {
        this.root = root;
        this.banner = banner;
        this.distance = distance;
        this.layoutInfos = layoutInfos;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.tvAge = tvAge;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMatchBinding bind(@NonNull View rootView) {
        // The first required child that is missing ends in an exception naming its ID.
        int id;
        // The search order decides only which ID the exception names: with both banner and tvName
        // absent, the message names banner, since it is searched first.
        missingId: {
            id = R.id.banner;
            ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.layoutInfos;
            LinearLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfos == null) {
                break missingId;
            }

            // The overlay IDs use underscores while the fields use camel case, so a field name
            // need not match its resource ID.
            id = R.id.left_overlay;
            FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
            if (leftOverlay == null) {
                break missingId;
            }

            id = R.id.right_overlay;
            FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlay == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The cast to CardView throws
            // ClassCastException if the root is another view type, even when every child was
            // found.
            return new ItemMatchBinding((CardView) rootView, banner, distance, layoutInfos,
                    leftOverlay, rightOverlay, tvAge, tvLocation, tvName);
        }
        // Reached only through a break, so id holds the child that was just searched and came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
