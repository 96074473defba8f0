/*
 * Shows the dashboard action menu as a bottom sheet. onAttach stores the context, and onCreateView
 * inflates the data-binding layout. onActivityCreated then gets the menu view model, wires the
 * header close icon and builds the list, in that order, because setupList needs both the binding
 * and the view model. The sheet dismisses itself whenever it is paused.
 */
package app.dashboard2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.RecyclerHeaderBinding;

public class DashboardDialogFragment extends BottomSheetDialogFragment {

    private RecyclerHeaderBinding binding;
    private Context context;

    private DashboardMenuViewModel viewModel;

    private void onCloseClicked(View view) {
        dismiss();
    }

    public static DashboardDialogFragment newInstance() {
        return new DashboardDialogFragment();
    }

    private void setupList() {
        RecyclerView recyclerView = binding.recyclerView;
        // A GridLayoutManager with a span count of 1 lays rows out like a single-column vertical
        // list.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The fragment passes itself so the adapter can dismiss the sheet before navigating. The
        // adapter uses the host activity to launch the settings screen.
        DashboardDialogAdapter adapter = new DashboardDialogAdapter(context, viewModel.getItems(), requireActivity(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so its menu list is built once per fragment's
        // view model store.
        viewModel = new ViewModelProvider(this).get(DashboardMenuViewModel.class);
        binding.header.imageView.setOnClickListener(this::onCloseClicked);
        setupList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment_dialog_fragment, container, false);
        // Binds the layout to the view lifecycle, so bound LiveData stops updating once the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the sheet from still being open when the user returns.
        dismiss();
    }
}
