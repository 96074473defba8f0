/*
 * Inflates the field force last location layout: a frame holding the map fragment (id map) that
 * SyvaNorLastLocationFragment finds in its child fragment manager and draws the markers on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalveno.seliconPlus.bizPharma.R;

public final class FieldForceLastLocationFragmentBinding {
    private final FrameLayout rootView;

    private FieldForceLastLocationFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FieldForceLastLocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind casts to
        // FrameLayout; attaching is then done by hand.
        View root = inflater.inflate(R.layout.field_force_last_location_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FieldForceLastLocationFragmentBinding bind(View rootView) {
        return new FieldForceLastLocationFragmentBinding((FrameLayout) rootView);
    }
}
