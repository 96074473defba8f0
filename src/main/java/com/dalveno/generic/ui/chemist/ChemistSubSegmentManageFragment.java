/*
 * Lets the user choose sub-segments for one chemist and submit them. The chemist id from the
 * arguments goes into SegmentViewModel. Observing that id triggers loadDistricts; each district
 * list that arrives is passed to updateSubSegments and reopens the SegmentSelectionDialog child
 * fragment. The dialog's callback writes the chosen segments and sub-segments back into the view
 * model. Save validates that every segment has a sub-segment, then sends a ChemistUpdateTask. On
 * success it raises the shared FlagViewModel flag that ChemistDetailsFragment watches to re-fetch
 * its details.
 */
package com.dalveno.generic.ui.chemist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.AddressRecord;
import app.distribution.AttachmentItem;
import app.distribution.InventoryRecord;

import app.segment.SegmentSelectionDialog;

import app.chemist2.FlagViewModel;
import app.chemist2.SegmentViewModel;
import app.chemist3.ChemistUpdateTask;
import app.databinding.ChemistSubSegmentManageFragmentBinding;
import app.mapper.ChemistSubSegmentMapper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class ChemistSubSegmentManageFragment extends Fragment implements ResultListener {
    
    private Context context;
    private SegmentViewModel viewModel;
    private ChemistSubSegmentManageFragmentBinding binding;
    private FlagViewModel sharedViewModel;
    /**
     * Set in onCreate and sent with every update request.
     */
    private String guid;
    
    
    private void observeSubSegments(LiveData<List<AttachmentItem>> liveData) {
        liveData.observe(getViewLifecycleOwner(), ChemistSubSegmentManageFragment::onSubSegmentsChanged);
    }
    
    private void observeSubSegmentList(LiveData<List<AddressRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), ChemistSubSegmentManageFragment::onSegmentsChanged);
    }
    
    /**
     * Checks only run when both segment and sub-segment selection are enabled; otherwise saving is
     * always allowed.
     */
    private boolean validateSubSegments() {
        if (viewModel.isSegmentEnabled() && viewModel.isSubSegmentEnabled()) {
            List<AttachmentItem> segments = viewModel.getSegments().getValue();
            List<AddressRecord> subSegments = viewModel.getSubSegments().getValue();
            // Rejects the save when there are fewer sub-segments than segments. This also keeps
            // subSegments.get(i) in range in the loop below.
            if (CollectionUtils.size(subSegments) < CollectionUtils.size(segments)) {
                DialogUtils.showWarning(context, R.string.validation_sub_segment);
                return false;
            }
            if (CollectionUtils.isNotEmpty(segments) && CollectionUtils.isNotEmpty(subSegments)) {
                // Segments and sub-segments are matched by position. Example: segments [A, B] with
                // sub-segments [one with id 5, null] fail at index 1, and the message names
                // B. Extra sub-segments beyond the segment count are not checked.
                for (int i = 0; i < segments.size(); i++) {
                    String label = null;
                    AttachmentItem aDto = segments.get(i);
                    if (aDto != null) {
                        label = aDto.getName();
                    }
                    AddressRecord sDto = subSegments.get(i);
                    if (sDto == null || sDto.getId() == null) {
                        DialogUtils.showMessage(context, DialogUtils.formatMessage(context, R.string.validation_please_set_tv, label));
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    private void onSaveClicked() {
        if (validateSubSegments()) {
            submitChemist();
        }
    }
    
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key stores null as the selected id. A missing bundle leaves the selected
            // id untouched.
            Long id = arguments.containsKey("CHEMIST_ID") ? arguments.getLong("CHEMIST_ID") : null;
            viewModel.setSelectedId(id);
        }
    }
    
    private void bindClickListeners() {
        binding.submitButton.setOnClickListener(this::onSaveClick);
    }
    
    private void onSaveClick(View v) {
        onSaveClicked();
    }
    
    /**
     * Runs whenever the district list changes: the sub-segment options are updated first, then the
     * picker is rebuilt with the new districts.
     */
    private void onSegmentsSelected(List<InventoryRecord> segmentList) {
        viewModel.updateSubSegments(segmentList);
        openSegmentPicker();
    }
    
    private static void onSubSegmentsChanged(List<AttachmentItem> subSegments) {
    }
    
    private static void onSegmentsChanged(List<AddressRecord> segments) {
    }
    
    private void openSegmentPicker() {
        // The picker is built from the districts cached right now. On the first call from
        // onActivityCreated these may not be loaded yet.
        SegmentSelectionDialog dialog = SegmentSelectionDialog.newInstance(false, true, ChemistSubSegmentMapper.toSubSegmentEntityList(viewModel.getDistricts().getValue()), false);
        SegmentSelectionDialog.SegmentCallback callback = new SegmentSelectionDialog.SegmentCallback() {
            @Override
            public void onSegmentsSelected(List<AttachmentItem> attachmentItemList) {
                viewModel.setSegments(attachmentItemList);
            }
            
            @Override
            public void onSubSegmentsSelected(List<AddressRecord> subSegmentList) {
                viewModel.setSubSegments(subSegmentList);
            }
        };
        dialog.setCallback(callback);
        FragmentManager manager = getChildFragmentManager();
        // replace keeps a single picker in the container, even though it is reopened on every
        // district update.
        manager.beginTransaction().replace(R.id.segment_sub_segment_fragment_container, dialog).commit();
    }
    
    private void onAddSegmentClicked() {
        openSegmentPicker();
    }
    
    /**
     * Only the guid, id and sub-segment list are set on the DTO sent to the server.
     */
    private void submitChemist() {
        ChemistDTO chemistDto = new ChemistDTO();
        chemistDto.setGuid(guid);
        chemistDto.setId(viewModel.getSelectedId().getValue());
        List<AddressRecord> selectedSubSegments = viewModel.getSubSegments().getValue();
        chemistDto.setChemistSubSegmentList(ChemistSubSegmentMapper.toChemistSubSegmentDtoList(selectedSubSegments));
        
        ChemistUpdateTask task = new ChemistUpdateTask(context, this);
        task.updateChemist(chemistDto);
    }
    
    private void observeData() {
        observeId(viewModel.getSelectedId());
        observeSubSegments(viewModel.getSegments());
        observeSubSegmentList(viewModel.getSubSegments());
        observeSegmentList(viewModel.getDistricts());
    }
    
    private void observeId(LiveData<Long> liveData) {
        // Each new id value triggers loadDistricts, whose result reaches onSegmentsSelected
        // through the districts observer.
        liveData.observe(getViewLifecycleOwner(), viewModel::loadDistricts);
    }
    
    private void observeSegmentList(LiveData<List<InventoryRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onSegmentsSelected);
    }
    
    /**
     * Only ChemistUpdateTask results are handled. An ErrorResult is thrown and only printed, so no
     * success dialog appears and the flag is not raised.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isSameType(result.getType(), ChemistUpdateTask.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // Setting this flag to true makes ChemistDetailsFragment re-fetch the chemist;
                // that fragment then resets the flag.
                sharedViewModel.setEnabled(true);
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SegmentViewModel.class);
        binding.setFilterModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FlagViewModel.class);
        // The id must be stored before observeData, so the first observation of the id already
        // carries the argument value.
        readArguments();
        bindClickListeners();
        onAddSegmentClicked();
        observeData();
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so the stored context is already set when the guid is
        // read.
        guid = CollectionUtils.getGuid(context);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.chemist_sub_segment_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
    
    @Override
    public void onResume() {
        // The cast requires the host activity to be a HomeActivity.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
