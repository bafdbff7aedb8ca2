/*
 * Looks up three required children of a ratio-frame root, a text, a shaped image and another text,
 * and exposes them as final fields. The constructor is private, so bind is the only way to build
 * an instance. If a child is missing, bind throws a NullPointerException naming that resource
 * instead of returning a partly filled object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatavex.hookupapp.fling.R;
import com.google.android.material.imageview.ShapeableImageView;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemLinksBinding {
    /**
     * No method of this class returns the root; callers reach the children through the public
     * fields.
     */
    @NonNull
    private final RatioFrameLayout root;

    @NonNull
    public final TextView infos;

    @NonNull
    public final ShapeableImageView ivPhoto;

    @NonNull
    public final TextView tvNameAge;

    private ItemLinksBinding(@NonNull RatioFrameLayout root, @NonNull TextView infos,
            @NonNull ShapeableImageView ivPhoto, @NonNull TextView tvNameAge) {
        this.root = root;
        this.infos = infos;
        this.ivPhoto = ivPhoto;
        this.tvNameAge = tvNameAge;
    }

    @NonNull
    public static ItemLinksBinding bind(@NonNull View rootView) {
        // The first required child that is missing ends in an exception naming its ID.
        int id;
        // Each failed lookup breaks out of this block with id still holding the child just
        // searched, so the message below names that child.
        missingId: {
            id = R.id.infos;
            TextView infos = ViewBindings.findChildViewById(rootView, id);
            if (infos == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.tvNameAge;
            TextView nameAge = ViewBindings.findChildViewById(rootView, id);
            if (nameAge == null) {
                break missingId;
            }

            // The cast requires rootView to be a RatioFrameLayout; any other root type throws
            // ClassCastException after all three children were found.
            return new ItemLinksBinding((RatioFrameLayout) rootView, infos, photo, nameAge);
        }
        // Turns the integer ID of the missing child into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
