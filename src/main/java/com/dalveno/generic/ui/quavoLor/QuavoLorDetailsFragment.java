/*
 * Shows one Rx survey's details (doctor, product lines, accompanying users and image) and lets the
 * user approve, reject or edit it. The survey id comes from the ID argument; QuavoLorDetailsLoader
 * fetches the survey, and onResult stores it in the fragment-scoped QuavoLorViewModel2, whose
 * observer redraws every section. Approval goes through QuavoLorApprover, whose reply also lands
 * in onResult and sets the activity-scoped success flag; the observer on that flag reloads the
 * details and clears it. Other screens in the same activity can trigger the same reload by setting
 * that flag.
 */
package com.dalveno.generic.ui.quavoLor;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.databinding.FourTextBinding;
import app.databinding.QuestionItemBinding;
import app.databinding.QuavoLorDetailBindingBase;
import app.distribution.UserAccount;
import app.mapper.UserMapper;
import app.model3.OfferRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.quavolor.QuavoLorApprover;
import app.quavolor.QuavoLorDetailsLoader;
import app.util.ImageViewerLauncher;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.viewmodel.QuavoLorViewModel2;
import app.viewmodel.StatusViewModel;

import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.QuavoLorAccompanyWithDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.QuavoLorDetailDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuavoLorDetailsFragment extends Fragment implements ResultListener {
    private Context context;
    /**
     * Fragment-scoped, so the loaded survey survives view recreation while this fragment instance
     * lives.
     */
    private QuavoLorViewModel2 detailViewModel;
    /**
     * Shared with the hosting activity; a true success value triggers one reload of the details.
     */
    private StatusViewModel sharedViewModel;
    // data binding
    private QuavoLorDetailBindingBase binding;
    /**
     * Null when no arguments were passed, and -1 when the arguments lack ID.
     */
    private Long id;

    /**
     * Stays true for this fragment instance, so coming back with a new view does not refetch; the
     * view model keeps the survey and its observer redraws it.
     */
    private boolean loaded = false;

    /**
     * Renders the doctor's name and code as one styled line, and the name must be non-null because
     * its length sets the span range. Example: a name of length 5 with code D1 gives the name
     * followed by two spaces and (D1), length 11; the ranges 0 to 5 and 5 to 11 both get the title
     * color at 13sp.
     */
    private void showDoctor(DoctorDTO doctor) {
        if( doctor!=null ){
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(doctor.getName());
            sb.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.colorTextTitle)),
                    0, doctor.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(13, true), 0,
                    doctor.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // len marks where the code part starts, so its spans cover only the appended text.
            int len = sb.length();
            sb.append(" ");
            sb.append(" (" + doctor.getCode() + ")");
            sb.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.colorTextTitle)),
                    len, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(13, true), len,
                    sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.doctorText.setText(sb);
        }
    }

    /**
     * Loads the image only when the survey has a non-blank image; otherwise the image view and its
     * click listener stay as they were.
     */
    private void showImage(QuavoLorDTO survey){
        if( survey!=null
                && CollectionUtils.isNotBlank(survey.getImage()) ) {
            RequestOptions options = new RequestOptions().circleCrop()
                    .priority(Priority.HIGH);

            new ProgressImageLoader(binding.imageView, binding.progressBar).load(
                    CollectionUtils.resolveImageUrl(survey.getImage()), options);
            binding.imageView.setOnClickListener(v->onImageClick(survey, v));
        }
    }

    /**
     * Rebuilds the product rows from the survey's detail list; old rows are removed first, so
     * repeated updates never duplicate them.
     */
    private void showProducts(QuavoLorDTO survey) {
        // remove the existing items
        binding.productsContainer.removeAllViews();

        if( survey==null ){
            return;
        }

        // prepare the temporary list for showing the data
        List<OfferRecord> tempList = new ArrayList<>();
        // fill the list from main list
        if( CollectionUtils.isNotEmpty(survey.getDetailList()) ){
            for(QuavoLorDetailDTO detailDTO:survey.getDetailList()){
                if(detailDTO==null){
                    continue;
                }
                OfferRecord tempOffer = new OfferRecord();
                // An own product takes precedence; a competitor product also records the
                // competitor's name as remarks; a detail with neither is skipped.
                if( detailDTO.getProduct()!=null ){ // for own product
                    tempOffer.setTitle(detailDTO.getProduct().getName());
                    tempOffer.setCode(detailDTO.getProduct().getCode());
                    tempOffer.setCount(detailDTO.getCount());
                }else if( detailDTO.getCompetitorProduct()!=null){ // for competitor product
                    tempOffer.setTitle(detailDTO.getCompetitorProduct().getName());
                    tempOffer.setCode(detailDTO.getCompetitorProduct().getCode());
                    tempOffer.setCount(detailDTO.getCount());
                    if( detailDTO.getCompetitorProduct().getCompetitor()!=null ){
                        tempOffer.setRemarks(detailDTO.getCompetitorProduct().getCompetitor().getName());
                    }
                }else{
                    continue;
                }

                tempList.add(tempOffer);
            }
        }

        // show the items
        if( CollectionUtils.isNotEmpty(tempList) ){
            // create view for each offer record such that specially specified
            // not visible items are hidden
            for(OfferRecord offer:tempList){
                if( offer==null ){
                    continue;
                }
                // Only offers that CollectionUtils.isTrue reports as visible get a row.
                if( CollectionUtils.isTrue(offer.isVisible()) ) {
                    FourTextBinding itemBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.product_details_with_name_list_item,
                            null, false);

                    // A null count shows as an empty string rather than the word null.
                    itemBinding.setDetail(offer.getCount()!=null?offer.getCount().toString():"");
                    itemBinding.setValue(offer.getTitle());
                    itemBinding.setTitle(offer.getCode());
                    String code = "(" + offer.getCode() + ")";

                    itemBinding.setSubtitle(offer.getRemarks());

                    // Builds a styled line with the title in dark text at 14sp, then a space and
                    // the bracketed code in gray at 11sp; the title must be non-null. Example: a
                    // title of length 8 with code P7 gives spans from 0 to 8 and from 8 to 13.
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(offer.getTitle());
                    sb.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(context, R.color.colorTitleTextDarkBlack)),
                            0, offer.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new AbsoluteSizeSpan(14, true), 0,
                            offer.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int len = sb.length();
                    sb.append(" " + code);
                    sb.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(context, R.color.colorTextGray)),
                            len, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new AbsoluteSizeSpan(11, true),
                            len, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    itemBinding.detailText.setText(sb);

                    // view is added to main layout
                    binding.productsContainer.addView(itemBinding.getRoot());
                }
            }
        }
    }

    /**
     * Both observers use the view lifecycle owner, so they are removed when the view is destroyed
     * and are not doubled when it is recreated.
     */
    private void observeData() {
        observeDetail(detailViewModel.getSurvey());
        observeProgress(sharedViewModel.getSuccess());
    }

    private void observeProgress(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    private void observeDetail(LiveData<QuavoLorDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::showDetail);
    }


    private void openEditScreen() {
        Bundle bundle = new Bundle();
        // Passes the currently loaded survey under RX_SURVEY; the cast requires it to be
        // Serializable.
        bundle.putSerializable("RX_SURVEY", (Serializable) detailViewModel.getSurvey().getValue());
        Navigation.findNavController(binding.getRoot()).navigate(R.id.dest_rx_survey_edit, bundle);

    }

    private void submitApproval(boolean approved) {
        // Does nothing until a survey with an id is loaded; the reply arrives in onResult.
        if (detailViewModel.getSurvey().getValue() == null ||
                detailViewModel.getSurvey().getValue().getId() == null) {
            return;
        }
        // send the approval decision
        QuavoLorApprover approver = new QuavoLorApprover(context, this);
        approver.approveQuavoLor(detailViewModel.getSurvey().getValue().getId(), approved);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getLong("ID", -1L);
        }
    }

    private void setClickListeners(){
        binding.approveButton.setOnClickListener(this::onApproveClick);
        binding.rejectButton.setOnClickListener(this::onRejectClick);
        binding.editButton.setOnClickListener(this::onEditClick);
    }

    private void requestDetail() {
        // request the details
        new QuavoLorDetailsLoader(context, this).loadQuavoLorDetails(id);
    }

    private void onApproveClick(View view) {
        submitApproval(true);
    }

    private void onRejectClick(View view) {
        submitApproval(false);
    }

    private void onEditClick(View view){
        openEditScreen();
    }

    private void onImageClick(QuavoLorDTO survey, View v) {
        ImageViewerLauncher.openImage(context, survey.getImage());
    }

    private void onLoadingChanged(Boolean success) {
        // Each true value triggers exactly one reload, because the flag is reset to false right
        // after the request.
        if (success) {
            requestDetail();
            sharedViewModel.setSuccess(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_details_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: view models first, then the id, then listeners and observers, because
        // requestDetail and the observers use all of them.
        detailViewModel = new ViewModelProvider(this).get(QuavoLorViewModel2.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        binding.setViewModel(detailViewModel);
        readArguments();
        setClickListeners();
        observeData();

        // request only if not loaded
        if( !loaded ) {
            requestDetail();
        }
        loaded = true;
    }

    /**
     * Rebuilds one row per accompanying user, skipping entries without a user, after mapping
     * UserDTO to UserAccount through UserMapper; children are removed first, so a null survey
     * leaves the section empty.
     */
    private void showAccompanyList(QuavoLorDTO survey){
        // remove the existing children
        binding.accompanyContainer.removeAllViews();
        if( survey==null ){
            return;
        }
        if( CollectionUtils.isNotEmpty(survey.getAccompanyWithList()) ){
            List<QuavoLorAccompanyWithDTO> list = survey.getAccompanyWithList();
            // create the user list
            List<UserDTO> userList = new ArrayList<>();
            if( CollectionUtils.isNotEmpty(list) ){
                for(QuavoLorAccompanyWithDTO accompanyWith:list){
                    if( accompanyWith.getAccompanyWith()!=null ){
                        userList.add(accompanyWith.getAccompanyWith());
                    }
                }
            }
            if( CollectionUtils.isNotEmpty(userList) ) {
                List<UserAccount> userAccounts= UserMapper.toModelList(userList);
                for(UserAccount user:userAccounts) {
                    if( user==null ){
                        continue;
                    }
                    // prepare the view
                    QuestionItemBinding itemBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context), R.layout.user_and_role_list_item,
                            null, false);
                    itemBinding.setItem(user);
                    // add the view to parent
                    binding.accompanyContainer.addView(itemBinding.getRoot());
                }
            }
        }
    }

    /**
     * Calls getDoctor on the survey directly, so the observed value must be non-null; the other
     * sections handle null themselves.
     */
    private void showDetail(QuavoLorDTO survey) {
        showDoctor(survey.getDoctor());
        showProducts(survey);
        showAccompanyList(survey);
        showImage(survey);
    }

    /**
     * Dispatches by request type: a loader reply stores the survey in the view model, which
     * redraws the view, and an approver reply shows a success dialog and sets the shared flag,
     * which reloads the details. An ErrorResult from either is turned into an exception, so it
     * skips the update and is only printed.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        try {
            if (CollectionUtils.isEqual(result.getType(), QuavoLorDetailsLoader.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                QuavoLorDTO survey = (QuavoLorDTO) result.getData();
                detailViewModel.setSurvey(survey);
            } else if (CollectionUtils.isEqual(result.getType(), QuavoLorApprover.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                Boolean status = (Boolean) result.getData();
                // The message depends on the status: approved, rejected, or a generic success when
                // isApproved and isRejected are both false.
                DialogUtils.showResultDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        CollectionUtils.isApproved(status) ? R.string.rx_survey_approved_successfully :
                                (CollectionUtils.isRejected(status) ? R.string.rx_survey_rejected_successfully :
                                        R.string.operation_successful));
                sharedViewModel.setSuccess(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Refreshes HomeActivity's menu each time the fragment resumes; the cast requires this
        // fragment to be hosted by HomeActivity.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
