/*
 * Inflates the doctor service proposal type list layout and exposes its root and the required
 * llType container; bind throws if that view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalveno.seliconPlus.bizPharma.R;

import androidx.viewbinding.ViewBindings;

public final class DoctorServiceProposalTypeListBinding {
    public final LinearLayout llType;
    private final LinearLayout rootView;

    private DoctorServiceProposalTypeListBinding(LinearLayout rootView, LinearLayout llType) {
        this.rootView = rootView;
        this.llType = llType;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DoctorServiceProposalTypeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, which
        // bind needs in order to cast it to LinearLayout; attaching is then done by hand.
        View root = inflater.inflate(R.layout.doctor_service_proposal_type_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoctorServiceProposalTypeListBinding bind(View rootView) {
        int id = R.id.llType;
        LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llType != null) {
            return new DoctorServiceProposalTypeListBinding((LinearLayout) rootView, llType);
        }
        // Reports the missing view by its resource name; a root that is not a LinearLayout would
        // instead fail with a ClassCastException above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
