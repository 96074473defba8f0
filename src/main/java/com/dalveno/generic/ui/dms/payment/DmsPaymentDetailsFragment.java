/*
 * Shows one payment's details. The payment id from the arguments is fetched with
 * DmsPaymentDetailsTask, and the result is stored in PaymentDetailsViewModel. The view model's
 * observer writes the paying user's name and code into the binding's title. The same onResult also
 * handles approve and reject results, showing a success message and setting the activity-wide
 * SharedFilterViewModel's reset flag, which DmsPaymentListFragment observes in order to reload its
 * list.
 */
package com.dalveno.generic.ui.dms.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.payment.PaymentApprovePresenter;
import app.databinding.FormBinding2;
import app.payment2.PaymentDetailsViewModel;
import app.payment2.SharedFilterViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.dms.PaymentDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Locale;

import payment.DmsPaymentDetailsTask;

public class DmsPaymentDetailsFragment extends Fragment implements ResultListener {

  private FormBinding2 binding;
  private PaymentDetailsViewModel paymentDetailsViewModel;
  private SharedFilterViewModel sharedViewModel;
  private Long paymentId;
  private Context context;

  /**
   * Fills the name_and_code_tv format with the user's name and code. A null user or a null field
   * goes through DialogUtils.valueOrDefault instead of being formatted directly.
   */
  public static String formatUserInfo(Context context, PaymentDto.UserDto user) {
    String name = null;
    String code = null;
    if (user != null) {
      name = user.getName();
      code = user.getCode();
    }
    return String.format(Locale.US, context.getString(R.string.name_and_code_tv),
      DialogUtils.valueOrDefault(context, name), DialogUtils.valueOrDefault(context, code));
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      // A missing ID becomes -1, which is passed to the task as is.
      paymentId = args.getLong("ID", -1L);
    }
  }

  private void setupViews(){

  }

  private void initLoad(){
    fetchPaymentDetails();
  }


    /**
     * The parameter is not used; showUserInfo reads the current value from the view model, which
     * holds the same payment.
     */
    private void onPaymentChanged(PaymentDto payment){
    showUserInfo();
    }

    private void showUserInfo(){
      PaymentDto payment = paymentDetailsViewModel.getPayment().getValue();
      if(payment != null){
        String userInfo = formatUserInfo(context, payment.getUser());
        binding.setTitle(userInfo);
      }
    }

  private void fetchPaymentDetails() {
    new DmsPaymentDetailsTask(context, this).fetchDetails(paymentId);
  }


  private void observePayment() {
    observePaymentData(paymentDetailsViewModel.getPayment());
  }

  private void observePaymentData(LiveData<PaymentDto> paymentLiveData) {
    paymentLiveData.observe(getViewLifecycleOwner(), this::onPaymentChanged);
  }


  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil
      .inflate(inflater, R.layout.dms_payment_details_fragment, container,
        false);

    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    HomeActivity activity = (HomeActivity) requireActivity();
    activity.onFragmentResumed();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // LiveData gives an observer the latest stored value when it is attached. So a payment stored
    // before observePayment runs, even though fetching starts earlier, is still shown.
    super.onActivityCreated(savedInstanceState);
    paymentDetailsViewModel = new ViewModelProvider(this).get(
      PaymentDetailsViewModel.class);
    binding.setModel(paymentDetailsViewModel);
    sharedViewModel = new ViewModelProvider(requireActivity()).get(
      SharedFilterViewModel.class);

    readArguments();
    initLoad();
    setupViews();
    observePayment();
  }

  @Override
  public void onResult(Result result){
    if(result == null){
      return;
    }
    if(CollectionUtils.isEqual(result.getType(),DmsPaymentDetailsTask.requestCode)){
      try{
        if (!(result.getData() instanceof ErrorResult)) {
          PaymentDto payment = (PaymentDto) result.getData();
          paymentDetailsViewModel.setPayment(payment);
        } else {
          throw new Exception();
        }
      }catch(Exception e){
        e.printStackTrace();
      }
    }else if(CollectionUtils.isEqual(result.getType(),PaymentApprovePresenter.requestId)){
      try{
        if(!(result.getData() instanceof ErrorResult)){
          Boolean accepted = (Boolean) result.getData();
          int msg = R.string.operation_successful;
          if(CollectionUtils.isTrue(accepted)){
            msg = R.string.approve_successful;
          }else if(CollectionUtils.isFalse(accepted)){
            msg = R.string.reject_successful;
          }
          if(binding != null){
            DialogUtils.showSuccessDialog(context,binding.getRoot(),R.string.dialog_title_success,msg);
          }
          // Setting reset makes the list screen, which shares this activity-wide view model,
          // reload its payments.
          sharedViewModel.setReset(true);
        }else{
          throw new Exception();
        }
      }catch(Exception e){
        e.printStackTrace();
      }
    }
  }
}
