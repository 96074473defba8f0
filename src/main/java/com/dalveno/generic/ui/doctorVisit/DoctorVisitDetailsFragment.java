/*
 * Shows one doctor visit and lets the user approve or reject it. The arguments supply a starting
 * visit and a list position, which go into a DoctorVisitViewModel2 owned by this fragment; the
 * fragment then asks DoctorVisitDetailsPresenter for fresh details by id. Each answer reaches
 * onResult, which stores the visit in the view model, and its observer bindVisit rebuilds every
 * section and writes the visit back into the activity-wide DoctorVisitListViewModel. Approve and
 * reject go through DoctorVisitApproveByIdPresenter, and a successful answer starts another
 * details load, so both screens end up with the new state.
 */
package com.dalveno.generic.ui.doctorVisit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.dto.DoctorBrandDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitAccompanyWithDTO;
import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.DoctorVisitDetailDTO;
import com.dalveno.generic.dto.DoctorVisitPromisedBrandDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.AbstractDetailBinding;
import app.databinding.ItemCardBinding;

import app.doctorvisit.DoctorVisitListViewModel;
import app.doctorvisit.DoctorVisitViewModel2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.ImageViewerLauncher;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import enums.PromotionType;

import app.telvovex.DoctorVisitApproveByIdPresenter;
import app.telvovex.DoctorVisitDetailsPresenter;

@SuppressWarnings("rawtypes")
public class DoctorVisitDetailsFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach; every view built and presenter created here uses it, so those steps must
     * run after attach.
     */
    private Context context;
    /**
     * Created in onActivityCreated with this fragment as owner, so the visit held here belongs to
     * this fragment alone and is not the list screen's instance.
     */
    private DoctorVisitViewModel2 viewModel;
    /**
     * Created in onCreateView; the show methods rebuild rows inside its containers on every new
     * visit value.
     */
    private ItemCardBinding binding;

    public DoctorVisitDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * this method will be called when details are loaded
     *
     * @param dto the visit details
     */
    private void showAccompanyWith(DoctorVisitDTO dto) {
        // Old rows are cleared first because bindVisit runs on every new value; without this,
        // names would pile up on each reload.
        binding.headerSection.contentContainer.removeAllViews();
        // Stays true until a companion with a user is added, so a list holding only null entries
        // or entries without users still ends with the placeholder row.
        boolean empty = true;
        if (dto != null) {
            List<DoctorVisitAccompanyWithDTO> list = dto.getAccompanyWithList();
            if (CollectionUtils.isNotEmpty(list)) {

                for (DoctorVisitAccompanyWithDTO accompanyWithDTO : list) {
                    if (accompanyWithDTO != null) {
                        UserDTO userDTO = accompanyWithDTO.getUser();
                        if (userDTO != null) {
                            empty = false;
                            TextView t = new TextView(context);
                            t.setText(DialogUtils.formatItemText(context, userDTO.getName()));
                            binding.headerSection.contentContainer.addView(t);
                        }
                    }
                }
            }
        }
        if (empty) {
            TextView t = new TextView(context);
            t.setText(R.string.dummy_string);
            binding.headerSection.contentContainer.addView(t);
        }
    }

    /**
     * this method will be called when details are loaded
     *
     * @param dto the visit details
     */
    private void showDoctorBrands(DoctorVisitDTO dto) {
        // Lists the brands tied to the visit's doctor rather than to the visit itself, with the
        // same placeholder rule as the companion section.
        binding.rowThree.removeAllViews();
        boolean empty = true;
        if (dto != null) {
            DoctorDTO doctorDTO = dto.getDoctor();
            if (doctorDTO != null) {
                List<DoctorBrandDTO> list = doctorDTO.getDoctorBrandList();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (DoctorBrandDTO doctorBrandDTO : list) {
                        if (doctorBrandDTO != null) {
                            ProductBrandDTO productBrandDTO = doctorBrandDTO.getProductBrand();
                            if (productBrandDTO != null) {
                                empty = false;
                                TextView t = new TextView(context);
                                t.setText(DialogUtils.formatItemText(context, productBrandDTO.getName()));
                                binding.rowThree.addView(t);
                            }
                        }
                    }
                }
            }
        }
        if (empty) {
            TextView t = new TextView(context);
            t.setText(R.string.dummy_string);
            binding.rowThree.addView(t);
        }
    }

    /**
     * this method will be called when details are loaded
     *
     * @param dto the visit details
     */
    private void showBrands(DoctorVisitDTO dto) {
        binding.rowOne.removeAllViews();
        // Holds the brand ids already shown, so details whose brands have ids 7, 7 and 9 give two
        // rows. HashSet accepts null, so brands without an id appear once in total.
        Set<Long> brandIdList = new HashSet<>();
        if (dto != null) {
            List<DoctorVisitDetailDTO> list = dto.getDetailList();
            if (CollectionUtils.isNotEmpty(list)) {
                for (DoctorVisitDetailDTO detailDTO : list) {
                    if (detailDTO != null) {
                        ProductBrandDTO productBrandDTO = detailDTO.getBrand();
                        if (productBrandDTO != null) {
                            if (!brandIdList.contains(productBrandDTO.getId())) {
                                TextView t = new TextView(context);
                                t.setText(DialogUtils.formatItemText(context, productBrandDTO.getName()));
                                binding.rowOne.addView(t);
                                brandIdList.add(productBrandDTO.getId());
                            }
                        }
                    }
                }
            }
        }
        // The set is non-empty exactly when a row was added, so it serves as the emptiness flag
        // here.
        if (CollectionUtils.isEmpty(brandIdList)) {
            TextView t = new TextView(context);
            t.setText(R.string.dummy_string);
            binding.rowOne.addView(t);
        }
    }

    /**
     * this method will be called when details are loaded
     *
     * @param dto the visit details
     */
    private void showDetailItems(DoctorVisitDTO dto) {
        // Unlike the other sections, nothing is added when no row qualifies, so this container can
        // stay empty.
        binding.rowTwo.removeAllViews();
        if (dto != null) {
            List<DoctorVisitDetailDTO> list = dto.getDetailList();
            if (CollectionUtils.isNotEmpty(list)) {

                for (DoctorVisitDetailDTO detailDTO : list) {
                    if (detailDTO != null) {
                        // Rows whose promotion type text matches the PROMO name are skipped; every
                        // other detail entry gets an inflated row.
                        if (!CollectionUtils.isSameText(detailDTO.getPromotionType(),
                                PromotionType.PROMO.getName())) {
                            AbstractDetailBinding itemBinding = DataBindingUtil.inflate(
                                    LayoutInflater.from(context), R.layout.doctor_visit_details_list_item, null, false);
                            // The whole detail object goes to the row's binding, and the row
                            // layout decides which fields appear.
                            itemBinding.setItem(detailDTO);
                            binding.rowTwo.addView(itemBinding.getRoot());
                        }
                    }
                }
            }
        }
    }

    /**
     * this method will be called when details are loaded
     *
     * @param dto the visit details
     */
    private void showPromisedBrands(DoctorVisitDTO dto) {
        // Promised brands are neither de-duplicated nor given a placeholder, so a brand listed
        // twice shows twice and an empty list leaves the container empty.
        binding.rowFour.removeAllViews();
        if (dto != null) {
            List<DoctorVisitPromisedBrandDTO> list = dto.getPromisedBrandList();
            if (CollectionUtils.isNotEmpty(list)) {
                for (DoctorVisitPromisedBrandDTO detailDTO : list) {
                    if (detailDTO != null) {
                        ProductBrandDTO productBrandDTO = detailDTO.getBrand();
                        if (productBrandDTO != null) {
                            TextView t = new TextView(context);
                            t.setText(DialogUtils.formatItemText(context, productBrandDTO.getName()));
                            binding.rowFour.addView(t);
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Result result) {
        if (result == null) return;

        try {
            // An error result is thrown and caught below, where it is only logged, so a failed
            // approval shows no message and triggers no reload.
            if (CollectionUtils.isEqual(result.getType(), DoctorVisitApproveByIdPresenter.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // The message is chosen from the answer: true gives the approved text, false the
                // rejected text, and anything else, such as null, the generic success text. Data
                // that is not a Boolean fails the cast and ends in the catch.
                Boolean b = (Boolean) result.getData();
                DialogUtils.showMessage(context, binding.getRoot(),
                        R.string.dialog_title_success, CollectionUtils.isTrue(b) ? R.string.doctor_visit_approve_successful : (CollectionUtils.isFalse(b) ? R.string.doctor_visit_rejected_successful : R.string.operation_successful));

                // Reloading fetches the server's new state; its answer comes back through the
                // details branch below and redraws the page.
                reloadDetails();
            } else if (CollectionUtils.isEqual(result.getType(), DoctorVisitDetailsPresenter.requestId)) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DoctorVisitDTO dto = (DoctorVisitDTO) result.getData();
                // Setting the value is what triggers bindVisit through the observer, so no
                // rendering is done here.
                viewModel.setDoctorVisit(dto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays -1 when there are no arguments or no POSITION_KEY, and the visit stays null when
        // DOCTOR_ID-style data is absent.
        int position = -1;
        DoctorVisitDTO dto = null;
        Bundle data = getArguments();
        if (data != null) {
            position = data.getInt("POSITION_KEY", -1);
            dto = (DoctorVisitDTO) data.getSerializable("DOCTOR_VISIT");
        }
        viewModel = new ViewModelProvider(this).get(DoctorVisitViewModel2.class);
        binding.setViewModel(viewModel);
        // This must happen before refreshVisit because reloadDetails reads the id from the view
        // model. With a null visit no request is sent and every section shows its empty state.
        viewModel.setDoctorVisit(dto);
        viewModel.resetIndex(position);
        binding.primaryButton.setOnClickListener(this::onApproveClick);
        binding.secondaryButton.setOnClickListener(this::onRejectClick);
        // The observer is attached before the refresh so the server's answer reaches bindVisit.
        observeVisit();
        refreshVisit();
    }

    private void refreshVisit() {
        reloadDetails();
    }

    private void observeVisit() {
        LiveData<DoctorVisitDTO> data = viewModel.getDoctorVisit();
        observeVisitData(data);
    }

    private void observeVisitData(LiveData<DoctorVisitDTO> data) {
        // Using the view lifecycle owner removes the observer when the view is destroyed, so no
        // update binds into a dead layout.
        data.observe(getViewLifecycleOwner(), this::bindVisit);
    }

    // Replaces the matching visit in the shared list so the list screen shows the latest state
    private void updateCachedVisit(DoctorVisitDTO dto) {
        try {
            // Activity scope returns the same DoctorVisitListViewModel instance that the list
            // fragment of this activity uses.
            DoctorVisitListViewModel listViewModel = new ViewModelProvider(requireActivity()).get(DoctorVisitListViewModel.class);
            LiveData<List<DoctorVisitDTO>> liveData = listViewModel.getDoctorVisits();
            List<DoctorVisitDTO> list = liveData.getValue();
            if (list != null) {
                int k = 0;
                for (DoctorVisitDTO visitDTO : list) {
                    // Every entry whose non-null id equals the visit's id is replaced in place.
                    // The list object is changed directly and no new LiveData value is set here;
                    // any exception is only logged.
                    if (visitDTO.getId() != null && dto.getId() != null && visitDTO.getId().equals(dto.getId())) {
                        list.set(k, dto);
                    }
                    k++;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void approve() {
        submitApproval(Boolean.TRUE);
    }

    private void reject() {
        submitApproval(Boolean.FALSE);
    }

    private void onApproveClick(View v) {
        approve();
    }

    private void onRejectClick(View v) {
        reject();
    }

    /**
     * Sends the held visit's id with the decision, and does nothing when no visit is held. The
     * answer arrives in the approve branch of onResult.
     */
    private void submitApproval(Boolean approve) {
        DoctorVisitApproveByIdPresenter presenter = new DoctorVisitApproveByIdPresenter(context, this);
        if (viewModel.getDoctorVisit().getValue() != null)
            presenter.approveById(viewModel.getDoctorVisit().getValue().getId(), approve);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_visit_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    private void showSampleImage(DoctorVisitDTO dto) {
        // The image is loaded and its click handler set only when the visit has a sample image id;
        // otherwise the view is left untouched.
        if (dto != null && CollectionUtils.hasValue(dto.getSampleImageId())) {
            RequestOptions options =
                    new RequestOptions().circleCrop().priority(Priority.HIGH);
            ProgressImageLoader loader = new ProgressImageLoader(binding.badgeImage, null);
            loader.load(CollectionUtils.toImageUrl(dto.getSampleImageId()), options);
            // onclick image to view
            binding.badgeImage.setOnClickListener(v -> onSampleImageClick(dto, v));
        }
    }

    private void onSampleImageClick(DoctorVisitDTO dto, View view) {
        // Opens the full-size viewer by image id, not by the loaded URL.
        ImageViewerLauncher.openImage(context, dto.getSampleImageId());
    }

    private void showGiftImage(DoctorVisitDTO dto) {
        // Follows the same rule as the sample image, using the gift image id and the icon view.
        if (dto != null && CollectionUtils.hasValue(dto.getGiftImageId())) {
            RequestOptions options =
                    new RequestOptions().circleCrop().priority(Priority.HIGH);
            ProgressImageLoader loader = new ProgressImageLoader(binding.iconImage, null);
            loader.load(CollectionUtils.toImageUrl(dto.getGiftImageId()), options);
            // onclick image to view
            binding.iconImage.setOnClickListener(v -> onGiftImageClick(dto, v));
        }
    }

    private void onGiftImageClick(DoctorVisitDTO dto, View view) {
        ImageViewerLauncher.openImage(context, dto.getGiftImageId());
    }

    private void bindVisit(DoctorVisitDTO dto) {
        // The cache update and checkApproval run before the sections are drawn. The sections
        // themselves can run in any order, since each one clears and fills only its own container.
        updateCachedVisit(dto);
        viewModel.checkApproval(dto);
        showDoctorBrands(dto);
        showBrands(dto);
        showPromisedBrands(dto);
        showDetailItems(dto);
        showAccompanyWith(dto);
        showGiftImage(dto);
        showSampleImage(dto);
    }

    private void reloadDetails() {
        // Requests a fresh copy by the id of the held visit and is skipped when none is held; the
        // answer is handled in onResult.
        DoctorVisitDetailsPresenter presenter = new DoctorVisitDetailsPresenter(context, this);
        if (viewModel.getDoctorVisit().getValue() != null)
            presenter.loadDoctorVisit(viewModel.getDoctorVisit().getValue().getId());
    }

}
