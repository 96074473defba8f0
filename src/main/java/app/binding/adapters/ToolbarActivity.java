/*
 * In onCreate, after the superclass, the activity sets up the support action bar when one exists,
 * then calls the subclass hook initContent followed by initActivity. onActivityResult only
 * forwards to the superclass, so subclasses can chain through it.
 */
package app.binding.adapters;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.dalveno.generic.ui.DalveNoBaseActivity;

public abstract class ToolbarActivity extends DalveNoBaseActivity {

    protected abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();
        initContent();
        initActivity();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
