/*
 * Shows an existing Rx survey for editing and sends back its changed product lines. The survey
 * comes in as a serializable argument and is put into a fragment-scoped QuavoLorViewModel. Its
 * LiveData drives onSurveyChanged, which draws the doctor, the accompanying users and the image,
 * and turns the survey details into OfferRecord rows held in the view model's quantities map.
 * Every change to the products LiveData redraws the rows and rebuilds that map, so reordering,
 * removal, count edits and the picker dialog all work through the view model. Saving numbers the
 * current rows from 1, adds earlier rows that are no longer present as deleted, and hands the
 * survey to QuavoLorSaver, whose answer comes back through onResult.
 */
package com.dalveno.generic.ui.quavoLor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.UserAccount;

import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.dto.CompetitorProductDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.QuavoLorAccompanyWithDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.QuavoLorDetailDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.quavolor.QuavoLorSaver;

import app.mapper.UserMapper;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.ProductWithCompititorNameListItemBinding;
import app.databinding.QuestionItemBinding;
import app.databinding.QuavoLorDetailBaseBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.viewmodel.QuavoLorViewModel;
import app.viewmodel.StatusViewModel;

import app.util.ImageViewerLauncher;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.model3.OfferRecord;

public class QuavoLorEditFragment extends Fragment implements ResultListener {

    private Context context;
    private QuavoLorDetailBaseBinding binding;
    private QuavoLorViewModel viewModel;
    private StatusViewModel activityViewModel;
    /**
     * The survey's details as loaded, sorted by serial. They are kept so that saveSurvey can find
     * the rows the user dropped and send them as deleted.
     */
    private List<QuavoLorDetailDTO> detailList;

    /**
     * Needs viewModel to exist already. Without arguments nothing is written into the view model.
     */
    private void readArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            QuavoLorDTO survey = (QuavoLorDTO) extras.getSerializable("RX_SURVEY");
            viewModel.setSurvey(survey);
        }
    }

    private void bindListeners() {
        binding.actionButton.setOnClickListener(this::onSaveClick);
        binding.rightIcon.setOnClickListener(this::onAddProductClick);
    }

    private void observeData() {
        observeSurvey(viewModel.getSurvey());
        observeProducts(viewModel.getProducts());
    }



    /**
     * The index is the row's position in the full product list, hidden records included. For the
     * first row this asks for a swap from -1, which swapProducts skips, so the first row cannot
     * move up.
     */
    private void moveProductUp(int index, List<OfferRecord> products, View v) {
        swapProducts(index - 1, index, products);
    }

    /**
     * For the last row the target index equals the list size, which fails the guard in
     * swapProducts, so nothing moves.
     */
    private void moveProductDown(int index, List<OfferRecord> products, View v) {
        swapProducts(index, index + 1, products);
    }

    /**
     * A null or empty products list shows an error dialog and stops the save before any detail is
     * built.
     */
    private boolean validateProducts() {
        boolean valid = true;
        if (CollectionUtils.isEmpty(viewModel.getProducts().getValue())) {
            DialogUtils.showErrorDialog(this.context, R.string.product_validation);
            valid = false;
        }
        return valid;
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private boolean onProductLongClick(int index, OfferRecord product, View v) {
        confirmRemoveProduct(index, product);
        return true;
    }

    private void observeSurvey(LiveData<QuavoLorDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onSurveyChanged);
    }

    private void openImage(QuavoLorDTO survey, View view) {
        ImageViewerLauncher.openImage(context, survey.getImage());
    }

    /**
     * Every survey emission redraws all sections, and setDetailList also replaces the stored
     * details and the quantities map.
     */
    private void onSurveyChanged(QuavoLorDTO survey) {
        showDoctor(survey.getDoctor());
        setDetailList(survey.getDetailList());
        renderAccompanyWith(survey);
        loadSurveyImage(survey);
    }

    /**
     * The container is cleared first so that a repeated emission does not stack rows. Entries
     * without a user, and users that the mapper returns as null, get no row.
     */
    private void renderAccompanyWith(QuavoLorDTO survey) {
        binding.leftContainer.removeAllViews();
        if (survey != null && CollectionUtils.isNotEmpty(survey.getAccompanyWithList())) {
            List<QuavoLorAccompanyWithDTO> details = survey.getAccompanyWithList();
            List<UserDTO> dtoList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(details)) {
                for (QuavoLorAccompanyWithDTO detail : details) {
                    if (detail.getAccompanyWith() != null) {
                        dtoList.add(detail.getAccompanyWith());
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(dtoList)) {
                LayoutInflater inflater = LayoutInflater.from(context);
                List<UserAccount> users = UserMapper.toModelList(dtoList);
                for (UserAccount user : users) {
                    if (user != null) {
                        QuestionItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.user_and_role_list_item, null, false);
                        itemBinding.setItem(user);
                        binding.leftContainer.addView(itemBinding.getRoot());
                    }
                }
            }
        }
    }


    private void observeProducts(LiveData<List<OfferRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onProductsChanged);
    }

    /**
     * With no image the method returns early, so the icon also gets no click listener.
     */
    private void loadSurveyImage(QuavoLorDTO survey) {
        if (survey == null || !CollectionUtils.isNotEmpty(survey.getImage())) {
            return;
        }
        final RequestOptions options = new RequestOptions().circleCrop().priority(Priority.HIGH);
        ProgressImageLoader imageLoader = new ProgressImageLoader(binding.leftIcon, binding.progressBar);
        imageLoader.load(CollectionUtils.toImageUrl(survey.getImage()), options);
        binding.leftIcon.setOnClickListener(v -> openImage(survey, v));
    }

    /**
     * Rows are rebuilt from scratch each time. Null or hidden records get no row but still advance
     * index, so a row's serial is always its record's position in the full list, which is what
     * swapping and removal index into. Example: with records [A visible, B hidden, C visible], C's
     * row gets serial 2.
     */
    private void renderProducts(List<OfferRecord> products) {
        binding.rightContainer.removeAllViews();
        if (CollectionUtils.isEmpty(products)) {
            return;
        }
        int index = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (OfferRecord product : products) {
            if (product != null && CollectionUtils.isTrue(product.isVisible())) {
                ProductWithCompititorNameListItemBinding rowBinding = DataBindingUtil.inflate(inflater, R.layout.product_with_compititor_name_list_item, null, false);
                rowBinding.setCountEnabled(true);
                // A null count is shown as an empty field.
                rowBinding.setCount((product.getCount() != null) ? product.getCount().toString() : "");
                rowBinding.setTitle(product.getTitle());
                rowBinding.setCode(product.getCode());
                rowBinding.setRemarks(product.getRemarks());
                String code = "(" + product.getCode() + ")";
                rowBinding.setRemarks(product.getRemarks());


                // The title is drawn dark at 14sp and the code after it gray at 11sp, with start
                // marking where " (code)" begins. Example: title "Abc" and code "X1" give "Abc
                // (X1)", with the gray, smaller span covering indexes 3 to 8.
                SpannableStringBuilder titleContent = new SpannableStringBuilder();
                titleContent.append(product.getTitle());
                titleContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTitleTextDarkBlack)), 0, product.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleContent.setSpan(new AbsoluteSizeSpan(14, true), 0, product.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int start = titleContent.length();
                titleContent.append(" " + code);
                titleContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextGray)), start, titleContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleContent.setSpan(new AbsoluteSizeSpan(11, true), start, titleContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rowBinding.titleText.setText(titleContent);


                rowBinding.countInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty or unreadable field, for example one beyond the int range,
                        // leaves the earlier count in place. Any other text is parsed and written
                        // into the record and the quantities map.
                        if (CollectionUtils.isNotEmpty(editable.toString())) {
                            try {
                                updateProductCount(product, Integer.parseInt(editable.toString()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                });


                // Copied into a final local so that each row's lambdas keep their own position.
                final int serial = index;
                rowBinding.rowContainer.setOnLongClickListener(v -> onProductLongClick(serial, product, v));
                rowBinding.upButton.setOnClickListener(v -> moveProductUp(serial, products, v));
                rowBinding.downButton.setOnClickListener(v -> moveProductDown(serial, products, v));
                binding.rightContainer.addView(rowBinding.getRoot());
            }
            index++;
        }
    }

    /**
     * Rebuilds the quantities map from the current list, keyed by parent id, so its order and
     * contents follow reorders and removals. A parent id that repeats keeps only its last record.
     * If the view model holds no map, nothing happens.
     */
    private void syncProductMap(List<OfferRecord> products) {
        Map<Long, OfferRecord> quantities = viewModel.getQuantities();
        if (quantities != null) {
            quantities.clear();
            if (products != null) {
                for (OfferRecord product : products) {
                    if (product != null) {
                        viewModel.putQuantity(product.getParentId(), product);
                    }
                }
            }
        }
    }

    /**
     * Swaps two entries in place and republishes the same list, which fires onProductsChanged. The
     * guard rejects from == -1 and any to past the last index. Other bad indexes throw, and the
     * catch only prints the stack trace.
     */
    private void swapProducts(int from, int to, List<OfferRecord> dataList) {
        try {
            if ((from != -1) && (to <= dataList.size() - 1)) {
                OfferRecord temp = dataList.get(from);
                dataList.set(from, dataList.get(to));
                dataList.set(to, temp);
                this.viewModel.setProducts(dataList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sorts the given list in place by serial, then turns each detail into an OfferRecord. Own
     * products carry the count only. Competitor products are also marked enabled and carry the
     * competitor's name as remarks. Details with neither kind are dropped. The enabled mark is
     * what toDetailDTO later uses to tell the two kinds apart.
     */
    private void setDetailList(List<QuavoLorDetailDTO> detailList) {
        List<OfferRecord> products = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(detailList)) {
            Collections.sort(detailList, new Comparator<QuavoLorDetailDTO>() {
                @Override
                public int compare(QuavoLorDetailDTO o1, QuavoLorDetailDTO o2) {
                    return Integer.compare(o1.getSerial(), o2.getSerial());
                }
            });
            viewModel.setDetails(detailList);
            for (QuavoLorDetailDTO r : detailList) {
                if (r == null) continue;
                OfferRecord product = new OfferRecord();
                product.setId(r.getId());
                if (r.getProduct() != null) {
                    product.setParentId(r.getProduct().getId());
                    product.setTitle(r.getProduct().getName());
                    product.setCode(r.getProduct().getCode());
                    product.setCount(r.getCount());
                } else if (r.getCompetitorProduct() != null) {
                    product.setParentId(r.getCompetitorProduct().getId());
                    product.setTitle(r.getCompetitorProduct().getName() );
                    product.setCode(r.getCompetitorProduct().getCode() );
                    product.setEnabled(true);
                    product.setCount(r.getCount());
                    if(r.getCompetitorProduct().getCompetitor()!=null) {
                        product.setRemarks(r.getCompetitorProduct().getCompetitor().getName());
                    }
                } else {
                    continue;
                }
                products.add(product);
            }
            this.detailList = detailList;
            if (CollectionUtils.isNotEmpty(products)) {
                // A LinkedHashMap keeps the serial order. When no records result, the view model's
                // map is left as it was.
                Map<Long, OfferRecord> quantites = new LinkedHashMap<>();
                for (OfferRecord product : products) {
                    quantites.put(product.getParentId(), product);
                }
                viewModel.setQuantities(quantites);
            }
        }
    }

    /**
     * Rendering runs before the map sync, and both read the same list instance.
     */
    private void onProductsChanged(List<OfferRecord> products) {
        renderProducts(products);
        syncProductMap(products);
    }

    private void confirmRemoveProduct(int index, OfferRecord product) {
        try {
            // The dialog is titled with the product's name. Confirming it removes the product at
            // this row's index.
            DialogUtils.showConfirmDialog(this.context, product.getTitle(), (dialog, which) -> removeProduct(product, index, dialog, which));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The map entry is dropped by parent id first. The list entry is then removed by position, not
     * by identity, and the list is republished so that rows and map are rebuilt.
     */
    private void removeProduct(OfferRecord product, int position, DialogInterface dialog, int which) {
        final List<OfferRecord> productList = this.viewModel.getProducts().getValue();
        this.viewModel.removeQuantity(product.getParentId());
        if (productList != null) {
            productList.remove(position);
            this.viewModel.setProducts(productList);
        }
    }

    /**
     * Changes the shared record itself, so the products list sees the new count too, and then puts
     * the record back under its parent id.
     */
    private void updateProductCount(OfferRecord product, int count) {
        if (product == null) return;
        product.setCount(count);
        this.viewModel.getQuantities().put(product.getParentId(), product);
    }

    /**
     * The dialog gets the current quantities map and the survey image URL, which is null when
     * there is no survey. The selection it reports replaces the map in the view model.
     */
    private void openProductPicker() {
        String imageUrl = (viewModel.getSurvey().getValue() != null) ? viewModel.getSurvey().getValue().getImage() : null;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ProductSelectionDialog dialog = ProductSelectionDialog.newInstance(viewModel.getQuantities(), imageUrl);
        dialog.show(transaction, "product");
        dialog.setListener(new ProductSelectionDialog.ProductSelectionListener() {
            @Override
            public void onProductsSelected(Map<Long, OfferRecord> quantities) {
                QuavoLorEditFragment.this.viewModel.setQuantities(quantities);
            }
        });
    }

    /**
     * serial is the 1-based position passed in by saveSurvey. Any record whose enabled flag is set
     * at all, true or false, becomes a competitor product, and the rest become own products. Only
     * the name and id are filled in, not the code.
     */
    private QuavoLorDetailDTO toDetailDTO(int serial, OfferRecord product) {
        if (product == null) return null;
        QuavoLorDetailDTO detail = new QuavoLorDetailDTO();
        detail.setId(product.getId());
        detail.setSerial(serial);
        if(product.isEnabled()!=null) {
            CompetitorProductDTO dto = new CompetitorProductDTO();
            dto.setName(product.getTitle());
            dto.setId(product.getParentId());
            detail.setCompetitorProduct(dto);
        }else{
            ProductDTO dto = new ProductDTO();
            dto.setName(product.getTitle());
            dto.setId(product.getParentId());
            detail.setProduct(dto);
        }
        detail.setCount(product.getCount());
        return detail;
    }

    /**
     * Example: loaded details A, B and C have serials 1 to 3, and the user removes B. The details
     * sent are A with serial 1, C with serial 2, then B flagged deleted with a null serial. The
     * sent survey carries only the id and this detail list.
     */
    private void saveSurvey() {
        if (!validateProducts()) return;
        Set<Long> productIdSet = new HashSet<>();
        List<QuavoLorDetailDTO> details = null;
        if (CollectionUtils.isNotEmpty(this.viewModel.getProducts().getValue())) {
            details = new ArrayList<>();
            int index = 1;
            for (OfferRecord product : this.viewModel.getProducts().getValue()) {
                productIdSet.add(product.getParentId());
                QuavoLorDetailDTO detail = toDetailDTO(index, product);
                details.add(detail);
                index++;
            }
        }
        // earlier details whose product is no longer selected are sent as deleted
        List<QuavoLorDetailDTO> undoDetails = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(this.detailList)) {
            for (QuavoLorDetailDTO d : this.detailList) {
                // -1 marks a stored detail with neither product kind. Such a detail is never sent
                // as deleted.
                Long productId = -1L;
                if (d.getProduct() != null) {
                    productId = d.getProduct().getId();
                } else if (d.getCompetitorProduct() != null) {
                    productId = d.getCompetitorProduct().getId();
                }
                if (!productIdSet.contains(productId) && productId != -1) {
                    d.setDeleted(true);
                    d.setSerial(null);
                    undoDetails.add(d);
                }
            }
        }
        if (details != null) {
            details.addAll(undoDetails);
        }
        // Without a loaded survey there is no id to save against, so nothing is sent.
        if (this.viewModel.getSurvey().getValue() == null) return;
        QuavoLorDTO survey = new QuavoLorDTO();
        survey.setId(this.viewModel.getSurvey().getValue().getId());
        survey.setDetailList(details);
        // The saver reports back to this fragment through onResult.
        QuavoLorSaver saver = new QuavoLorSaver(this.context, this);
        saver.saveQuavoLor(survey);
    }

    /**
     * With no doctor, the text keeps whatever it showed before. Name and code share one color and
     * the 13sp size. The code is preceded by two spaces, so name "Ali" and code "D1" give "Ali
     * (D1)" with start at 3.
     */
    private void showDoctor(DoctorDTO doctor) {
        if (doctor != null) {
            SpannableStringBuilder doctorContent = new SpannableStringBuilder();
            doctorContent.append(doctor.getName());
            doctorContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextTitle)), 0, doctor.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            doctorContent.setSpan(new AbsoluteSizeSpan(13, true), 0, doctor.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start = doctorContent.length();
            doctorContent.append(" ");
            doctorContent.append(" (" + doctor.getCode() + ")");
            doctorContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextTitle)), start, doctorContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            doctorContent.setSpan(new AbsoluteSizeSpan(13, true), start, doctorContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.valueText.setText(doctorContent);
        }
    }

    private void onAddProductClick(View view) {
        openProductPicker();
    }

    private void onSaveClick(View view) {
        saveSurvey();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The survey view model lives with this fragment, while StatusViewModel is shared with the
        // activity so that the list screen learns of a successful save. The view model must exist
        // before readArguments writes into it. Observers are attached only after the arguments are
        // read.
        viewModel = new ViewModelProvider(this).get(QuavoLorViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);
        binding.setViewModel(viewModel);
        readArguments();
        bindListeners();
        observeData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialogs, inflation and color lookups used throughout.
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_edit_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) this.requireActivity()).onFragmentResumed();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;//return if no result found
        // Only answers tagged with the saver's request id are handled. An ErrorResult jumps to the
        // catch, so a failed save shows nothing and leaves the success flag unset. Otherwise a
        // success dialog is shown and the shared success flag is set, which the list screen
        // observes in order to reload.
        if (CollectionUtils.isEqual(result.getType(), QuavoLorSaver.requestId)) {
            try {
                Object object = result.getData();
                if (object instanceof ErrorResult) {//save failed
                    throw new Exception();
                }
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success,
                        R.string.edit_successful);
                activityViewModel.setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
