/*
 * Adds a filter icon to the list-and-search base. Clicks on iv_filter go to onFilterClicked, and a
 * RESULT_OK result for request code 1001 that carries extras is handed to onFilterResult.
 */
package app.binding.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalveno.seliconPlus.bizPharma.R;

public abstract class FilterActivity extends ListSearchActivity {
    private ImageView filterIcon;

    protected abstract void onFilterClicked();

    protected abstract void onFilterResult(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // filterIcon is assigned in onPostInit, so that must have run first.
        filterIcon.setOnClickListener(this::handleFilterClick);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        filterIcon = findViewById(R.id.iv_filter);
    }

    private void handleFilterClick(View view) {
        onFilterClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, so extras carrying COMMAND REFRESH trigger
        // onRefreshResult there before the filter check here.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001
                && resultCode == Activity.RESULT_OK
                && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                onFilterResult(bundle);
            }
        }
    }
}
