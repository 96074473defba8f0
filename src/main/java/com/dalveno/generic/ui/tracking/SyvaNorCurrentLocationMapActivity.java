/*
 * The field force list's current-location map: hosts SyvaNorLastLocationFragment, which loads each
 * visible user's last known location and marks it on a map.
 */
package com.dalveno.generic.ui.tracking;

import android.os.Bundle;

import com.dalveno.generic.ui.syvaNor.SyvaNorLastLocationFragment;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.ToolbarActivity;

public class SyvaNorCurrentLocationMapActivity extends ToolbarActivity {

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_fragment_container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new SyvaNorLastLocationFragment())
                    .commit();
        }
    }
}
