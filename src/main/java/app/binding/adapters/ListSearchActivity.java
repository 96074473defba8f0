/*
 * Base for screens with a list and a search box. onPostInit finds the list and et_search views.
 * onSetupListeners sends item taps, by position, to onListItemClicked and every text change to
 * onSearchTextChanged. refreshContent reloads through loadItems, and a RESULT_OK result whose
 * COMMAND extra is REFRESH calls onRefreshResult.
 */
package app.binding.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

public abstract class ListSearchActivity extends ToolbarActivity {

    protected ListView listView;
    protected EditText searchEditText;

    protected abstract void onListItemClicked(int position);

    protected abstract void onSearchTextChanged(String text);

    protected abstract void loadItems();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetupListeners() {
        // listView and searchEditText are assigned in onPostInit, so that must run before this
        // method.
        super.onSetupListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                onListItemClicked(i);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Intentionally left blank
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on every edit and passes the whole current text, not only the changed
                // range.
                onSearchTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Intentionally left blank
            }
        });
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        listView = (ListView) findViewById(R.id.list);
        searchEditText = (EditText) findViewById(R.id.et_search);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        loadItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each level is checked in turn. A missing intent, missing extras, or a command other than
        // REFRESH (null included) does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String command = bundle.getString("COMMAND");
                    if (CollectionUtils.isEqual(command, "REFRESH")) {
                        onRefreshResult();
                    }
                }
            }
        }
    }


}
