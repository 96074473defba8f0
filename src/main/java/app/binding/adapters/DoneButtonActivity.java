/*
 * Adds a done button: onPostInit looks up btn_done, and onSetupListeners routes its clicks to the
 * abstract onDoneClicked.
 */
package app.binding.adapters;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalveno.seliconPlus.bizPharma.R;

public abstract class DoneButtonActivity extends ToolbarActivity {

    private Button doneButton;

    protected abstract void onDoneClicked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // doneButton is assigned only in onPostInit, so onPostInit must have run before this point
        // or the listener call finds null.
        doneButton.setOnClickListener(this::handleDoneClick);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        doneButton = findViewById(R.id.btn_done);
    }

    private void handleDoneClick(View view) {
        onDoneClicked();
    }
}
