/*
 * Holds the views of the alert_dialog_with_note_edit_text layout: the cancel button, the OK button
 * and the note input. inflate builds the layout and passes its root to bind. bind looks up each
 * required child by id and fails with the resource name of the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class AlertDialogWithNoteBinding {

    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnOk;
    @NonNull
    public final TextInputEditText etNote;
    /**
     * Returned by getRoot. It is the root view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    private AlertDialogWithNoteBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnOk,
            @NonNull MaterialCardView cvNote,
            @NonNull TextInputEditText etNote) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etNote = etNote;
    }

    @NonNull
    public static AlertDialogWithNoteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnCancel;
            AppCompatButton btnCancel =
                    (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cvNote;
            MaterialCardView cvNote =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvNote == null) {
                break missingId;
            }

            id = R.id.etNote;
            TextInputEditText etNote =
                    (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new AlertDialogWithNoteBinding(
                    (ConstraintLayout) rootView, btnCancel, btnOk, cvNote, etNote);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AlertDialogWithNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogWithNoteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view manually afterwards. This way root is
        // always the inflated layout itself, which is the view that bind expects. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.alert_dialog_with_note_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
