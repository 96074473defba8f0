/*
 * Lists a doctor's chambers in a RecyclerView and offers an add action that opens the chamber
 * manage screen. There are two modes. In doctor-add mode, the list is a single snapshot of
 * ChamberDTOs held by an activity-scoped ChamberListViewModel, mapped to CatalogRecords.
 * Otherwise, it observes chamber LiveData from a fragment-scoped view model keyed by doctor id. In
 * both modes, a true value on the shared loading flag starts a server fetch for the doctor and
 * resets the flag. The fetched doctor comes back through onResult and is saved to the local
 * database.
 */
package com.dalveno.generic.ui.doctor.chamber;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.BaseDoctorChamberBinding;
import app.distribution.CatalogRecord;
import app.doctor.ChamberListViewModel;
import api.DoctorDetailManager;
import app.mapper.ChamberMapper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.DoctorRepository3;
import chamber.ChamberListAdapter;
import chamber.LoadingViewModel;
import app.util.FeatureAccess;
import app.util2.CollectionUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import enums.Permission;

/**
 * Show chamber list
 */
public class ChamberListFragment extends Fragment implements ResultListener {

    private ChamberListener viewModel;
    private LoadingViewModel sharedViewModel;
    private ChamberListViewModel doctorViewModel;
    private Context context;
    private BaseDoctorChamberBinding binding;
    private ChamberListAdapter adapter;
    /**
     * Stays false unless the arguments contain DOCTOR_ADD.
     */
    private Boolean isDoctorAdd = false;

    private void updateAdapterFromDoctor(){
        if(adapter==null) return;
        // The current value is read once and is not observed, so later changes to the doctor's
        // chambers do not refresh the list.
        final List<ChamberDTO> chambers = doctorViewModel.getChambers().getValue();
        List<CatalogRecord> models = new ArrayList<>();
        // A null chamber list becomes an empty list, which clears the adapter instead of leaving
        // old rows.
        if(chambers!=null) models = ChamberMapper.toModelList(chambers);
        adapter.setChambers(models);
    }
    /**
     * Update adapter
     *
     * @param models chamber list
     */
    private void updateAdapter(List<CatalogRecord> models) {
        if (adapter != null) adapter.setChambers(models);
    }

    /**
     * The flag is reset to false right after the fetch starts, so each true value triggers exactly
     * one fetch; the false value that follows returns here and does nothing.
     */
    private void onSyncFlagChanged(final Boolean isTrue) {
        if (isTrue) {
            startDoctorSync();
            sharedViewModel.setLoading(false);
        }
    }

    /**
     * Navigate to chamber manage
     */
    private void navigateToChamberManage() {
        Bundle bundle = new Bundle();
        // Doctor-add mode passes TYPE 2 and no doctor id; otherwise TYPE 0 with the id taken from
        // the view model.
        if(isDoctorAdd){
            bundle.putInt("TYPE", 2);
            bundle.putBoolean("DOCTOR_ADD", true);
        }else{
            bundle.putInt("TYPE", 0);
            bundle.putLong("DOCTOR_ID", viewModel.getDoctorId());
        }
        Navigation.findNavController(binding.getRoot())
                .navigate(R.id.dest_chamber_manage, bundle);
    }

    /**
     * Methods to call doctor server sync
     */
    private void startDoctorSync() {
        Long doctorId = viewModel.getDoctorId();
        // This fragment is the listener, so the fetched doctor arrives in onResult.
        DoctorDetailManager task = new DoctorDetailManager(context, this);
        task.fetch(doctorId);
    }

    // Observers

    /**
     * Load chambers by doctor id
     */
    private void loadChambers(){
        if(isDoctorAdd)
            updateAdapterFromDoctor();
        else observeChambers(viewModel.getChambers());
        // The sync flag is observed in both modes.
        observeSyncFlag(sharedViewModel.getLoading());
    }
    /**
     * Load chamber by doctor id
     *
     * @param data LiveData<List<CatalogRecord>>
     */
    private void observeChambers(LiveData<List<CatalogRecord>> data) {
        data.observe(getViewLifecycleOwner(), this::updateAdapter);
    }

    private void observeSyncFlag(LiveData<Boolean> data) {
        data.observe(getViewLifecycleOwner(), this::onSyncFlagChanged);
    }

    @Override
    public void onResult(Result result) {
        // Only doctor-fetch results are handled; null results and other result types are ignored.
        if (result == null) return;
        if (CollectionUtils.isEqual(result.getType(), DoctorDetailManager.TYPE)) {
            try {
                final Object data = result.getData();
                // An ErrorResult is turned into an exception so it jumps to the catch and nothing
                // is saved; a failed cast or save is also caught and only logged.
                if (data instanceof ErrorResult) throw new Exception();
                DoctorDTO dto = (DoctorDTO) result.getData();
                // Save in app database
                DoctorRepository3.getInstance(
                                ((DalveNoApplication) requireActivity().getApplication()).
                                        getDatabase()).
                        saveDoctor(dto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Long doctorId = null;
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without DOCTOR_ID yields -1; having no arguments at all leaves doctorId
            // null for the factory.
            doctorId = bundle.getLong("DOCTOR_ID", -1);
            if(bundle.containsKey("DOCTOR_ADD"))
                isDoctorAdd = bundle.getBoolean("DOCTOR_ADD");
        }
        ChamberListener.ChamberListViewModelFactory factory = new ChamberListener.ChamberListViewModelFactory(
                requireActivity().getApplication(), doctorId);
        // Fragment-scoped, keyed by the doctor id given to the factory.
        viewModel = new ViewModelProvider(this, factory).get(ChamberListener.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        // Activity-scoped, so it holds whatever doctor data another screen in this activity stored
        // there.
        doctorViewModel = new ViewModelProvider(requireActivity()).get(ChamberListViewModel.class);
        loadChambers();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.chamber_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.chamber_list_fragment, container,
                false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Required for Android to call the options menu callbacks below.
        setHasOptionsMenu(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecor = new DividerItemDecoration(context,
                linearLayoutManager.getOrientation());
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setLayoutManager(linearLayoutManager);
        binding.itemList.addItemDecoration(itemDecor);
        // The adapter exists before onActivityCreated supplies any data, which is why the update
        // methods check it for null.
        adapter = new ChamberListAdapter(context);
        binding.itemList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                navigateToChamberManage();
                return true;
        }
        // Items other than add are not handled here.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The add item is hidden only when both permissions are missing; either one keeps it
        // visible.
        if (!FeatureAccess.isEnabled(context, Permission.CREATE_CHAMBER) &&
                !FeatureAccess.isEnabled(context, Permission.EDIT_DOCTOR)) {
            final MenuItem item = menu.findItem(R.id.action_add);
            if (item != null) item.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
