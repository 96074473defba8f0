/*
 * Shows one doctor's detail screen, driven by a view-model created with the doctor id from the
 * arguments, or 0 when they are absent. Five LiveData streams each feed a bind method that clears
 * its container and rebuilds child views; several doctor text fields hold JSON that Gson parses
 * into contacts, images, sub-segments and a key/value map. The badge needs both the doctor and the
 * attribute list, so both observers re-bind it and it draws once both have values. The approve
 * button sends an approval request with true and reject with false; that reply and the doctor
 * refetch both come back through onResult. Setup order matters: onAttach stores the context,
 * onCreateView inflates the binding, and onActivityCreated builds the view-models before wiring
 * clicks and observers.
 */
package com.dalveno.generic.ui.doctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.distribution.AttributeItem;
import app.distribution.CatalogRecord;
import app.distribution.Doctor;
import app.distribution.DoctorProductBrand;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.DoctorContactDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorImageDTO;
import com.dalveno.generic.dto.DoctorSubSegmentDTO;
import com.dalveno.generic.dto.SegmentDTO;
import com.dalveno.generic.dto.SubSegmentDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import app.doctor.FilterStateViewModel;

import chamber.LoadingViewModel;

import app.databinding.ChamberListItemBinding;
import app.databinding.DoctorDetailsBinding;
import app.databinding.ImageAddBinding;
import app.databinding.ProductBrandListItemBinding;
import app.databinding.TitleListLayoutBinding;

import app.menu.MenuFragment;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.repository.DoctorRepository3;

import request.DoctorApprovalRequest;
import api.DoctorDetailManager;

import app.util.DoctorMenu;
import app.util.ImageViewerLauncher;
import app.util.SessionHelper;

import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Passed as the ResultListener to both the approval request and the doctor fetch, so each reply
 * lands in onResult, told apart by its type tag.
 */
public class DoctorDetailsFragment extends Fragment implements ResultListener {

    private FirebaseAnalytics analytics;
    private DoctorDetailsBinding binding;
    private FilterStateViewModel sharedViewModel;
    /**
     * Activity-scoped loading flag; when it turns true this fragment refetches the doctor and sets
     * it back to false.
     */
    private LoadingViewModel approvalViewModel;
    /**
     * Stored in onAttach and used for inflation, strings, requests and navigation; some navigation
     * methods cast it to Activity.
     */
    private Context context;
    private DoctorViewModel viewModel;

    /**
     * Called from onActivityCreated once binding and viewModel exist; handlers read viewModel only
     * when clicked.
     */
    private void bindClickListeners() {
        binding.dateLabel.setOnClickListener(this::onChamberListClicked);
        binding.countLabel.setOnClickListener(this::onChamberHeaderClicked);
        binding.saveButton.setOnClickListener(this::onDoctorManageClicked);
        binding.toolbarContent.approveButton.setOnClickListener(this::onShowProgressClicked);
        binding.toolbarContent.rejectButton.setOnClickListener(this::onHideProgressClicked);
        binding.addIcon.setOnClickListener(this::onChamberManageClicked);
        // Tapping the badge image opens the doctor's region value, the same value bindDoctorBadge
        // loads into it.
        binding.editIcon.setOnClickListener(this::onProfileLinkClicked);
    }

    //region On click listeners
    private void onChamberListClicked(View view) {
        openChamberList();
    }

    private void onChamberHeaderClicked(View view) {
        openChamberList();
    }

    private void onDoctorManageClicked(View view) {
        openDoctorManage();
    }

    private void onShowProgressClicked(View view) {
        showProgress();
    }

    private void onHideProgressClicked(View view) {
        hideProgress();
    }

    private void onChamberManageClicked(View view) {
        openChamberManage();
    }

    private void onProfileLinkClicked(View view) {
        openProfileWebsite();
    }
    //endregion

    private void onChamberDetailsClicked(CatalogRecord chamber, View view) {
        openChamberDetails(chamber);
    }

    private void onChamberUpdateClicked(CatalogRecord chamber, View view) {
        openLocationUpdate(chamber, viewModel.getTypeId());
    }

    private void onChamberMapClicked(CatalogRecord chamber, View view) {
        openChamberMap(chamber);
    }

    private void onDoctorImageClicked(DoctorImageDTO imageDTO, View view) {
        ImageViewerLauncher.openImage(context, imageDTO.getImage());
    }

    /**
     * Only true triggers a refetch. Setting the flag back to false makes the observer next see
     * false and do nothing, so one signal causes one fetch.
     */
    private void onNeedsRefreshChanged(Boolean aBoolean) {
        if (aBoolean) {
            refreshDoctor();
            approvalViewModel.setLoading(false);
        }
    }

    private void bindDoctorDetails(Doctor doctor) {
        // The badge runs before the null check because it checks its own inputs; it needs both the
        // doctor and the attribute list.
        bindDoctorBadge();
        if (doctor == null) return;
        bindSubSegments(doctor);
        bindContacts(doctor);
        bindAdditionalFields(doctor);
        bindImages(doctor);
    }

    private void bindMarketData(List<AttributeItem> attributeItems) {
        bindDoctorBadge();
        bindCategories(attributeItems);
        bindAverageCounts(attributeItems);
    }

    private void bindChambers(List<CatalogRecord> chambers) {
        // Clearing first makes each emission replace the rows instead of appending; a null or
        // empty list leaves the section blank.
        binding.actionSection.removeAllViews();
        if (CollectionUtils.isNotEmpty(chambers)) {
            for (CatalogRecord chamber : chambers) {
                if (chamber == null) continue;
                ChamberListItemBinding chamberListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chamber_list_item_at_doctor_details, null, false);
                chamberListItemBinding.setChamber(chamber);

                String chamberTypeTitle = context.getString(R.string.chamber_type_colon);
                // A missing code becomes an empty string before the comma, so the value shown is
                // never empty: code "Private" shows "Private,", a null code shows ",".
                String chamberType = chamber.getCode() != null ? chamber.getCode() : "";
                chamberType += ",";
                String practiceDayTitle = context.getString(R.string.practice_day_colon);
                // Page counts are joined into one string and then formatted as practice days.
                String practiceDays = CollectionUtils.asString(chamber.getPageCount());
                practiceDays = DialogUtils.formatPracticeDays(context, practiceDays);

                setLabelValue(chamberListItemBinding.chamberTypeView, chamberTypeTitle, chamberType);
                setLabelValue(chamberListItemBinding.practiceDayView, practiceDayTitle, practiceDays);

                // Each lambda captures its own chamber. The info area opens details, the rating
                // view opens the location update and the image opens the map.
                chamberListItemBinding.infoLayout.setOnClickListener(v -> onChamberDetailsClicked(chamber, v));
                chamberListItemBinding.ratingView.setOnClickListener(v -> onChamberUpdateClicked(chamber, v));
                chamberListItemBinding.placeholderImage.setOnClickListener(v -> onChamberMapClicked(chamber, v));
                binding.actionSection.addView(chamberListItemBinding.getRoot());
            }
        }
    }

    private void bindContacts(Doctor doctor) {
        // The footer field holds a JSON array of contacts; when it parses to a null or empty list,
        // a single empty-contact view is shown instead.
        Gson gson = new Gson();
        Type contactListType = new TypeToken<ArrayList<DoctorContactDTO>>() {
        }.getType();
        List<DoctorContactDTO> contactDTOS;
        contactDTOS = gson.fromJson(doctor.getFooter(), contactListType);
        binding.searchBar.contentContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(contactDTOS)) {
            for (DoctorContactDTO contactDTO: contactDTOS) {
                addContactView(contactDTO);
            }
        } else {
            TextView emptyContactView = DialogUtils.emptyContactView(context);
            binding.searchBar.contentContainer.addView(emptyContactView);
        }
    }

    private void bindImages(Doctor doctor) {


        // Cleared before the null check, so a null doctor still removes images left from an
        // earlier emission.
        binding.contentLayout.removeAllViews();

        if (doctor == null) return;

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<DoctorImageDTO>>() {
        }.getType();
        List<DoctorImageDTO> images;
        // The header field holds a JSON array of images; a null or empty result leaves the section
        // empty.
        images = gson.fromJson(doctor.getHeader(), type);
        if (!CollectionUtils.isNotEmpty(images)) return;

        for (DoctorImageDTO item : images) {

            // Entries without an image path are skipped rather than shown as blank tiles.
            if (item == null || !CollectionUtils.isNotBlank(item.getImage())) {
                continue;
            }

            // This local binding shadows the field: this.binding is the screen, while the local
            // one is a single tile. It is inflated against contentLayout for layout params but
            // attached only by addView below.
            ImageAddBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_add_layout, this.binding.contentLayout, false);

            if(item.getImageType() != null) {
                binding.setTitle(item.getImageType().getName());
            }

            try {

                // Picasso loads asynchronously, so the catch sees only exceptions thrown while the
                // request is built; a later load failure leaves the placeholder.
                Picasso.get().load(CollectionUtils.toImageUrl(item.getImage()))
                        .placeholder(R.drawable.baseline_sync_problem_24)
                        .into(binding.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.imageView.setOnClickListener(v -> onDoctorImageClicked(item, v));


            this.binding.contentLayout.addView(binding.getRoot());
        }

    }


    private void bindAdditionalFields(Doctor doctor) {
        Gson gson = new Gson();
        Type stringMapType = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> additionalMap;
        // The summary field holds a JSON object of strings, and each key with a non-blank value
        // becomes one formatted line. For example, {"Degree":"MBBS","Note":""} adds only the
        // Degree line.
        additionalMap = gson.fromJson(doctor.getSummary(), stringMapType);

        binding.addressSection.removeAllViews();
        if (CollectionUtils.isNotEmpty(additionalMap)) {
            for (String key : additionalMap.keySet()) {
                if (key == null) continue;
                String value = additionalMap.get(key);
                if (!CollectionUtils.isNotBlank(value)) continue;
                TextView textView = new TextView(context);
                textView.setText(DialogUtils.formatString(context, R.string.additional_fields, key, value));
                binding.addressSection.addView(textView);
            }

        }
    }

    private View createAverageCountView(AttributeItem item) {
        if (item == null) return null;


        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View root = LayoutInflater.from(context).inflate(R.layout.doctor_average_count_list_item, null);
        TextView marketTv = root.findViewById(R.id.tv_market);
        TextView averageCountTv = root.findViewById(R.id.tv_average_rx_count);

        String marketName = DialogUtils.textOrDefault(context, item.getMarketName());
        marketTv.setText(marketName);

        String averageCount = DialogUtils.formatCount(context, item.getAveragePrescriptionCount());
        averageCountTv.setText(averageCount);

        return root;
    }

    private void bindAverageCounts(List<AttributeItem> attributeItems) {
        binding.codeSection.removeAllViews();
        boolean averageViewStatus = false;
        if (CollectionUtils.isNotEmpty(attributeItems)) {
            for (AttributeItem item : attributeItems) {
                // Items that are null or have a null or zero average are skipped. [0, 3] gives one
                // row. If nothing is added, dummy text fills the section so it is never blank.
                if (item == null || item.getAveragePrescriptionCount() == null || item.getAveragePrescriptionCount() == 0) continue;
                averageViewStatus = true;
                View root = createAverageCountView(item);
                if (root != null) {
                    binding.codeSection.addView(root);
                }
            }
        }
        if (!averageViewStatus) {
            TextView dummyTextView = new TextView(context);
            dummyTextView.setText(R.string.dummy_string);
            binding.codeSection.addView(dummyTextView);
        }
    }

    private View createCategoryView(AttributeItem item) {
        if (item == null) return null;


        View root = LayoutInflater.from(context).inflate(R.layout.doctor_category_list_item, null);
        TextView categoryTv = root.findViewById(R.id.tv_category);
        TextView marketTv = root.findViewById(R.id.tv_market);
        String categoryName = DialogUtils.textOrDefault(context, item.getCategoryName());
        categoryTv.setText(categoryName);

        String marketName = DialogUtils.textOrDefault(context, item.getMarketName());
        marketTv.setText(marketName);

        return root;
    }

    private void bindCategories(List<AttributeItem> attributeItems) {
        binding.nameSection.removeAllViews();
        boolean categoryViewStatus = false;
        if (CollectionUtils.isNotEmpty(attributeItems)) {
            for (AttributeItem item : attributeItems) {
                // Only items with a category id produce rows, with the same dummy-text fallback as
                // the average counts.
                if (item == null || item.getCategoryId() == null) continue;
                categoryViewStatus = true;
                View root = createCategoryView(item);
                if (root != null) {
                    binding.nameSection.addView(root);
                }
            }
        }
        if (!categoryViewStatus) {
            TextView dummyTextView = new TextView(context);
            dummyTextView.setText(R.string.dummy_string);
            binding.nameSection.addView(dummyTextView);
        }
    }

    private void bindDoctorBadge() {
        // getChambers here is the attribute list also observed by bindMarketData. Nothing is drawn
        // until it and the doctor are both non-null.
        List<AttributeItem> attributeItems = viewModel.getChambers().getValue();
        if (viewModel.getDoctor().getValue() == null || attributeItems == null) return;
        // One top-doctor result both shows deleteIcon and picks the placeholder.
        boolean isTopDoctor = DoctorMenu.hasActiveEntries(attributeItems);
        binding.deleteIcon.setVisibility(isTopDoctor ? View.VISIBLE : View.GONE);

        String imageLink = viewModel.getDoctor().getValue() != null ? viewModel.getDoctor().getValue().getRegion() : null;
        // Region is loaded as a circle-cropped image. While loading, the placeholder follows the
        // top-doctor state; on failure the feature-doctor icon is shown.
        Picasso.get().
                load(CollectionUtils.toImageUrl(imageLink))
                .placeholder(isTopDoctor ? R.drawable.ic_top_doctor : R.drawable.ic_feature_doctor)
                .transform(new CircleCropTransform())
                .error(R.drawable.ic_feature_doctor)
                .into(binding.editIcon);
    }

    private View createBrandView(DoctorProductBrand item, int index) {
        if (item == null) return null;
        ProductBrandListItemBinding productBrandItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.product_brand_list_item, null, false);
        productBrandItemBinding.setBrand(item.getBrand());
        productBrandItemBinding.setShowDivider(false);

        // Index is zero-based, so titles start at 1.
        String title = DialogUtils.formatString(context, R.string.product_brand_item_title_tv, (index + 1));
        productBrandItemBinding.setTitle(title);

        return productBrandItemBinding.getRoot();
    }

    private void bindBrands(List<DoctorProductBrand> doctorProductBrands) {
        binding.phoneSection.removeAllViews();
        if (CollectionUtils.isNotEmpty(doctorProductBrands)) {
            // The index advances only for non-null items, so numbering has no gaps: [A, null, B]
            // gives titles 1 and 2. Dummy text appears only when the list itself is empty; a list
            // of only nulls leaves the section blank.
            int index = 0;
            for (DoctorProductBrand item : doctorProductBrands) {
                if (item == null) continue;
                View root = createBrandView(item, index++);
                if (root != null) {
                    binding.phoneSection.addView(root);
                }
            }
        } else {
            TextView dummyTextView = new TextView(context);
            dummyTextView.setText(R.string.dummy_string);
            binding.phoneSection.addView(dummyTextView);
        }
    }

    private void bindSubSegments(Doctor doctor) {
        // Clearing first means an empty or null parse leaves the section blank instead of stale.
        binding.headerSection.removeAllViews();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<DoctorSubSegmentDTO>>() {
        }.getType();
        List<DoctorSubSegmentDTO> subSegments;
        // The postcode field holds a JSON array of sub-segment links. Each one with a sub-segment
        // becomes a block titled with its segment name, which is null when there is no segment,
        // and showing the sub-segment name as its body.
        subSegments = gson.fromJson(doctor.getPostcode(), type);
        if (!CollectionUtils.isNotEmpty(subSegments)) return;
        for (DoctorSubSegmentDTO item : subSegments) {
            if (item == null) continue;
            SubSegmentDTO subSegmentDTO = item.getSubSegment();
            if (subSegmentDTO == null) continue;
            SegmentDTO segment = subSegmentDTO.getSegment();
            String segmentName = null;
            if (segment != null) {
                segmentName = segment.getName();
            }

            TitleListLayoutBinding titleListLayoutBinding;
            titleListLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_list_layout, binding.headerSection, false);
            titleListLayoutBinding.setTitle(segmentName);
            titleListLayoutBinding.setShowDivider(false);
            titleListLayoutBinding.contentContainer.removeAllViews();
            TextView subSegmentTV = new TextView(context);
            subSegmentTV.setText(subSegmentDTO.getName());
            titleListLayoutBinding.contentContainer.addView(subSegmentTV);
            binding.headerSection.addView(titleListLayoutBinding.getRoot());
        }
    }

    /**
     * Does nothing until the doctor has loaded. The reply arrives in onResult under its taskId.
     */
    private void sendDoctorRequest(Boolean status) {
        DoctorApprovalRequest request = new DoctorApprovalRequest(context, this);
        if (viewModel.getDoctor().getValue() != null) {
            // Sends the loaded doctor's owner id, not the view-model's type id used for
            // refetching.
            request.send(viewModel.getDoctor().getValue().getOwnerId(), status);
        }
    }

    private void refreshDoctor() {
        // Refetches by the view-model's type id; onResult saves the reply to the repository.
        new DoctorDetailManager(context, this).fetch(viewModel.getTypeId());
    }

    private void setLabelValue(TextView textView, String label, String value) {
        // An empty label or value becomes one space, so the text keeps its label-space-value
        // shape. Label "Practice day:" with value "" gives "Practice day:" followed by two spaces.
        if (CollectionUtils.isEmpty(label)) label = " ";
        if (CollectionUtils.isEmpty(value)) value = " ";
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();

        // Add the label
        Spannable labelSpannable = new SpannableString(label);
        labelSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextBlackNew)), 0, label.length(), 0);
        sBuilder.append(labelSpannable);

        // Add a space
        sBuilder.append(" ");

        // Add the value
        Spannable valueSpannable = new SpannableString(value);
        valueSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextBlackNew)), 0, value.length(), 0);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // Both parts share one colour; only the value is bold.
        valueSpannable.setSpan(boldSpan, 0, value.length(), 0);
        sBuilder.append(valueSpannable);

        textView.setText(sBuilder);
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * Categories feed brands, chambers feed market data, and visits feed the chamber rows.
     */
    private void observeViewModels() {
        observeDoctor(viewModel.getDoctor());
        observeBrands(viewModel.getCategories());
        observeMarketData(viewModel.getChambers());
        observeChambers(viewModel.getVisits());
        observeApproval(approvalViewModel.getLoading());
    }

    private void observeApproval(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onNeedsRefreshChanged);
    }

    private void observeDoctor(LiveData<Doctor> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::bindDoctorDetails);
    }

    private void observeChambers(LiveData<List<CatalogRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::bindChambers);
    }

    private void observeBrands(LiveData<List<DoctorProductBrand>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::bindBrands);
    }

    private void observeMarketData(LiveData<List<AttributeItem>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::bindMarketData);
    }


    private void addContactView(DoctorContactDTO item) {
        // Null entries add nothing; a missing type or contact text gets the default from
        // textOrDefault.
        if (item == null) return;
        String contactTypeName = null;
        if (item.getContactType() != null) {
            contactTypeName = item.getContactType().getName();
        }
        String contact = item.getContact();
        String desc = formatContact(contactTypeName, contact);

        TextView contactTV = new TextView(context);
        contactTV.setText(desc);
        binding.searchBar.contentContainer.addView(contactTV);
    }

    private String formatContact(String contactType, String contact) {
        contactType = DialogUtils.textOrDefault(context, contactType);
        contact = DialogUtils.textOrDefault(context, contact);
        // Produces "type: contact", e.g. "Phone: 12345".
        return String.format("%s: %s", contactType, contact);
    }

    private void openChamberManage() {
        Bundle args = new Bundle();
        // Chamber management gets TYPE 0 and doctor management gets TYPE 1; both pass the
        // view-model's type id as DOCTOR_ID.
        args.putInt("TYPE", 0);
        args.putLong("DOCTOR_ID", viewModel.getTypeId());
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_chamber_manage, args);
    }

    private void openDoctorManage() {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putLong("DOCTOR_ID", viewModel.getTypeId());
        // Session data is cleared before doctor management opens.
        SessionHelper.clearSession(context, null);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_doctor_manage, args);
    }

    private void openChamberDetails(CatalogRecord chamber) {

        // A chamber without a parent id is ignored. The whole record goes as a Serializable
        // through the activity's nav host, not this view.
        if (chamber == null || chamber.getParentId() == null) return;
        Bundle args = new Bundle();
        args.putSerializable("CHAMBER", chamber);
        Navigation.findNavController(requireActivity().findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_chamber_details, args);
    }

    private void openLocationUpdate(CatalogRecord chamber, Long doctorId) {

        if (chamber == null || chamber.getParentId() == null) return;
        Bundle args = new Bundle();
        args.putLong("ID", chamber.getParentId());
        args.putLong("DOCTOR_ID", doctorId);
        args.putInt("TYPE", 5);

        // Casts the stored context to Activity, which throws if the attached context is not one.
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_update_location_and_image, args);
    }

    private void openChamberList() {
        Bundle args = new Bundle();
        args.putLong("DOCTOR_ID", viewModel.getTypeId());
        Navigation.findNavController(requireActivity().findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_chamber_list, args);
    }

    private void openChamberMap(CatalogRecord chamber) {

        // Rating and weight are passed as latitude and longitude; if either is null, no navigation
        // happens.
        if (chamber.getRating() == null || chamber.getWeight() == null) return;

        Bundle args = new Bundle();
        args.putDouble("LATITUDE", chamber.getRating());
        args.putDouble("LONGITUDE", chamber.getWeight());
        Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_map, args);
    }

    private void openProfileWebsite() {
        Doctor doctor = viewModel.getDoctor().getValue();
        if (doctor != null) {
            // Nothing happens until the doctor has loaded.
            ImageViewerLauncher.openImage(context, doctor.getRegion());
        }
    }

    private void hideProgress() {
        sendDoctorRequest(false);
    }

    private void showProgress() {
        sendDoctorRequest(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the id stays 0, and the view-model is still created with it.
        long doctorId = 0L;
        if (args != null) {
            doctorId = args.getLong("DOCTOR_ID", 0L);
        }
        DoctorViewModel.DoctorViewModelFactory factory = new DoctorViewModel.DoctorViewModelFactory(requireActivity().getApplication(), doctorId);
        // Built here, after onCreateView, so the binding already exists for setViewModel.
        viewModel = new ViewModelProvider(this, factory).get(DoctorViewModel.class);
        binding.setViewModel(viewModel);

        // Both are activity-scoped and shared with other screens through the activity.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FilterStateViewModel.class);
        approvalViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);

        bindClickListeners();
        observeViewModels();


        // The menu is built from the same doctor id; replace swaps out any menu already in the
        // child container.
        ArrayList menuItems = (ArrayList) DoctorMenu.buildDoctorMenu(getContext(), doctorId);
        MenuFragment menuFragment = MenuFragment.newInstance(menuItems);
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.menu_fragment_container, menuFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResult(Result result) {
        // Null results are ignored, and the type tag picks which request replied.
        if (result == null) return;
        if (CollectionUtils.isSameType(result.getType(), DoctorDetailManager.TYPE)) {
            try {
                // An ErrorResult is turned into an exception, so the catch prints it and skips
                // saving; data of another type fails the cast the same way.
                if (result.getData() instanceof ErrorResult) throw new Exception();
                DoctorDTO doctor = (DoctorDTO) result.getData();
                // The fetched doctor is only saved here; this method binds no views from it.
                DoctorRepository3.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                        .saveDoctor(doctor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CollectionUtils.isSameType(result.getType(), DoctorApprovalRequest.taskId)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                // The refetch runs before the cast, so the doctor is reloaded even if the data is
                // not a Boolean. The message is chosen by isApproved, then isRejected, else a
                // generic success.
                refreshDoctor();
                Boolean status = (Boolean) result.getData();
                int messageId;
                if (CollectionUtils.isApproved(status)) messageId = R.string.approve_successful;
                else if (CollectionUtils.isRejected(status)) messageId = R.string.reject_successful;
                else messageId = R.string.operation_successful;
                DialogUtils.showSuccessSnackbar(context,
                        binding.getRoot(),
                        R.string.dialog_title_success,
                        messageId);

                // Tells the activity-scoped filter state that an approval succeeded.
                sharedViewModel.setApproved(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_details_fragment, container, false);
        // Uses the context saved in onAttach, which has already run by this point.
        this.analytics = FirebaseAnalytics.getInstance(context);
        // Lets layout binding expressions observe the view-model's LiveData for as long as the
        // view lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        ((HomeActivity) requireActivity()).onFragmentResumed();
        // On every resume, after notifying the host, logs a screen-view event carrying this
        // screen's class name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DoctorDetailsFragment");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }



}
