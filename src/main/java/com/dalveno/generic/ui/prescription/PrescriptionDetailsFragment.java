/*
 * Shows one prescription and lets the user approve, reject or manage it. Arguments seed a
 * fragment-scoped view model with the prescription and its list position. refresh then reloads the
 * prescription by id through PrescriptionDetailsLoader, and onResult writes the result back into
 * the view model. Every change of that LiveData runs onDataChanged, which copies the prescription
 * into the activity-scoped list at the saved position, updates the view model's flags and redraws
 * products, competitor products, image and expiry date. Approve and reject go through
 * PrescriptionApprover, and a successful reply shows a dialog and starts the same reload.
 */
package com.dalveno.generic.ui.prescription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dalveno.generic.ProgressImageLoader;
import com.dalveno.generic.dto.CompetitorProductDTO;
import com.dalveno.generic.dto.PrescriptionDTO;
import com.dalveno.generic.dto.PrescriptionDetailDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.prescription.PrescriptionApprover;
import app.prescription.PrescriptionDetailsLoader;
import app.databinding.PrescriptionDetailBase;
import app.util.ImageViewerLauncher;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.prescription.filter.PrescriptionListViewModel;
import app.prescription.filter.PrescriptionViewModel2;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class PrescriptionDetailsFragment extends Fragment implements ResultListener {
  private PrescriptionViewModel2 viewModel;
  private PrescriptionDetailBase binding;
  private Context context;

  /**
   * When there is no image value, both the load and the click handler are skipped, so the image
   * view stays empty and cannot be clicked. ProgressImageLoader is given both the image view and
   * the progress view, with a high-priority Glide request.
   */
  private void loadImage(PrescriptionDTO prescription) {
    if (prescription == null) return;
    if (!CollectionUtils.hasText(prescription.getImage())) return;

    RequestOptions requestOptions = new RequestOptions().circleCrop().priority(Priority.HIGH);
    new ProgressImageLoader(binding.prescriptionImage, binding.imageProgress)
        .load(CollectionUtils.toImagePath(prescription.getImage()), requestOptions);

    binding.prescriptionImage.setOnClickListener(view -> onImageClick(prescription, view));
  }

  /**
   * The container is cleared first because this runs on every data change; without the clear, each
   * reload would append a second copy of the rows. One row is added per detail that has a product,
   * and null details and details without a product are skipped. If no row was added, including for
   * a null prescription or an empty list, a single placeholder string is shown. For example,
   * details [product A, competitor-only, null] give one row for A.
   */
  private void showProducts(PrescriptionDTO prescription) {

    binding.productContainer.removeAllViews();

    boolean hasAdded = false;
    if (prescription != null) {
      List<PrescriptionDetailDTO> details = prescription.getDetailList();
      if (CollectionUtils.hasItems(details)) {
        for (PrescriptionDetailDTO detail : details) {
          if (detail == null) continue;
          ProductDTO product = detail.getProduct();
          if (product != null) {
            hasAdded = true;
            TextView textView = new TextView(context);
            textView.setText(DialogUtils.formatItem(context, product.getName()));
            binding.productContainer.addView(textView);
          }
        }
      }
    }
    if (!hasAdded) {
      TextView textView = new TextView(context);
      textView.setText(R.string.dummy_string);
      binding.productContainer.addView(textView);
    }
  }

  private void updateViews(PrescriptionDTO prescription) {
    // Show Products
    showProducts(prescription);
    // Show Competitor Products
    showCompetitorProducts(prescription);
    // Load image
    loadImage(prescription);
    // Updates captured date
    updateCapturedDate(prescription);
  }

  /**
   * Does nothing while the view model holds no prescription; otherwise it sends that
   * prescription's id with the approve flag. The reply arrives in onResult under
   * PrescriptionApprover.requestCode.
   */
  private void updateStatus(Boolean approve) {
    PrescriptionApprover approver = new PrescriptionApprover(context, this);
    if (viewModel.getPrescription().getValue() != null) {
      approver.approvePrescription(viewModel.getPrescription().getValue().getId(), approve);
    }
  }

  /**
   * Depends on the prescription already set by readArguments, since only its id is sent; the
   * loaded prescription comes back through onResult.
   */
  private void fetchDetails() {
    PrescriptionDetailsLoader loader = new PrescriptionDetailsLoader(context, this);
    if (viewModel.getPrescription().getValue() != null) {
      loader.loadPrescription(viewModel.getPrescription().getValue().getId());
    }
  }

  private void observeData() {
    LiveData<PrescriptionDTO> detailViewModel = this.viewModel.getPrescription();
    observeDetail(detailViewModel);
  }

  /**
   * The observer is bound to the view lifecycle, so it is removed when the view is destroyed and
   * onDataChanged never touches a binding whose view is gone.
   */
  private void observeDetail(LiveData<PrescriptionDTO> detailsViewModel) {
    detailsViewModel.observe(
        getViewLifecycleOwner(),
        new Observer<PrescriptionDTO>() {
          @Override
          public void onChanged(PrescriptionDTO prescription) {
            PrescriptionDetailsFragment.this.onDataChanged(prescription);
          }
        });
  }

  /**
   * Keeps the list screen in step with this screen by replacing the entry at the passed position
   * in the activity-scoped list model. A position outside the list, such as the default -1,
   * throws; the exception is only printed and the list stays unchanged.
   */
  private void saveToList(PrescriptionDTO prescription) {
    try {
      PrescriptionListViewModel listViewModel =
          new ViewModelProvider(requireActivity()).get(PrescriptionListViewModel.class);
      List<PrescriptionDTO> prescriptions = listViewModel.getPrescriptions().getValue();
      if (prescriptions != null) {
        prescriptions.set(viewModel.getPosition(), prescription);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void approve() {
    updateStatus(true);
  }

  /**
   * Passes TYPE 4 and the current prescription to the manage destination; the cast depends on the
   * held PrescriptionDTO being Serializable.
   */
  private void openManage() {
    Bundle arguments = new Bundle();
    arguments.putInt("TYPE", 4);
    arguments.putSerializable(
        "PRESCRIPTION_KEY", (Serializable) viewModel.getPrescription().getValue());
    Navigation.findNavController(binding.getRoot())
        .navigate(R.id.dest_prescription_manage, arguments);
  }

  private void reject() {
    updateStatus(false);
  }

  /**
   * Position falls back to -1 both when the key is missing and when there are no arguments at all.
   * The prescription is set only when arguments exist.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    int position = -1;
    if (arguments != null) {
      position = arguments.getInt("POSITION_KEY", -1);
      PrescriptionDTO prescriptionDTO =
          (PrescriptionDTO) arguments.getSerializable("PRESCRIPTION_KEY");
      viewModel.setPrescription(prescriptionDTO);
    }
    viewModel.setPosition(position);
  }

  private void setClickListeners() {
    binding.manageButton.setOnClickListener(this::onManageClick);
    binding.approveButton.setOnClickListener(this::onApproveClick);
    binding.rejectButton.setOnClickListener(this::onRejectClick);
  }

  private void refresh() {
    fetchDetails();
  }

  private void onManageClick(View v) {
    openManage();
  }

  private void onApproveClick(View v) {
    approve();
  }

  private void onRejectClick(View v) {
    reject();
  }

  private void onImageClick(PrescriptionDTO prescription, View view) {
    ImageViewerLauncher.openImage(context, prescription.getImage());
  }

  private void onDataChanged(PrescriptionDTO data) {
    saveToList(data);
    viewModel.updateFlags(data);
    updateViews(data);
  }

  // Shows the end of the approval period when it falls within the next five days
  private void updateCapturedDate(PrescriptionDTO prescription) {
    if (prescription == null || prescription.getCapturedAt() == null) return;
    // With zero approval days nothing is computed, and neither the expiry date nor the flag in the
    // binding is touched.
    if (viewModel.getApprovalDays() == 0) return;
    Calendar capturedAt = DateUtils.toCalendar(prescription.getCapturedAt());
    // The last approval day is the capture date plus approvalDays minus one, moved to the end of
    // that day. For example, a prescription captured on the 1st with 3 approval days gives the end
    // of the 3rd.
    capturedAt.add(Calendar.DAY_OF_MONTH, viewModel.getApprovalDays() - 1);
    capturedAt = DateUtils.endOfDay(capturedAt);
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_MONTH, 5);
    // Compares now plus five days with that deadline, so a deadline already passed also counts as
    // expiring soon. With the deadline at the end of the 3rd and now at noon on the 1st, noon on
    // the 6th is later, so the flag is true. With 10 approval days the deadline is the 10th and
    // the flag is false.
    boolean expiringSoon = calendar.after(capturedAt);
    if (expiringSoon) {
      String capturedAtStr = DateUtils.formatDate(capturedAt);
      // The date text is set only when expiring; otherwise the earlier text stays and only the
      // flag turns false.
      binding.setExpiryDate(capturedAtStr);
    }
    binding.setExpiringSoon(expiringSoon);
  }

  /**
   * Works like showProducts, but reads each detail's competitor product and fills its own
   * container, with the same placeholder when none is found.
   */
  private void showCompetitorProducts(PrescriptionDTO prescription) {

    binding.competitorProductContainer.removeAllViews();

    boolean hasAdded = false;
    if (prescription != null) {
      List<PrescriptionDetailDTO> details = prescription.getDetailList();
      if (CollectionUtils.hasItems(details)) {
        for (PrescriptionDetailDTO detail : details) {
          if (detail == null) continue;
          CompetitorProductDTO competitorProduct = detail.getCompetitorProduct();
          if (competitorProduct != null) {
            hasAdded = true;
            TextView textView = new TextView(context);
            textView.setText(DialogUtils.formatItem(context, competitorProduct.getName()));
            binding.competitorProductContainer.addView(textView);
          }
        }
      }
    }
    if (!hasAdded) {
      TextView textView = new TextView(context);
      textView.setText(R.string.dummy_string);
      binding.competitorProductContainer.addView(textView);
    }
  }

  @Override
  public void onResult(Result result) {
    if (result == null) return;
    if (CollectionUtils.isEqual(result.getType(), PrescriptionApprover.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        Boolean approved = (Boolean) result.getData();
        DialogUtils.showMessageDialog(
            context,
            binding.getRoot(),
            R.string.dialog_title_success,
            CollectionUtils.isTrue(approved)
                ? R.string.prescription_approve_successful
                : (CollectionUtils.isFalse(approved))
                    ? R.string.prescription_rejected_successful
                    : R.string.operation_successful);

        refresh();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else if (CollectionUtils.isEqual(result.getType(), PrescriptionDetailsLoader.requestCode)) {
      try {
        if (result.getData() instanceof ErrorResult) throw new Exception();
        PrescriptionDTO prescription = (PrescriptionDTO) result.getData();
        viewModel.setPrescription(prescription);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(PrescriptionViewModel2.class);
    binding.setViewModel(viewModel);
    readArguments();
    setClickListeners();
    observeData();
    refresh();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.prescription_details_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).onFragmentResumed();
  }
}
