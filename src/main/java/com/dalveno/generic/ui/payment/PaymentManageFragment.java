/*
 * Drives a payment form that either records a new payment or edits an existing one, chosen by the
 * TYPE argument. The lifecycle callbacks run in a fixed order: onAttach keeps the context,
 * onCreate makes a guid, onCreateView inflates the binding, and onActivityCreated wires the view
 * models, reads arguments, sets the title, attaches observers and starts loading. Loaders and
 * presenters report back through onResult, which pushes lists into FormViewModel; observers then
 * rebuild the market and payment method spinners. Submitting validates the form, builds a
 * PaymentDTO from the view model and sends it to the add or edit presenter, whose reply shows a
 * success dialog.
 */
package com.dalveno.generic.ui.payment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.bankaccount.BankAccountListLoader;
import app.databinding.FormBinding;
import app.distribution.InvoiceRecord;
import app.invoice.filter.MultiSelectDialog;
import app.mapper.ChemistMapper;
import app.model3.CompetitorItem;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.payment.PaymentAddPresenter;
import app.payment.PaymentCreatePresenter;
import payment2.PaymentMethodLoader;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import payment.ui.FormViewModel;
import payment.ui.SharedPaymentViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PaymentManageFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach and used for loaders, presenters, adapters and dialogs, so nothing here may
     * run before attachment.
     */
    private Context context;
    /**
     * Generated once per fragment instance in onCreate and stamped on every PaymentDTO this
     * instance builds, so repeated submits from one screen carry the same guid.
     */
    private String guid;
    /**
     * Scoped to this fragment and holding all form state; the binding reads it directly through
     * setViewModel.
     */
    private FormViewModel viewModel;
    /**
     * Scoped to the activity, so the updated flag set after a successful edit outlives this
     * fragment.
     */
    private SharedPaymentViewModel sharedViewModel;
    private FormBinding binding;

    // Types 0 and 1 create a new payment, type 2 edits an existing one
    private void submitPayment() {
        // Any type other than 0, 1 or 2 makes submit do nothing; a failed validation shows its own
        // message and sends nothing.
        if ((viewModel.getViewMode() == 0) || (viewModel.getViewMode() == 1)) {
            if (validateForm()) submitNewPayment();
        } else {
            if (viewModel.getViewMode() == 2) {
                if (validateForm()) submitEditPayment();
            }
        }
    }

    private void readArguments() {
        Bundle argument = getArguments();
        // Without arguments the view model keeps its default type and no chemist or payment is
        // set.
        if (argument == null) return;
        int type = argument.getInt("TYPE", 0);
        viewModel.setViewMode(type);

        if ((type == 0) || (type == 1)) {
            Long chemistId = null;
            // getLong would return 0 for a missing key, so the key is checked first to keep an
            // absent chemist as null.
            if (argument.containsKey("CHEMIST_ID"))
                chemistId = argument.getLong("CHEMIST_ID");
            viewModel.setChemistId(chemistId);
        } else {
            if (type == 2) {
                // Edit mode expects the existing payment serialized under this key; a missing
                // entry sets a null payment.
                PaymentDTO paymentDTO = (PaymentDTO) argument.getSerializable("PAYMENT_DETAILS_KEY");
                viewModel.populateFromPayment(paymentDTO);
            }
        }
    }

    private void bindClickListeners() {
        binding.btnBankAccount.setOnClickListener(this::onBankAccountClick);
        binding.btnClearBankAccount.setOnClickListener(this::onClearBankAccountClick);
        binding.layoutCollectionDate.dateView.setOnClickListener(this::onDateClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void loadData() {
        fetchMarkets();
        if (viewModel.isViewBankAccount()) {
            loadBankAccounts();
        }
    }

    /**
     * Only the first picked item counts; it is matched by id against the loaded bank account list,
     * and if that list is empty or has no match the current bank account stays as it was.
     */
    private void selectBankAccount(List<CompetitorItem> items, int index) {
        if (CollectionUtils.isNotEmpty(items)) {
            CompetitorItem item = items.get(0);
            if (item != null) {
                List<BankAccountDTO> bankAccountDTOList = viewModel.getBankAccounts().getValue();
                if (CollectionUtils.isNotEmpty(bankAccountDTOList)) {
                    for (BankAccountDTO bankAccountDto : bankAccountDTOList) {
                        if (bankAccountDto == null) continue;
                        if (CollectionUtils.idEquals(item.getId(), bankAccountDto.getId())) {
                            viewModel.setSelectedBankAccount(bankAccountDto);
                            return;
                        }
                    }
                }
            }
        }
    }

    private void onBankAccountClick(View view) {
        showBankAccountPicker();
    }

    private void onClearBankAccountClick(View view) {
        clearBankAccount();
    }

    private void onDateClick(View view) {
        openDatePicker();
    }

    private void onSubmitClick(View view) {
        submitPayment();
    }

    private static void onBankAccountOptions(List<CompetitorItem> items) {
    }

    private static void onBankAccountsLoaded(List<BankAccountDTO> bankAccountDTOS) {
    }

    /**
     * Runs on every chemist id emission, including the value set by readArguments, so choosing a
     * chemist reloads both its details and its markets.
     */
    private void onChemistChanged(Long chemistId) {
        viewModel.loadPaymentDetails(chemistId);
        viewModel.loadMarketList(chemistId);
    }

    private static void onPaymentMethodChanged(PaymentMethodDTO paymentMethodDTO) {
    }

    /**
     * Rebuilds the market spinner each time the market list LiveData emits; a null list becomes an
     * empty one.
     */
    private void populateMarketSpinner(List<InvoiceRecord> marketList) {
        if (marketList == null) {
            marketList = new ArrayList<>();
        }
        // A null placeholder is put at position 0 unless one is already there, so a list emitted
        // again is not given a second placeholder; the incoming list itself is changed. For
        // example [A, B] becomes [null, A, B] and an empty list becomes [null].
        if (marketList.isEmpty() || ((marketList.get(0)) != null)) {
            marketList.add(0, null);
        }
        List<String> displayItems = new ArrayList<>();
        for (InvoiceRecord m : marketList) {
            String value = m == null ? getResources().getString(R.string.common_please_select) :
                    DialogUtils.getDisplayText(context, m.getMarketName());
            displayItems.add(value);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, displayItems);
        binding.layoutMarket.spinner.setAdapter(arrayAdapter);
        int selectedPosition = 0;
        // Restores the current market by looking up its name among the display strings; with no
        // current market the placeholder at 0 stays selected.
        if (viewModel.getSelectedMarket().getValue() != null) {
            selectedPosition = DialogUtils.indexOf(displayItems, viewModel.getSelectedMarket().getValue().getMarketName());
        }
        // When exactly one real market exists the list has size 2, so position 1 is chosen
        // automatically; for [null, A] the spinner shows A instead of the prompt.
        selectedPosition = marketList.size() == 2 ? 1 : selectedPosition;
        binding.layoutMarket.spinner.setSelection(selectedPosition);
        // Spinner positions map one to one onto this list, so picking the placeholder sets the
        // market to null, which validateForm then rejects.
        List<InvoiceRecord> finalMarketList = marketList;
        binding.layoutMarket.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setSelectedMarket(finalMarketList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same scheme as the market spinner: null becomes empty, a null placeholder is prepended once,
     * a single real method is auto-selected, and position maps straight to the list entry.
     */
    private void populatePaymentMethodSpinner(List<PaymentMethodDTO> paymentMethods) {
        if (paymentMethods == null) {
            paymentMethods = new ArrayList<>();
        }
        if (paymentMethods.isEmpty() || (paymentMethods.get(0) != null)) {
            paymentMethods.add(0, null);
        }
        List<String> displayItems = new ArrayList<>();
        for (PaymentMethodDTO o : paymentMethods) {
            String value = o == null ? getResources().getString(R.string.common_please_select) :
                    DialogUtils.getDisplayText(context, o.getName());
            displayItems.add(value);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, displayItems);
        binding.layoutPaymentMethod.spinner.setAdapter(arrayAdapter);
        int selectedPosition = 0;
        if (viewModel.getSelectedPaymentMethod().getValue() != null) {
            selectedPosition = DialogUtils.indexOf(displayItems, viewModel.getSelectedPaymentMethod().getValue().getName());
        }
        selectedPosition = paymentMethods.size() == 2 ? 1 : selectedPosition;
        binding.layoutPaymentMethod.spinner.setSelection(selectedPosition);
        List<PaymentMethodDTO> finalPaymentMethods = paymentMethods;
        binding.layoutPaymentMethod.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                viewModel.setSelectedPaymentMethod(finalPaymentMethods.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Type 0 leaves the toolbar title as it is; only types 1 and 2 set an add or edit title.
     */
    private void updateTitle() {
        if (viewModel.getViewMode() == 1) {
            int title = R.string.navigation_payment_add;
            ((HomeActivity) requireActivity()).setToolbarTitle(title);
        } else if (viewModel.getViewMode() == 2) {
            int title = R.string.navigation_payment_edit;
            ((HomeActivity) requireActivity()).setToolbarTitle(title);
        }
    }

    private void setupToolbar() {
        updateTitle();
    }

    private void loadBankAccounts() {
        new BankAccountListLoader(context, this).loadNextPage();
    }

    /**
     * The add presenter reports back through onResult under its requestId.
     */
    private void submitNewPayment() {
        PaymentDTO paymentDTO = buildPaymentDto();
        new PaymentAddPresenter(context, this).addPayment(paymentDTO);
    }

    /**
     * Edit mode sends through PaymentCreatePresenter; its reply is matched by that presenter's
     * requestId in onResult.
     */
    private void submitEditPayment() {
        PaymentDTO paymentDTO = buildPaymentDto();
        new PaymentCreatePresenter(context, this).createPayment(paymentDTO);
    }

    /**
     * Requests the payment method list; the reply arrives in onResult under
     * PaymentMethodLoader.TAG and fills the payment method spinner.
     */
    private void fetchMarkets() {
        new PaymentMethodLoader(context, this).loadNextPage();
    }

    /**
     * Opens a date picker pre-filled from the given calendar, or today when it is null, and passes
     * the chosen date back with the id of the field that asked.
     */
    private void showDatePickerDialog(int id, Calendar calendar) {
        DatePickerDialog.OnDateSetListener dateSelectedListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // A fresh calendar keeps the current time of day, so only year, month and day come
                // from the picker; both the picker and Calendar count months from zero, so the
                // month passes through unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                onDateSelected(id, calendar);
            }
        };
        if (calendar == null) calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog =
                new DatePickerDialog(context, dateSelectedListener, year, month, day);
        dialog.show();
    }

    /**
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * receive the latest value again when it is recreated.
     */
    private void observeViewModel() {
        observeChemistId(viewModel.getChemistId());
        observeMarkets(viewModel.getMarketList());
        observePaymentMethods(viewModel.getPaymentMethods());
        observePaymentMethod(viewModel.getSelectedPaymentMethod());
        observeBankAccounts(viewModel.getBankAccounts());
        observeBankAccountOptions(viewModel.getBankAccountItems());
    }

    private void observeBankAccountOptions(LiveData<List<CompetitorItem>> liveData) {
        liveData.observe(getViewLifecycleOwner(), PaymentManageFragment::onBankAccountOptions);
    }

    private void observeBankAccounts(LiveData<List<BankAccountDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), PaymentManageFragment::onBankAccountsLoaded);
    }

    private void observeChemistId(LiveData<Long> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onChemistChanged);
    }

    private void observeMarkets(LiveData<List<InvoiceRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::populateMarketSpinner);
    }

    private void observePaymentMethods(LiveData<List<PaymentMethodDTO>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::populatePaymentMethodSpinner);
    }

    private void observePaymentMethod(LiveData<PaymentMethodDTO> liveData) {
        liveData.observe(getViewLifecycleOwner(), PaymentManageFragment::onPaymentMethodChanged);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: chemist with id, market,
     * payment method, bank account when required, then amount.
     */
    private boolean validateForm() {
        int message;
        if ((viewModel.getPaymentData().getValue() == null) || (viewModel.getPaymentData().getValue().getId() == null)) {
            message = R.string.validation_chemist;
        } else if (viewModel.getSelectedMarket().getValue() == null) {
            message = R.string.market_select_warning;
        } else if (viewModel.getSelectedPaymentMethod().getValue() == null) {
            message = R.string.validation_payment_method;
        } else if (CollectionUtils.isTrue(viewModel.getSelectedPaymentMethod().getValue().getBankAccountRequired()) && viewModel.getSelectedBankAccount().getValue() == null) {
            message = R.string.validation_bank_account;
        } else if (CollectionUtils.isEmpty(viewModel.getAmountInput().get())) {
            message = R.string.validation_amount;
        } else {
            return true;
        }
        DialogUtils.showMessage(context, message);
        return false;
    }

    /**
     * Copies the form into a new PaymentDTO; the id comes from the view model, so edits keep the
     * existing payment's id.
     */
    private PaymentDTO buildPaymentDto() {
        PaymentDTO paymentDTO = new PaymentDTO();
        paymentDTO.setId(viewModel.getPaymentId());
        paymentDTO.setGuid(guid);
        paymentDTO.setChemist(ChemistMapper.toDto(viewModel.getPaymentData().getValue()));
        if (viewModel.getSelectedMarket().getValue() != null) {
            // Only the market id is sent, not the whole market record.
            MarketDTO marketDTO = new MarketDTO();
            marketDTO.setId(viewModel.getSelectedMarket().getValue().getMarketId());
            paymentDTO.setMarket(marketDTO);
        }
        paymentDTO.setPaymentMethod(viewModel.getSelectedPaymentMethod().getValue());
        // A bank account picked earlier is dropped if the current payment method does not require
        // one.
        if ((viewModel.getSelectedPaymentMethod().getValue() != null) &&
                CollectionUtils.isTrue(viewModel.getSelectedPaymentMethod().getValue().getBankAccountRequired())) {
            paymentDTO.setBankAccount(viewModel.getSelectedBankAccount().getValue());
        }
        // Collection time and amount are converted here from the view model's calendar and text
        // forms.
        paymentDTO.setCollectionTime(DateUtils.formatDateTime(viewModel.getCollectionTime().getValue()));
        paymentDTO.setAmount(CollectionUtils.parseDouble(viewModel.getAmountInput().get()));
        paymentDTO.setNote(viewModel.getNoteInput().get());
        return paymentDTO;
    }

    /**
     * Lists the bank account items in a dialog hosted by the child fragment manager; the choice
     * returns through selectBankAccount.
     */
    private void showBankAccountPicker() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        MultiSelectDialog dialog = MultiSelectDialog.newInstanceWithMode(viewModel.getBankAccountItems().getValue(), null, true);
        dialog.show(transaction, "bank_account");
        dialog.setCallback(this::selectBankAccount);
    }

    private void clearBankAccount() {
        viewModel.setSelectedBankAccount(null);
    }

    private void openDatePicker() {
        int dateId = binding.layoutCollectionDate.dateView.getId();
        // The field id travels through the picker so onDateSelected can tell which field the date
        // belongs to.
        showDatePickerDialog(dateId, viewModel.getCollectionTime().getValue());
    }

    private void onDateSelected(int id, Calendar calendar) {
        // Dates for any other id are ignored; the collection date field is the only one handled.
        if (id == binding.layoutCollectionDate.dateView.getId()) {
            viewModel.setCollectionTime(DateUtils.withCurrentTime(calendar));
        }
    }

    /**
     * Dispatches each reply by key; an ErrorResult throws so control jumps to the catch, which
     * only logs, leaving the view model unchanged and showing no message.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        try {
            if (CollectionUtils.keyEquals(result.getType(), PaymentMethodLoader.TAG)) {
                if ((result.getData() instanceof ErrorResult)) throw new Exception();
                viewModel.setPaymentMethods((List<PaymentMethodDTO>) result.getData());
            } else if (CollectionUtils.keyEquals(result.getType(), BankAccountListLoader.requestCode)) {
                if ((result.getData() instanceof ErrorResult)) throw new Exception();
                viewModel.setBankAccounts((List<BankAccountDTO>) result.getData());
            } else if (CollectionUtils.keyEquals(result.getType(), PaymentAddPresenter.requestId)) {
                if ((result.getData() instanceof ErrorResult)) throw new Exception();
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } else if (CollectionUtils.keyEquals(result.getType(), PaymentCreatePresenter.requestId)) {
                if ((result.getData() instanceof ErrorResult)) throw new Exception();
                // Only a successful edit flags the shared view model as updated; a successful add
                // just shows its dialog.
                sharedViewModel.setRefreshTrigger(true);
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.edit_successful);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters here: readArguments must set the type before setupToolbar picks a title, and
     * observers are attached before loadData so the replies fill the spinners.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding already exists because onCreateView runs before this callback.
        viewModel = new ViewModelProvider(PaymentManageFragment.this).get(FormViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedPaymentViewModel.class);
        readArguments();
        bindClickListeners();
        setupToolbar();
        observeViewModel();
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Runs after onAttach, so the context passed to generateGuid is already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guid = CollectionUtils.generateGuid(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.payment_manage_fragment, container, false);
        // Lets LiveData bound in the layout update the views as values change.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Refreshes the toolbar each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
