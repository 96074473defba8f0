/*
 * A form for creating or editing a claim: date, expense type, amount, note, per-type info fields
 * and an image. The TYPE argument sets the view model's selected index. Index 0 or 1 takes the add
 * path; index 2 binds the claim passed by the details screen and takes the edit path. The index
 * picks both the toolbar title and whether submitForm uses LanteRixSubmitter or LanteRixSaver.
 * LanteRixEditViewModel holds the form state: the type list fills the spinner, the chosen type
 * goes to loadInfoItems, and the resulting info items rebuild input rows whose edits are written
 * back. Replies arrive in onResult, and only a successful edit raises the shared apply flag.
 */
package com.dalveno.generic.ui.lanteRix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.FlaggedRecord;
import app.distribution.ToggleRecord;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.ExpenseInfoDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.databinding.BaseInputBinding;
import app.databinding.LanteRixManageBinding;
import app.expense.ui.LanteRixEditViewModel;
import app.expense.ui.ExpenseListFilterStateViewModel;
import app.lanterix.LanteRixSaver;
import app.lanterix.LanteRixSubmitter;
import app.mapper.ExpenseInfoFieldMapper;
import app.mapper.ExpenseTypeMapper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.BitmapCallback;
import app.util.DatePickerHelper;
import app.util.ImageCapturer;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model3.ChamberType;

public class LanteRixManageFragment extends Fragment implements ResultListener {

    private Context context;
    private LanteRixManageBinding binding;
    private LanteRixEditViewModel viewModel;
    private ExpenseListFilterStateViewModel sharedViewModel;
    /**
     * Generated once per fragment instance in onCreate and sent with every DTO that buildClaimDto
     * builds.
     */
    private String guid;

    /**
     * Created in onActivityCreated with imagePickerCallback. The camera and gallery clicks and
     * onActivityResult all go through it.
     */
    private ImageCapturer imagePicker;


    // Listeners

    private void onCameraClick(View view) {
        openCamera();
    }

    private void onGalleryClick(View view) {
        openGallery();
    }

    private void onSubmitClick(View view) {
        submitForm();
    }

    private static void onDateChanged(Calendar date) {
    }


    // View Updates

    private void showInfoFields(List<FlaggedRecord> items) {
        // Rows are rebuilt from scratch on each delivery of the info items. Each row is labelled
        // with its field name and starts with the value the view model holds for that record.
        this.binding.linearLayoutContent.removeAllViews();
        if (CollectionUtils.hasItems(items)) {
            for (FlaggedRecord item : items) {
                if (item != null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    BaseInputBinding b = DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.text_input_layout,
                            this.binding.linearLayoutContent,
                            false
                    );
                    b.setLabel(item.getFieldName());
                    b.setText(viewModel.getInfoValue(item));
                    // Writes every change into the view model, keyed by this FlaggedRecord.
                    // validateInput and buildClaimDto read the values from there.
                    b.input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s != null) {
                                viewModel.putInfoValue(item, s.toString());
                            }
                        }
                    });
                    this.binding.linearLayoutContent.addView(b.getRoot());
                }
            }
        }
    }

    private void showExpenseTypes(List<ToggleRecord> items) {
        // A null list becomes an empty one, and a null placeholder goes in at index 0 unless the
        // first item is already null. The insertion changes the delivered list itself, so this
        // check keeps a repeat delivery of the same list from getting a second placeholder.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Add empty item
        if (items.isEmpty() || (items.get(0) != null)) {
            items.add(0, null);
        }
        // ids and descriptions are built in step with items, so a spinner position means the same
        // entry in all three lists.
        List<Long> ids = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        for (ToggleRecord e : items) {
            String description;
            if (e == null) {
                ids.add(null);
                // The placeholder shows the please-select text and carries a null id.
                description = getResources().getString(R.string.common_please_select);
            } else {
                ids.add(e.getId());
                description = DialogUtils.valueOrDash(context, e.getName());
            }
            descriptions.add(description);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                descriptions
        );

        binding.pickerLayout.spinner.setAdapter(adapter);
        // The position starts at 0 (the placeholder), then moves to the index of the selected
        // type's id. For example, types [A] become [null, A], so the size is 2 and A is selected.
        // Types [A, B] with B chosen give ids [null, idA, idB], and DialogUtils.indexOfId supplies
        // the position.
        int position = 0;
        // Initial position from the selected expense type
        if (this.viewModel.getClaimTypeLiveData().getValue() != null) {
            Long id = this.viewModel.getClaimTypeLiveData().getValue().getId();
            position = DialogUtils.indexOfId(ids, id);
        }
        // If there is only one expense type, select it automatically
        if (items.size() == 2) {
            position = 1;
        }
        binding.pickerLayout.spinner.setSelection(position);

        // Copied into an effectively final local, because items is reassigned above and the
        // anonymous listener can only capture effectively final variables.
        List<ToggleRecord> finalItems = items;
        binding.pickerLayout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder stores a null type, which validateInput rejects. Each
                // stored type reaches loadInfoItems through the selected-type observer.
                ToggleRecord expenseType = finalItems.get(position);
                viewModel.setClaimType(expenseType);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showClaimImage() {
        // Only an attachment with a non-blank description is loaded, trimmed, as a URL. A bitmap
        // picked in this session is shown directly by imagePickerCallback instead.
        ChamberType claimImage = viewModel.getAttachment();
        if (claimImage == null || (!CollectionUtils.hasText(claimImage.getDescription()))) {
            return;
        }
        // Load claim image from URL
        Picasso.get()
                .load(CollectionUtils.trimToNull(claimImage.getDescription()))
                .error(R.drawable.baseline_sync_problem_24)
                .into(binding.imageAddLayout.imageView);
    }

    private void updateToolbarTitle() {
        // Indexes 0 and 1 show the add title and index 2 the edit title; any other index leaves
        // the title unchanged.
        if (viewModel.getSelectedIndex() == 1 || viewModel.getSelectedIndex() == 0) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_expense_claim_add);
        } else if (viewModel.getSelectedIndex() == 2) {
            ((HomeActivity) requireActivity()).setToolbarTitle(R.string.navigation_expense_claim_edit);
        }
    }

    private void setupView() {
        // Runs after loadArguments, so the selected index and any bound claim's attachment are
        // already in the view model.
        updateToolbarTitle();
        showClaimImage();
    }

    // Submitter

    private void submitNewClaim() {
        // Both paths send the DTO built by buildClaimDto; only the helper differs, and each
        // reports back through onResult under its own request id.
        LanteRixDTO claim = buildClaimDto();
        LanteRixSubmitter submitter = new LanteRixSubmitter(context, this);
        submitter.submitLanteRix(claim);
    }

    private void submitEditedClaim() {
        LanteRixDTO claim = buildClaimDto();
        LanteRixSaver submitter = new LanteRixSaver(context, this);
        submitter.saveLanteRix(claim);
    }


    // Observers

    private void observeData() {
        // All observers follow the view lifecycle. The selected-type observer feeds each type
        // straight into loadInfoItems, whose info-items LiveData then rebuilds the input rows.
        observeDate(this.viewModel.getClaimDate());
        observeExpenseTypes(this.viewModel.getExpenseTypes());
        observeSelectedType(this.viewModel.getClaimTypeLiveData());
        observeInfoFields(this.viewModel.getInfoItems());
    }

    private void observeDate(LiveData<Calendar> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                LanteRixManageFragment::onDateChanged
        );
    }

    private void observeInfoFields(LiveData<List<FlaggedRecord>> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this::showInfoFields
        );
    }

    private void observeExpenseTypes(LiveData<List<ToggleRecord>> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this::showExpenseTypes
        );
    }

    private void observeSelectedType(LiveData<ToggleRecord> liveData) {
        liveData.observe(
                getViewLifecycleOwner(),
                this.viewModel::loadInfoItems
        );
    }


    // Validators

    private boolean validateInput() {
        // Checks stop at the first failure and show its message. The order is date, expense type,
        // amount, each required info field in list order, then the image when the chosen type
        // requires one.
        if (viewModel.getClaimDate().getValue() == null) {
            DialogUtils.showErrorMessage(this.context, R.string.validation_date);
            return false;
        }
        if (viewModel.getClaimTypeLiveData().getValue() == null) {
            DialogUtils.showErrorMessage(this.context, R.string.validation_expense_type);
            return false;
        }
        if (CollectionUtils.isEmpty(viewModel.getExpenseAmountLiveData().get())) {
            DialogUtils.showErrorMessage(this.context, R.string.validation_expense_amount);
            return false;
        }
        List<FlaggedRecord> items = viewModel.getInfoItems().getValue();
        if (CollectionUtils.hasItems(items)) {
            for (FlaggedRecord item : items) {
                if (item != null && CollectionUtils.isTrue(item.getRequired()) && CollectionUtils.isEmpty(viewModel.getInfoValue(item))) {
                    DialogUtils.showErrorDialog(this.context, DialogUtils.getFormattedString(this.context, R.string.validation_please_set_tv, item.getFieldName()));
                    return false;
                }
            }
        }
        // The type was checked non-null above, so getValue() has a value here.
        if (CollectionUtils.isTrue(viewModel.getClaimTypeLiveData().getValue().getImageRequired())) {
            // An attachment counts as present if it has a caption (the file name of a newly picked
            // image) or a description (the string showClaimImage loads as a URL).
            if (viewModel.getAttachment() == null || (CollectionUtils.isEmpty(viewModel.getAttachment().getCaption()) && CollectionUtils.isEmpty(viewModel.getAttachment().getDescription()))) {
                DialogUtils.showErrorMessage(this.context, R.string.image_validation);
                return false;
            }
        }
        return true;
    }

    private LanteRixDTO buildClaimDto() {
        // The id comes from the view model, and the guid is the one made in onCreate. The date is
        // formatted with DateUtils.formatDate and the amount text is parsed with
        // CollectionUtils.parseAmount.
        LanteRixDTO claim = new LanteRixDTO();
        claim.setGuid(this.guid);
        claim.setId(viewModel.getClaimId());
        claim.setClaimDate(DateUtils.formatDate(viewModel.getClaimDate().getValue()));
        claim.setExpenseType(ExpenseTypeMapper.toExpenseType(
                viewModel.getClaimTypeLiveData().getValue()
        ));
        claim.setExpense(CollectionUtils.parseAmount(viewModel.getExpenseAmountLiveData().get()));
        List<FlaggedRecord> items = viewModel.getInfoItems().getValue();
        // Info values are trimmed to null, and the info list stays unset when there are no info
        // items.
        if (CollectionUtils.hasItems(items)) {
            List<ExpenseInfoDTO> infoList = new ArrayList<>();
            for (FlaggedRecord f : items) {
                ExpenseInfoDTO info = new ExpenseInfoDTO();
                info.setId(viewModel.getInfoIdOf(f));
                info.setField(ExpenseInfoFieldMapper.toField(f));
                info.setValue(CollectionUtils.trimToNull(viewModel.getInfoValue(f)));
                infoList.add(info);
            }
            claim.setInfoList(infoList);
        }
        claim.setNote(CollectionUtils.trimToNull(viewModel.getNoteLiveData().get()));
        // Only the attachment's caption is sent as the image, so an attachment holding only a
        // description sends a null image.
        if (viewModel.getAttachment() != null) {
            claim.setImage(viewModel.getAttachment().getCaption());
        }
        return claim;
    }


    // Image Manager

    private BitmapCallback imagePickerCallback = new BitmapCallback() {
        @Override
        public void onFieldsReady(String fileName, String filePath, String base64) {
            // Only fileName is used from the callback. The bitmap is read back from imagePicker,
            // wrapped in a ChamberType with the file name as caption, stored as the attachment and
            // shown at once. Any exception is printed and leaves the attachment as it was.
            try {
                if (imagePicker != null) {
                    Bitmap bitmap = imagePicker.getBitmap();
                    if (bitmap != null) {
                        ChamberType attachment = new ChamberType();
                        attachment.setImage(bitmap);
                        attachment.setCaption(fileName);
                        viewModel.setAttachment(attachment);
                        binding.imageAddLayout.imageView.setImageBitmap(bitmap);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onBitmapReady(Bitmap bitmap) {
        }
    };

    private void openCamera() {
        // Depends on initImagePicker, which onActivityCreated runs before setClickListeners.
        this.imagePicker.captureImage();
    }

    private void openGallery() {
        this.imagePicker.pickImage();
    }


    // Actions

    private void submitForm() {
        // Uses the same index split as updateToolbarTitle. Any other index submits nothing, and a
        // failed validation only shows its message.
        if (viewModel.getSelectedIndex() == 1 || viewModel.getSelectedIndex() == 0) {
            if (validateInput()) {
                submitNewClaim();
            }
        } else if (viewModel.getSelectedIndex() == 2) {
            if (validateInput()) {
                submitEditedClaim();
            }
        }
    }


    // Initialization

    private void loadArguments() {
        // Load parameters
        Bundle bundle = getArguments();
        // Only index 2 reads a claim from the arguments; the add paths keep whatever the view
        // model already holds.
        if (bundle != null) {
            int index = bundle.getInt("TYPE", 0);
            viewModel.setSelectedIndex(index);


            if (index == 2) {
                // LanteRixDetailsFragment.openEditScreen writes this under the same key, together
                // with TYPE 2.
                LanteRixDTO claim = (LanteRixDTO) bundle.getSerializable("EXPENSE_CLAIM_DETAILS_KEY");
                viewModel.bindClaim(claim);
            }
        }
    }

    private void setClickListeners() {
        binding.dateCard.dateView.setOnClickListener(this::showDatePicker);
        binding.imageAddLayout.captureButton.setOnClickListener(this::onCameraClick);
        binding.imageAddLayout.pickButton.setOnClickListener(this::onGalleryClick);
        binding.once5PmPermissionButton.setOnClickListener(this::onSubmitClick);
    }

    private void initImagePicker() {
        // Results of the picker's camera and gallery requests are handed back to it from
        // onActivityResult.
        imagePicker = new ImageCapturer(context, this, imagePickerCallback);
    }


    private void showDatePicker(View view) {
        // The picker opens on the current claim date and stores the choice through setClaimDate.
        DatePickerHelper.showDatePicker(
                this.context,
                viewModel.getClaimDate().getValue(),
                this.viewModel::setClaimDate
        );
    }


    // Result Listener

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Submit
        if (CollectionUtils.isSameRequest(result.getType(), LanteRixSubmitter.requestId)) {
            // Failures, including an ErrorResult turned into an exception, are only printed; the
            // form stays as it is and no message is shown.
            try {
                // Check whether a failure happened during the request
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccessMessage(
                        context,
                        this.binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.submit_successful
                );

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Edit
        else if (CollectionUtils.isSameRequest(result.getType(), LanteRixSaver.requestId)) {
            try {
                // Check whether a failure happened during the request
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccessMessage(
                        context,
                        this.binding.getRoot(),
                        R.string.dialog_title_success,
                        R.string.edit_successful
                );
                // Only the edit path raises the apply flag, so a new submission does not make the
                // list reload.
                sharedViewModel.setApplyFlag(Boolean.TRUE);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    // Activity Result Handler


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 901: camera, 902: gallery
        if (requestCode == 901) {
            // Results other than RESULT_OK are dropped, and the gallery path also needs the
            // returned Intent.
            if (resultCode == Activity.RESULT_OK) {
                if (imagePicker != null) {
                    imagePicker.handleCameraResult();
                }
            }
        } else if (requestCode == 902) {
            if (resultCode == Activity.RESULT_OK) {
                if (imagePicker != null && data != null) {
                    imagePicker.handleGalleryResult(data);
                }
            }
        }
    }


    // Fragment

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Get view model
        viewModel = new ViewModelProvider(this).get(LanteRixEditViewModel.class);
        // The view model must exist before the binding gets it and before loadArguments writes
        // into it.
        binding.setFormData(this.viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(ExpenseListFilterStateViewModel.class);


        // The order matters. Arguments come first so a bound claim is in place; the picker comes
        // before the click listeners that use it; observers come next; and setupView runs last
        // because it reads the selected index and attachment.
        loadArguments();
        initImagePicker();
        setClickListeners();
        observeData();
        setupView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so context is already set here.
        this.guid = CollectionUtils.generateGuid(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.expense_claim_manage_fragment, container, false);
        // Lets the layout's two-way form bindings follow the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

}
