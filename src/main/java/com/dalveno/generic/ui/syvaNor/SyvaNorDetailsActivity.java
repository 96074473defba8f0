/*
 * Displays one user's avatar, name, code and role, taken from a UserDTO passed as an extra. The
 * extra is read in onSetupViews, the views are looked up in onPostInit, and they are filled in
 * onBindData, so bindUser relies on both earlier steps having run.
 */
package com.dalveno.generic.ui.syvaNor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.binding.adapters.ToolbarActivity;

/**
 * Shows one user passed as a UserDTO extra under "USER_DETAILS_KEY", the same key
 * SyvaNorListActivity puts.
 */
public class SyvaNorDetailsActivity extends ToolbarActivity {
    private UserDTO user;

    private ImageView avatarView;
    private TextView nameView;
    private TextView codeView;
    private TextView userRoleView;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_field_force_details);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            user = (UserDTO) extras.getSerializable("USER_DETAILS_KEY");
        }
        // A missing extras bundle or key falls back to an empty UserDTO, so the screen shows blank
        // fields instead of failing.
        if(user == null)user = new UserDTO();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        avatarView = findViewById(R.id.iv_user);
        nameView = findViewById(R.id.tv_name);
        codeView = findViewById(R.id.tv_code);
        userRoleView = findViewById(R.id.tv_user_role);
    }

    @Override
    protected void onBindData() {
        super.onBindData();
        bindUser();
    }

    private void bindUser() {
        if (user == null) return;
        // Builds the image URL from the user's image value. The user icon is shown while loading
        // and on error, and the result is cropped to a circle.
        Picasso.get()
                .load(CollectionUtils.buildImageUrl(user.getImage()))
                .placeholder(getResources().getDrawable(R.drawable.ic_user))
                .error(getResources().getDrawable(R.drawable.ic_user))
                .transform(new CircleCropTransform())
                .into(avatarView);
        nameView.setText(DialogUtils.nullToEmpty(this, user.getName()));
        // Code and role are placed into format strings, with null values turned into empty text.
        codeView.setText(DialogUtils.getFormattedString(this, R.string.common_code_tv, DialogUtils.nullToEmpty(this, user.getCode())));
        // Stays null when the user has no role; nullToEmpty then shows it as blank.
        String roleName = null;
        if(user.getUserRole() != null) {
           roleName = user.getUserRole().getName();
        }
        userRoleView.setText(DialogUtils.getFormattedString(this, R.string.common_user_role_tv, DialogUtils.nullToEmpty(this, roleName)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
