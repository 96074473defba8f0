/*
 * Looks up the children of a toolbar layout by id and wraps them, so callers can reach the root
 * Toolbar, the profile image and the name and designation texts. The static bind method checks six
 * required children in a fixed order and builds the wrapper only if every one is found. The first
 * missing child stops the lookup, and the exception names that child by its resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Helper class to bind view to {@link Toolbar}
 *
 */
public final class HomeToolbarBinding {

    private final Toolbar toolbar;
    
    public final ImageView profileImage;
    public final TextView designationTv;
    public final TextView nameTv;

    private HomeToolbarBinding(Toolbar rootView, Toolbar toolbar, ImageView notificationImage, ImageView profileImage, LinearLayout profileLayout, TextView designationTv, TextView nameTv, TextView noticeBadgeTv) {
        this.toolbar = rootView;

        this.profileImage = profileImage;
        this.designationTv = designationTv;
        this.nameTv = nameTv;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Expects the inflated toolbar root and fails fast on the first required child it cannot find.
     */
    public static HomeToolbarBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the id that failed. For example, if tv_designation is absent, the lookups for
        // iv_notification, iv_user_profile and ll_profile succeed, then the break leaves id set to
        // tv_designation.
        missingId:
        {
            // The cast requires rootView itself to be a Toolbar; any other view type throws
            // ClassCastException before any child is looked up.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.iv_notification;
            ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationImage == null) {
                break missingId;
            }

            id = R.id.iv_user_profile;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.tv_designation;
            TextView designationTv = ViewBindings.findChildViewById(rootView, id);
            if (designationTv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.tv_notice_badge;
            TextView noticeBadgeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeBadgeTv == null) {
                break missingId;
            }

            return new HomeToolbarBinding((Toolbar) rootView, toolbar, notificationImage, profileImage,
              profileLayout, designationTv, nameTv, noticeBadgeTv);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
