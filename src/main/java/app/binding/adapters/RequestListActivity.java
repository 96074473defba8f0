/*
 * A RequestActivity showing a list under a search box: onPostInit finds the list and et_search
 * views, and every text change filters the adapter that the list shows at that moment (nothing
 * before the first adapter is set).
 */
package app.binding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;

import com.dalveno.seliconPlus.bizPharma.R;

public abstract class RequestListActivity extends RequestActivity {

    protected ListView listView;
    private EditText searchEditText;

    @Override
    protected void onPostInit() {
        super.onPostInit();
        listView = findViewById(R.id.list);
        searchEditText = findViewById(R.id.et_search);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listView.getAdapter() instanceof Filterable) {
                    ((Filterable) listView.getAdapter()).getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
