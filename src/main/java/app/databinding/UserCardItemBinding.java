/*
 * View binding for a card item whose root is a LinearLayoutCompat. bind looks up six required
 * child views by id in a fixed order and, if all exist, wraps them with the root in a new
 * instance. The first lookup that returns null stops the search, and the id tried last is turned
 * into its resource name for a NullPointerException message.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.quatavex.hookupapp.fling.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class UserCardItemBinding {
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public final TextView btnContinue;
    public final TextView btnSayHi;
    public final ShapeableImageView image1;
    public final ShapeableImageView image2;
    public final TextView tvAddress;
    public final TextView tvNameAge;

    private UserCardItemBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, TextView btnContinue, TextView btnSayHi, ShapeableImageView image1, ShapeableImageView image2, TextView tvAddress, TextView tvNameAge) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSayHi = btnSayHi;
        this.image1 = image1;
        this.image2 = image2;
        this.tvAddress = tvAddress;
        this.tvNameAge = tvNameAge;
    }

    /**
     * Precondition: rootView must be a LinearLayoutCompat, or the cast at construction throws
     * ClassCastException after every child has been found.
     */
    public static UserCardItemBinding bind(View rootView) {
        int id;
// Each failed lookup breaks out of this labelled block while id still holds the id just tried. For
// example, if image_2 is absent, the search stops there, and tvAddress and tvNameAge are never
// looked up.
missingId: {
            id = R.id.btnContinue;
            TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnSayHi;
            TextView btnSayHi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSayHi == null) {
                break missingId;
            }

            id = R.id.image1;
            ShapeableImageView image1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            // The id for image2 is R.id.image_2, not R.id.image2.
            id = R.id.image_2;
            ShapeableImageView image2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvNameAge;
            TextView tvNameAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameAge == null) {
                break missingId;
            }

            return new UserCardItemBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, btnContinue,
                    btnSayHi, image1, image2, tvAddress, tvNameAge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
