/*
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter from
 * databinding-adapters, which Maven Central does not serve: the checked-state adapter the
 * generated binding classes call.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Checks or unchecks the button, leaving it (and its listeners) alone when already so. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
