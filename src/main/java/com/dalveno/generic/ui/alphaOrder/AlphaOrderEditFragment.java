/*
 * Runs the screen for creating or editing one order. Data flows from the arguments into an
 * OrderViewModel and back out to the views: readArguments seeds the model from the TYPE argument,
 * and the observers attached in observeViewModel then fill the market and invoice-type spinners,
 * the line-item rows and the general discount rows. Picking products, editing or removing a line,
 * and changing the chemist or the optional campaign all call requestPreview. It sends a request
 * built from the model; onResult stores the reply back on the model, which redraws the lines. A
 * separate OrderPreviewViewModel drives submission through its loading flag, drafts are saved
 * locally as JSON, and for types 1 and 4 a Google API client is connected to request location
 * updates.
 */
package com.dalveno.generic.ui.alphaOrder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.alphaorder.AlphaOrderPreviewDialogFragment;
import app.alphaorder.OrderPreviewViewModel;
import app.alphaorder.OrderViewModel;
import app.campaign.OptionalCampaignTask;
import app.databinding.AlphaOrderEditFragmentBinding;
import app.databinding.AlphaOrderGeneralDiscountListItemBinding;
import app.databinding.AlphaOrderLineItemBinding;
import app.distribution.CustomerProfile;
import app.distribution.DmsOrder;
import app.distribution.InvoiceRecord;
import app.distribution.ItemDiscount;
import app.distribution.ListingRecord;
import app.distribution.SettingRecord;
import app.model.SaleRecord;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.order.presenter.OrderCreatePresenter;
import app.order.presenter.OrderPreviewPresenter;
import app.repository.ProductRepository;
import app.repository.ProductRepository2;
import app.util.FeatureAccess;
import enums.Permission;
import enums.PaymentType;
import app.draft.OrderDraft;
import app.util2.LiveDataUtils;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.AvailableOptionalSpecialCampaignDto;
import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderDetailsDto;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AlphaOrderEditFragment extends Fragment
        implements ResultListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Assigned in onAttach; every dialog, adapter, inflater and presenter in this class is built
     * from it, so none of them can be created before the fragment is attached.
     */
    private Context context;
    /**
     * Inflated in onCreateView; all view access goes through it, so listeners and observers may
     * only run after the view exists.
     */
    private AlphaOrderEditFragmentBinding binding;
    /**
     * Holds the order state that every observer reads and writes; it is obtained in
     * onActivityCreated, before readArguments seeds it and before any listener or observer is
     * attached.
     */
    private OrderViewModel viewModel;
    /**
     * Scoped to this fragment and reset on start and before each preview dialog; a true loading
     * flag starts submission, and its stored preview is required by validateOrder when a preview
     * is needed.
     */
    private OrderPreviewViewModel submitViewModel;
    /**
     * Built in startLocationUpdates and later passed to requestLocationUpdates in onConnected, so
     * onConnected depends on that method having run first.
     */
    private LocationRequest locationRequest;
    /**
     * Rebuilt on each startLocationUpdates call with this fragment as both its connection and
     * failure listener.
     */
    private GoogleApiClient apiClient;
    /**
     * Created only in onConnected once a location permission is granted, so it stays null when
     * neither permission is held; startLocationUpdates and onDestroy remove updates through it.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Created together with locationClient in onConnected, so the two are either both set or both
     * null.
     */
    private LocationCallback locationCallback;
    /**
     * Kept so onDestroyView can unregister the same callback object from the amount input field.
     */
    private Observable.OnPropertyChangedCallback amountCallback;

    /**
     * Navigates to the campaign list with TYPE 1; CHEMIST_ID is added only when the model has an
     * order record, and takes that record's id.
     */
    private void openCampaignList() {
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        if (viewModel.getOrder().getValue() != null) {
            args.putLong(
                    "CHEMIST_ID", viewModel.getOrder().getValue().getId()
            );
        }
        NavController navController =
                Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment);
        navController.navigate(R.id.dest_campaign_list, args);
    }

    public void applyQuantity(CustomerProfile product, Boolean clear, Double deductAmount) {
    }

    /**
     * Maps the TYPE argument (default 0) to how the model is seeded: 0, 1 and 4 carry an optional
     * chemist id, 3 a serialized draft and 2 serialized order details; any other value only sets
     * the selected position. With no arguments nothing is set and the model keeps its own
     * defaults.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        int type = bundle.getInt("TYPE", 0);
        viewModel.setSelectedPosition(type);
        if (
                type == 0 ||
                        type == 1 ||
                        type == 4
        ) {
            // getLong returns a primitive and gives 0 for a missing key, so the containsKey check
            // is what turns a missing id into null; e.g. TYPE 1 without CHEMIST_ID sets a null
            // chemist id instead of 0.
            Long chemistId =
                    bundle.containsKey("CHEMIST_ID")
                            ?
                            (Long)
                                    bundle.getLong("CHEMIST_ID")
                            : null;
            viewModel.setChemistId(chemistId);
        } else if (type == 3) {
            // A missing ORDER key gives null, which is passed on unchanged to applyDraft; the same
            // holds for applyOrderDetails below.
            DmsOrder draft =
                    (DmsOrder)
                            bundle.getSerializable("ORDER");
            viewModel.applyDraft(draft);
        } else if (type == 2) {
            AlphaOrderDetailsDto details =
                    (AlphaOrderDetailsDto)
                            bundle.getSerializable("ORDER");
            viewModel.applyOrderDetails(details);
        }
    }

    /**
     * Tears down any earlier update callback and client before deciding anything, so a repeat call
     * does not leave an earlier client connected or an earlier callback registered.
     */
    private void startLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (apiClient != null) {
            apiClient.disconnect();
        }
        // Every screen type other than 1 and 4 stops here with location torn down and nothing
        // restarted.
        if (viewModel.getSelectedPosition() != 1 &&
                viewModel.getSelectedPosition() != 4
        ) return;
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 10 * 1000 ms asks for an update every 10 seconds, and with the fastest interval set to
        // the same value updates are not delivered more often than that.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(10 * 1000);
        // With no context the client is not rebuilt; an older client, disconnected above, would
        // then be connected again below.
        if (context != null) {
            apiClient =
                    new GoogleApiClient.Builder(context)
                            .addApi(LocationServices.API)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .build();
        }
        // Location work only starts in onConnected, after the client reports that it is connected.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    /**
     * Both add-product buttons open the same product picker, and the sale-type group writes the
     * checked radio into the model's payment option through onSaleTypeChecked.
     */
    private void bindListeners() {
        binding.productSection.addProductButton.setOnClickListener(this::onAddProductButton);
        binding.productSection.addButton.setOnClickListener(this::onAddProductClicked);
        binding.deliveryDateSection.deliveryDateButton.setOnClickListener(this::onDeliveryDateClick);
        binding.saleTypeGroup.setOnCheckedChangeListener(this::onSaleTypeChecked);
        binding.paymentDateButton.setOnClickListener(this::onPaymentDateClick);
        binding.saveDraftButton.setOnClickListener(this::onSaveDraftClick);
        binding.previewRefreshButton.setOnClickListener(this::onPreviewRefreshClick);
        binding.campaignsRefreshButton.setOnClickListener(this::onCampaignsRefreshClick);
    }

    private void onAddProductButton(View v) {
        openProductPicker();
    }

    // ORDER LINES
    private void renderOrderLines(List<SaleRecord> items) {
        // Rebuilds the line rows from scratch on each change and sums each row as unitPrice -
        // total + tax, with every value read through valueOrZero. Null records are skipped but
        // keep their index, so positions and the last-row flag follow the list rather than the
        // drawn rows.
        binding.productSection.lineItemsContainer.removeAllViews();
        // The binding total is only written when the list has items, but the model's subtotal is
        // always set, to 0 for a null or empty list.
        double subtotal = 0;
        if (CollectionUtils.isNotEmpty(items)) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                SaleRecord item = items.get(i);
                if (item == null) continue;
                double unitPrice = CollectionUtils.valueOrZero(item.getUnitPrice(), true);
                double discount = CollectionUtils.valueOrZero(item.getTotal(), false);
                double tax = CollectionUtils.valueOrZero(item.getTax(), false);
                // getTotal is the amount subtracted here; e.g. unit price 120, total 20 and tax 5
                // give a line total of 105, and two such rows give a subtotal of 210.
                double lineTotal = unitPrice - discount + tax;
                subtotal += lineTotal;
                // isLast is true only for the final index, so if that element is null no drawn row
                // gets the last-row flag.
                View row = createLineItemView(i, item, i == size - 1, lineTotal);
                if (row != null) {
                    binding.productSection.lineItemsContainer.addView(row);
                }
            }
            binding.setTotal(subtotal);
        }
        viewModel.setSubtotal(subtotal);
    }

    /**
     * Builds one row from a record, copying values from the record and its customer into the row
     * binding; a null record gives null. Rows with a null or zero quantity get the bonus flag,
     * hide the quantity, and ignore delete and long press.
     */
    private View createLineItemView(
            int position, SaleRecord item, boolean isLast, double lineTotal
    ) {
        if (item == null) return null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated detached from any parent; the caller adds the returned root to its own
        // container.
        AlphaOrderLineItemBinding listItemBinding =
                DataBindingUtil.inflate(
                        inflater, R.layout.alpha_order_list_item_layout,
                        null,
                        false
                );
        if (item.getCustomer() != null) {
            listItemBinding.setUnitName(item.getCustomer().getPhone());
            listItemBinding.setQuantityLabel(item.getCustomer().getCustomerName());
            // A null address shows the qty string in its place.
            String batchNumber = item.getCustomer().getAddress();
            listItemBinding.setSubTotalText(
                    batchNumber == null
                            ? getResources().getString(R.string.common_qty)
                            : batchNumber
            );
        }
        // A line counts as empty when the quantity is null or exactly 0; such rows are drawn as
        // bonus rows and cannot be removed from this row.
        boolean quantityEmpty = item.getQuantity() == null || item.getQuantity() == 0;
        listItemBinding.setHasBonus(quantityEmpty);
        listItemBinding.setShowQuantity(!quantityEmpty);
        listItemBinding.setDiscount(item.getTotal());
        listItemBinding.setTotalPrice(lineTotal);
        listItemBinding.setQuantity(item.getQuantity());
        listItemBinding.setSubTotal(item.getUnitPrice());
        listItemBinding.setUnitPrice(item.getDiscount());
        listItemBinding.setBonus(item.getTax());
        listItemBinding.setQuantityTotal(item.getSubtotal());
        // Every row except the last gets showBonus true.
        listItemBinding.setShowBonus(!isLast);
        // Tapping a row edits this same record object in place, so the new quantity is visible to
        // any list that holds it.
        listItemBinding.rowView.setOnClickListener(v ->
                showLineQuantityDialog(item, listItemBinding.tvTotalPrice)
        );
        // The position is captured when the row is built; the removal itself matches the record
        // object, not the index.
        listItemBinding.deleteView.setOnClickListener(v -> {
            if (!quantityEmpty) confirmRemoveLine(position, item);
        });
        // Returning true consumes the long press even for empty rows, where it does nothing.
        listItemBinding.getRoot().setOnLongClickListener(v -> {
            if (!quantityEmpty) confirmRemoveLine(position, item);
            return true;
        });
        return listItemBinding.getRoot();
    }

    /**
     * Shows a numeric input prefilled with the current quantity as an int, so 2.5 shows as 2. On
     * OK the value is capped at 100000. A result of 0, from blank or unparsable text, leaves the
     * line unchanged. Any other value is written to the record, shown in qtyText and sent for a
     * new preview.
     */
    private void showLineQuantityDialog(@NonNull SaleRecord item, TextView qtyText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Padding values are in pixels, not dp.
        container.setPadding(20, 0, 20, 0);

        final EditText quantityInput = new EditText(context);
        quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (item.getQuantity() != null && item.getQuantity() != 0) {
            quantityInput.setText(String.valueOf(item.getQuantity().intValue()));
        }
        container.addView(quantityInput);
        builder.setView(container);
        builder.setPositiveButton(
                R.string.action_dialog_ok, (dialog, which) -> {
                    int qty = parseQuantity(quantityInput.getText().toString());
                    // The cap is applied before the zero check; e.g. 250000 becomes 100000 and is
                    // then stored.
                    if (qty > 100000) {
                        qty = 100000;
                    }
                    if (qty != 0) {
                        item.setQuantity((double) qty);
                        // The preview is requested for the model's whole chargeable list, not just
                        // the edited line.
                        List<SaleRecord> lines = viewModel.getChargeableLineItems().getValue();
                        qtyText.setText(String.valueOf(qty));
                        requestPreview(lines);
                    }
                }
        );
        builder.setNegativeButton(R.string.action_dialog_cancel, null);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Focus and keyboard setup only run when the dialog has a window; clearing both flags lets
        // the EditText take focus and the soft keyboard open when the dialog shows.
        if (
                window != null
        ) {
            quantityInput.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(
                    WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
        dialog.show();
    }

    /**
     * Returns 0 for null, blank or unparsable text, so callers treat 0 as "no value". The text is
     * parsed untrimmed, so " 5" throws and also gives 0, as does a number outside int range.
     */
    private int parseQuantity(String value) {
        if (value != null && value.trim().length() > 0) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * The confirm text is the customer's phone. Removal is of the record the row was built from,
     * followed by a redraw, a new preview and cleared campaign selections. Any
     * exception is printed and the line stays.
     */
    private void confirmRemoveLine(int position, @NonNull SaleRecord item) {
        try {
            DialogUtils.showConfirmDialog(
                    context,
                    item.getCustomer().getPhone(),
                    (dialog, which) -> {
                        // List.remove(Object) matches by the record's equals and leaves the list
                        // unchanged when the record is absent; the redraw and preview below still
                        // run.
                        if (viewModel.getChargeableLineItems().getValue() != null) {
                            viewModel.getChargeableLineItems().getValue().remove(item);
                        }
                        renderOrderLines(viewModel.getChargeableLineItems().getValue());
                        requestPreview(viewModel.getChargeableLineItems().getValue());
                        resetSelections();
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // END OF ORDER LINES

    private void bindProductSuggestions(List<String> items) {
        // Each bind makes a new adapter and a new item listener over the latest labels.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        context, android.R.layout.simple_spinner_dropdown_item,
                        items
                );
        binding.productSection.productSearch.setAdapter(adapter);
        binding.productSection.productSearch.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The search text is cleared first, so the field is empty whether or not the
                // lookup below succeeds.
                binding.productSection.productSearch.setText("");
                String name = adapter.getItem(position);
                if (name != null) {
                    // The code is the text after the last "-"; e.g. "Item-A12" gives index 4 and
                    // "A12", and a label without "-" gives index -1 and keeps the whole text.
                    int index = name.lastIndexOf("-");
                    String code = name.substring((index + 1));
                    String extractedCode = CollectionUtils.extractCode(code);
                    // The lookup is observed once against this fragment as lifecycle owner, and
                    // its result opens the quantity dialog; any exception while handling the pick
                    // is swallowed, so nothing opens.
                    LiveDataUtils.observeOnce(ProductRepository
                            .getInstance(
                                    ((DalveNoApplication) this.requireActivity().getApplication())
                                            .getDatabase()
                            )
                            .findByName(extractedCode), this, this::showQuantityDialog);
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Same numeric input as the line editor but starting empty; on OK the parsed value, 0 for
     * blank or bad text and with no cap, goes to applyQuantity with clear set to true.
     */
    private void showQuantityDialog(@NonNull CustomerProfile product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_quantity);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(20, 0, 20, 0);

        final EditText quantityInput = new EditText(context);
        quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        container.addView(quantityInput);
        builder.setView(container);
        builder.setPositiveButton(
                R.string.action_dialog_ok, (dialog, which) -> {
                    Double qty = (double) parseQuantity(quantityInput.getText().toString());
                    applyQuantity(product, true, qty);
                }
        );
        builder.setNegativeButton(R.string.action_dialog_cancel, null);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (
                window != null
        ) {
            quantityInput.requestFocus();
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(
                    WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
        dialog.show();
    }

    /**
     * Fills the market spinner with a placeholder at index 0 and the markets after it, ids and
     * labels in the same order. The initial selection is the stored market's position, forced to 1
     * when exactly one market exists. Each later pick stores markets.get(position), so picking the
     * placeholder stores null.
     */
    private void bindChemistSpinner(List<InvoiceRecord> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Adds the null placeholder unless one already leads the list, so binding the same list
        // again does not add a second; the list passed in is changed in place.
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<Long> ids = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (InvoiceRecord item : list) {
            if (item == null) {
                ids.add(null);
                labels.add(getResources().getString(R.string.common_please_select));
            } else {
                ids.add(item.getMarketId());
                labels.add(DialogUtils.formatLabel(context, item.getMarketName()));
            }
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        context, android.R.layout.simple_spinner_dropdown_item,
                        labels
                );
        binding.chemistSection.spinner.setAdapter(adapter);
        int index = 0;
        if (viewModel.getMarket().getValue() != null) {
            // indexOfId maps the stored market's id to a spinner position among the ids built
            // above.
            index = DialogUtils.indexOfId(ids, viewModel.getMarket().getValue().getMarketId());
        }
        // A separate reference is needed because list is reassigned above and so cannot be
        // captured by the listener.
        List<InvoiceRecord> markets = list;
        // Size 2 means placeholder plus one market: that market is stored and selected without any
        // user choice.
        if (list.size() == 2) {
            viewModel.setMarket(list.get(1));
            index = 1;
        }
        binding.chemistSection.spinner.setSelection(index);
        // The touch listener only marks that the user touched the spinner; it returns false so the
        // spinner still handles the touch.
        binding.chemistSection.spinner
                .setOnTouchListener((v, event) -> onChemistSpinnerTouch(v, event));
        binding.chemistSection.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // updateCanSubmit only runs once the spinner has been touched, so the
                        // setSelection call above does not trigger it; the flag is not reset, so
                        // every later selection calls it.
                        if (chemistTouched) {
                            viewModel.updateCanSubmit();
                        }
                        // Position 0 is the placeholder: the line lists are cleared before the
                        // null market is stored.
                        if (position == 0) {
                            viewModel.clearLineItems();
                            viewModel.setChargeableLineItems(null);
                        }
                        viewModel.setMarket(markets.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
    }

    /**
     * Set on the first ACTION_DOWN on the market spinner and not cleared anywhere in this class.
     */
    boolean chemistTouched = false;

    private boolean onChemistSpinnerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            chemistTouched = true;
        }
        v.performClick();
        return false;
    }

    /**
     * Red marks a missing or past delivery date and gray any other; it runs again on every
     * delivery date change.
     */
    private void updateDeliveryDateColor(Calendar date) {
        int color =
                date == null || DateUtils.isPast(date)
                        ? R.color.colorRed
                        : R.color.colorTextGray;

        binding.deliveryDateSection.deliveryDateText.setTextColor(
                ContextCompat.getColor(context, color)
        );
    }

    /**
     * Uses the same placeholder scheme as the market spinner, but matches the stored option by
     * label instead of id. With one real option, index 1 is forced, but the option is only stored
     * through the selection listener, not directly as for markets.
     */
    private void bindInvoiceTypeSpinner(List<SettingRecord> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty() || list.get(0) != null) {
            list.add(0, null);
        }
        List<String> labels = new ArrayList<>();
        for (SettingRecord item : list) {
            if (item == null) {
                labels.add(getResources().getString(R.string.common_please_select));
            } else {
                labels.add(DialogUtils.formatLabel(context, item.getLabel()));
            }
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        context, android.R.layout.simple_spinner_dropdown_item,
                        labels
                );
        binding.invoiceTypeSection.spinner.setAdapter(adapter);
        int index = 0;
        if (viewModel.getInvoiceType().getValue() != null) {
            index =
                    DialogUtils.indexOfLabel(
                            labels,
                            viewModel.getInvoiceType().getValue().getLabel()
                    );
        }
        List<SettingRecord> options = list;
        // Only the index is forced here; the spinner's selection callback is what stores the
        // option.
        if (list.size() == 2) {
            index = 1;
        }
        binding.invoiceTypeSection.spinner.setSelection(index);
        binding.invoiceTypeSection.spinner
                .setOnTouchListener((v, event) -> onInvoiceTypeSpinnerTouch(v, event));
        binding.invoiceTypeSection.spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The option is stored on every selection, including ones set in code;
                        // updateCanSubmit runs only after a touch, and clearing the flag right
                        // after means the next selection set in code is not counted.
                        viewModel.setInvoiceType(options.get(position));
                        if (invoiceTypeTouched) viewModel.updateCanSubmit();
                        invoiceTypeTouched = false;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
    }

    /**
     * Set on ACTION_DOWN on the invoice-type spinner and cleared after the next selection is
     * handled.
     */
    boolean invoiceTypeTouched = false;

    private boolean onInvoiceTypeSpinnerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            invoiceTypeTouched = true;
            // Touching this spinner also clears the note, before any new option is chosen.
            viewModel.setNote(null);
        }
        v.performClick();
        return false;
    }

    // VIEW MODEL
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order of these calls matters: the view model must exist before readArguments seeds
        // it, and startLocationUpdates reads the selected position that readArguments set.
        // Listeners and observers are attached last, after seeding, and the title depends on the
        // same position.
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        binding.setViewModel(viewModel);
        submitViewModel = new ViewModelProvider(this).get(OrderPreviewViewModel.class);
        submitViewModel.reset();
        readArguments();
        startLocationUpdates();
        bindListeners();
        observeViewModel();
        refreshTitle();
    }

    /**
     * Every LiveData observer here uses the view lifecycle owner, so all of them detach with the
     * view; the amount input is a plain observable field and is handled by hand instead.
     */
    private void observeViewModel() {
        observeChemistId(viewModel.getChemistId());
        observeChemists(viewModel.getMarkets());
        observeMarket(viewModel.getMarket());
        observeToggle(viewModel.getHasAdjustments());
        observeProducts(viewModel.getProducts());
        observeCampaigns(viewModel.getProductPrices());
        observeChemistMap(viewModel.getProductPriceMap());
        observeOrderLines(viewModel.getChargeableLineItems());
        observeProductSuggestions(viewModel.getProductLabels());
        observeTotalChanges(viewModel.getAmountInput());
        observeCampaignGroups(viewModel.getCampaignGroups());
        observePreview(viewModel.getOrderPreview());
        observeSaleType(viewModel.getPaymentOption());
        observeSubmitRequest(submitViewModel.getLoading());
        observeOrderLinesChange(viewModel.getBonusLineItems());
        observeChemist(viewModel.getOrder());
        observeInvoiceTypes(viewModel.getCustomers());
        observeInvoiceType(viewModel.getInvoiceType());
        observeDeliveryDate(viewModel.getDeliveryDate());
        observeCampaignsRequest(viewModel.getCanSubmit());
        observeSelectedCampaign(viewModel.getOptionalCampaign());
        observeTotal(viewModel.getTotalAmount());
    }

    /**
     * When the flag turns true, campaigns are fetched and the flag is set back to false at once,
     * so each true value leads to one fetch.
     */
    private void observeCampaignsRequest(LiveData<Boolean> request) {
        request.observe(
                getViewLifecycleOwner(), canRequest -> {
                    if (canRequest) {
                        fetchCampaigns();
                        viewModel.setCanSubmit(false);
                    }
                }
        );
    }

    /**
     * Clears the campaign groups, campaigns and offers held by the model; it runs after a line
     * removal and on any amount input change.
     */
    private void resetSelections() {
        viewModel.setCampaignGroups(null);
        viewModel.setCampaigns(null);
        viewModel.setOffers(null);
    }

    private void onAddProductClicked(View view) {
        openProductPicker();
    }

    /**
     * The binding total follows the model's total amount, and renderOrderLines also writes the
     * binding total directly, so whichever runs last is what is shown.
     */
    private void observeTotal(LiveData<Double> total) {
        total.observe(
                getViewLifecycleOwner(), aDouble -> {
                    updateTotal(aDouble);
                }
        );
    }

    private void updateTotal(Double total) {
        binding.setTotal(total);
    }

    private void observeSelectedCampaign(LiveData<AvailableOptionalSpecialCampaignDto> selectedCampaign) {
        selectedCampaign.observe(
                getViewLifecycleOwner(), optionalSpecialCampaignDto -> {
                    onCampaignChanged(optionalSpecialCampaignDto);
                }
        );
    }

    /**
     * Any change of the optional campaign, including a change to null, asks for a new preview with
     * the current chargeable lines.
     */
    private void onCampaignChanged(AvailableOptionalSpecialCampaignDto optionalSpecialCampaignDto) {
        requestPreview(viewModel.getChargeableLineItems().getValue());
    }

    /**
     * Only asks for campaigns when canPreview holds, which guarantees that the chemist id and the
     * invoice type with its parent id passed here are non-null; the reply arrives in onResult
     * under OptionalCampaignTask.taskId.
     */
    private void fetchCampaigns() {
        boolean canPreview = canPreview();
        if (canPreview) {
            new OptionalCampaignTask(context, this).fetchCampaigns(
                    viewModel.getChemistId().getValue(),
                    viewModel.getInvoiceType().getValue().getParentId()
            );
        }
    }

    private void observeChemists(LiveData<List<InvoiceRecord>> list) {
        list.observe(getViewLifecycleOwner(), this::bindChemistSpinner);
    }

    private void observeMarket(LiveData<InvoiceRecord> market) {
        market.observe(getViewLifecycleOwner(), this::onMarketChanged);
    }

    /**
     * The market value is not used; any change, including to null, reloads the price list.
     */
    private void onMarketChanged(InvoiceRecord market) {
        viewModel.loadPriceList();
    }

    /**
     * Each adjustments flag value is passed straight to loadProducts.
     */
    private void observeToggle(LiveData<Boolean> toggle) {
        toggle.observe(getViewLifecycleOwner(), viewModel::loadProducts);
    }

    /**
     * Each chemist id value, including null, is passed straight to loadOrderDetails.
     */
    private void observeChemistId(LiveData<Long> chemistId) {
        chemistId.observe(getViewLifecycleOwner(), viewModel::loadOrderDetails);
    }

    private void observeProducts(LiveData<List<CustomerProfile>> products) {
        products.observe(getViewLifecycleOwner(), viewModel::updateProductLabels);
    }

    private void observeOrderLines(LiveData<List<SaleRecord>> items) {
        items.observe(getViewLifecycleOwner(), this::onOrderLinesChanged);
    }

    private void onOrderLinesChanged(List<SaleRecord> saleRecords) {
        renderOrderLines(saleRecords);
    }

    private void observeProductSuggestions(LiveData<List<String>> labels) {
        labels.observe(getViewLifecycleOwner(), this::bindProductSuggestions);
    }

    /**
     * The values are not used; the observation only keeps this LiveData observed while the view
     * exists.
     */
    private void observeCampaigns(LiveData<List<ItemDiscount>> campaigns) {
        campaigns.observe(getViewLifecycleOwner(), AlphaOrderEditFragment::ignoreCampaigns);
    }

    private static void ignoreCampaigns(List<ItemDiscount> itemDiscounts) {
        // Ignore
    }

    private void observeChemistMap(LiveData<Map<Long, ItemDiscount>> map) {
        map.observe(getViewLifecycleOwner(), this::ignoreChemistMap);
    }

    private void ignoreChemistMap(Map<Long, ItemDiscount> longItemDiscountMap) {
        // Ignore
    }

    /**
     * An ObservableField is not tied to a lifecycle, so the callback is removed by hand in
     * onDestroyView. Any change of the amount input clears the campaign selections.
     */
    private void observeTotalChanges(ObservableField<Double> input) {
        // No check is made on the property id or the new value before clearing selections.
        amountCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                resetSelections();
                onAmountChanged();
            }
        };
        input.addOnPropertyChangedCallback(amountCallback);
    }

    private void onAmountChanged() {
    }

    private void observeCampaignGroups(LiveData<List<List<CampaignDTO>>> list) {
        list.observe(getViewLifecycleOwner(), AlphaOrderEditFragment::ignoreCampaignGroups);
    }

    private static void ignoreCampaignGroups(List<List<CampaignDTO>> lists) {
        // Ignore
    }

    /**
     * Clears the model's line items first, then either sends a preview request built from items,
     * whose reply is handled in onResult, or, when canSubmit fails, sets the preview to null so
     * the preview observer keeps the lines and clears the discount rows.
     */
    private void requestPreview(List<SaleRecord> items) {
        viewModel.clearLineItems();
        if (canSubmit()) {
            new OrderPreviewPresenter(context, this).previewOrder(buildPreviewRequest(items));
        } else {
            viewModel.setOrderPreview(null);
        }
    }

    // ORDER CHEMIST STEP
    private boolean canPreview() {
        // Gates the campaign fetch: the model must allow optional campaigns, and a market, an
        // invoice type with a parent id and a chemist id must all be set.
        if (!viewModel.isOptionalCampaignSelectable()) {
            return false;
        }

        if (viewModel.getMarket().getValue() == null) {
            return false;
        }
        if (viewModel.getInvoiceType().getValue() == null || viewModel.getInvoiceType().getValue().getParentId() == null) {
            return false;
        }
        return viewModel.getChemistId().getValue() != null;
    }

    private boolean canSubmit() {
        // Gates preview requests: it needs an order record, a market, an invoice type when that
        // field is visible, a payment option and at least one chargeable line. Unlike
        // validateOrder it shows no message and does not look at the delivery date.
        if (viewModel.getOrder().getValue() == null) {
            return false;
        }
        if (viewModel.getMarket().getValue() == null) {
            return false;
        }
        if (viewModel.isInvoiceTypeVisible() && viewModel.getInvoiceType().getValue() == null) {
            return false;
        }
        if (viewModel.getPaymentOption().getValue() == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(viewModel.getChargeableLineItems().getValue());
    }

    private void observeChemist(LiveData<ListingRecord> chemist) {
        chemist.observe(getViewLifecycleOwner(), this::onChemistChanged);
    }

    /**
     * The chemist value is not used; each change asks for a preview with the current chargeable
     * lines.
     */
    private void onChemistChanged(ListingRecord chemist) {
        requestPreview(viewModel.getChargeableLineItems().getValue());
    }

    private void observeInvoiceType(LiveData<SettingRecord> invoiceType) {
        invoiceType.observe(getViewLifecycleOwner(), this::onInvoiceTypeChanged);
    }

    /**
     * A null type is ignored. Otherwise the payment choice is cleared, and cash/credit is enabled
     * only when getVisible and getArchived are both true. With only getVisible true the payment is
     * forced to CASH, with only getArchived true to CREDIT, and with neither it stays cleared.
     */
    private void onInvoiceTypeChanged(SettingRecord settingRecord) {
        if (settingRecord == null) return;
        clearSaleTypeIfNeeded(); // Reset selected payment type
        // Calculate enable or disable payment combo
        boolean enable = CollectionUtils.isTrue(settingRecord.getVisible())
                && CollectionUtils.isTrue(settingRecord.getArchived());
        viewModel.setCashCreditEnabled(enable);
        if (!enable) {
            if (CollectionUtils.isTrue(settingRecord.getVisible())) {
                viewModel.setPaymentOption(PaymentType.CASH.getName());
            } else if (CollectionUtils.isTrue(settingRecord.getArchived())) {
                viewModel.setPaymentOption(PaymentType.CREDIT.getName());
            }
        }
    }

    /**
     * Only acts when a payment option is present, and then clears the model value and all radio
     * state so the group shows nothing checked.
     */
    private void clearSaleTypeIfNeeded() {
        if (CollectionUtils.isPresent(viewModel.getPaymentOption().getValue())) {
            viewModel.setPaymentOption(null);
            binding.saleTypeGroup.clearCheck();
            binding.cashRadio.setChecked(false);
            binding.creditRadio.setChecked(false);
        }
    }

    private void observeInvoiceTypes(LiveData<List<SettingRecord>> list) {
        list.observe(getViewLifecycleOwner(), this::bindInvoiceTypeSpinner);
    }

    private void observeDeliveryDate(LiveData<Calendar> date) {
        date.observe(getViewLifecycleOwner(), this::updateDeliveryDateColor);
    }

    /**
     * Returns true when the check fails, after showing the market message, which is the reverse of
     * validateOrder's result.
     */
    private boolean validateMarket() {
        if (viewModel.getMarket().getValue() == null) {
            DialogUtils.showValidationError(context, R.string.order_validation_market);
            return true;
        }
        return false;
    }

    private void onDeliveryDateClick(View view) {
        showDatePicker(view.getId(), viewModel.getDeliveryDate().getValue());
    }

    private void onPaymentDateClick(View view) {
        showDatePicker(view.getId(), viewModel.getCollectionDate().getValue());
    }

    /**
     * One picker serves both date buttons: the button id is passed through to onDateChosen, which
     * decides which model date to set. The dialog opens on the current value, or on today when
     * there is none, and cannot go back before today.
     */
    private void showDatePicker(int identifier, Calendar current) {
        DatePickerDialog.OnDateSetListener listener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Starts from the current moment, so the chosen date keeps the current
                        // time of day; only year, month and day are replaced.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        onDateChosen(identifier, calendar);
                    }
                };
        if (current == null) {
            current = Calendar.getInstance();
        }
        DatePickerDialog dialog =
                new DatePickerDialog(
                        context, listener, current.get(Calendar.YEAR),
                        current.get(Calendar.MONTH),
                        current.get(Calendar.DAY_OF_MONTH)
                );
        Calendar today = Calendar.getInstance();
        // The minimum is the current instant, so today stays selectable while earlier days are
        // disabled.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        dialog.show();
    }

    private void onDateChosen(int identifier, Calendar date) {
        // An id matching neither button sets nothing.
        if (identifier == binding.deliveryDateSection.deliveryDateButton.getId()) {
            viewModel.setDeliveryDate(date);
        } else if (identifier == binding.paymentDateButton.getId()) {
            viewModel.setCollectionDate(date);
        }
    }

    private void observePreview(LiveData<AlphaOrderPreviewDto> orderPreview) {
        orderPreview.observe(getViewLifecycleOwner(), this::onPreviewLoaded);
    }

    /**
     * A non-null preview is split by the model into line items, which are stored as the chargeable
     * lines; a null preview leaves the lines as they are. The general discount rows are rebuilt in
     * both cases.
     */
    private void onPreviewLoaded(AlphaOrderPreviewDto orderPreviewDto) {
        if (orderPreviewDto != null) {
            List<SaleRecord> items = viewModel.splitLineItems(orderPreviewDto);
            viewModel.setChargeableLineItems(items);
        }

        renderGeneralDiscounts(orderPreviewDto);
    }

    /**
     * Rebuilds one row per non-null general discount, and sets the title only when the name is
     * non-null; a null preview or discount list leaves the container empty.
     */
    private void renderGeneralDiscounts(AlphaOrderPreviewDto orderPreviewDto) {
        binding.productSection.discountsContainer.removeAllViews();
        if (orderPreviewDto != null && orderPreviewDto.getGeneralDiscounts() != null) {
            for (AlphaOrderPreviewDto.Campaign campaign : orderPreviewDto.getGeneralDiscounts()) {
                if (campaign != null) {
                    AlphaOrderGeneralDiscountListItemBinding itemBinding =
                            DataBindingUtil.inflate(
                                    LayoutInflater.from(context),
                                    R.layout.alpha_order_general_discount_list_item, null,
                                    false
                            );
                    if (campaign.getName() != null) {
                        itemBinding.setTitle(campaign.getName());
                    }
                    itemBinding.setAmount(campaign.getDiscount());
                    binding.productSection.discountsContainer.addView(itemBinding.getRoot());
                }
            }
        }
    }

    private void observeOrderLinesChange(LiveData<List<SaleRecord>> items) {
        items.observe(getViewLifecycleOwner(), this::renderPreviewLines);
    }

    /**
     * Draws the bonus line list in its own container and sums only each row's tax into the
     * adjustment amount, passing that tax as the row's shown total; e.g. taxes 2.5 and 1.5 give an
     * adjustment of 4.0.
     */
    private void renderPreviewLines(List<SaleRecord> saleRecords) {
        binding.productSection.itemsContainer.removeAllViews();
        double adjustment = 0;
        if (CollectionUtils.isNotEmpty(saleRecords)) {
            int size = saleRecords.size();
            for (int i = 0; i < size; i++) {
                SaleRecord item = saleRecords.get(i);
                if (item == null) continue;
                double tax = CollectionUtils.valueOrZero(item.getTax(), false);
                adjustment += tax;
                View row = createLineItemView(i, item, i == size - 1, tax);
                if (row != null) {
                    binding.productSection.itemsContainer.addView(row);
                }
            }
        }
        viewModel.setAdjustmentAmount(adjustment);
    }

    /**
     * Copies the order id, chemist id, sale type, invoice type parent id, market id, formatted
     * delivery date and at most one optional campaign id into the request; values the model does
     * not hold are left unset.
     */
    private OrderPreviewRequest buildPreviewRequest(List<SaleRecord> saleRecords) {
        OrderPreviewRequest request = new OrderPreviewRequest();
        request.setId(viewModel.getOrderId());
        ListingRecord chemist = viewModel.getOrder().getValue();
        if (chemist != null) {
            request.setChemistId(chemist.getId());
        }
        request.setSaleType(viewModel.getPaymentOption().getValue());
        if (viewModel.getInvoiceType().getValue() != null) {
            request.setInvoiceTypeId(viewModel.getInvoiceType().getValue().getParentId());
        }
        if (viewModel.getMarket().getValue() != null) {
            request.setMarketId(viewModel.getMarket().getValue().getMarketId());
        }
        request.setLineItems(buildPreviewLineItems(saleRecords));
        Calendar delivery = viewModel.getDeliveryDate().getValue();
        if (delivery != null) {
            request.setDeliveryDate(DateUtils.formatDate(delivery));
        }
        // A selected campaign without an id, such as the "None" entry added in showCampaignPicker,
        // sends no campaign ids.
        if (viewModel.getOptionalCampaign().getValue() != null &&
                viewModel.getOptionalCampaign().getValue().getCampaignId() != null
        ) {
            request.setOptionalCampaignIds(
                    Collections.singletonList(viewModel.getOptionalCampaign().getValue().getCampaignId())
            );
        }
        return request;
    }

    /**
     * Returns null for a null or empty list, and skips null records and records with a null or
     * zero quantity; e.g. quantities 3, 0 and null give one line item. A record with no customer
     * is still sent, with no product id.
     */
    private List<OrderPreviewRequest.LineItem> buildPreviewLineItems(List<SaleRecord> saleRecords) {
        if (!CollectionUtils.isNotEmpty(saleRecords)) return null;
        List<OrderPreviewRequest.LineItem> lineItems = new ArrayList<>();
        for (SaleRecord item : saleRecords) {
            if (item == null) continue;
            CustomerProfile customer = item.getCustomer();
            OrderPreviewRequest.LineItem line = new OrderPreviewRequest.LineItem();
            if (item.getQuantity() == null || item.getQuantity() == 0) continue;
            line.setId(item.getId());
            if (customer != null) {
                line.setProductId(customer.getCustomerId());
            }
            line.setQuantity(item.getQuantity());
            lineItems.add(line);
        }
        return lineItems;
    }

    // INITIALIZATION STEP
    private void refreshTitle() {
        updateActionBarTitle();
    }

    /**
     * TYPE 2, opened with order details, shows the edit title; every other type shows the add
     * title.
     */
    private void updateActionBarTitle() {
        HomeActivity activity = ((HomeActivity) requireActivity());
        if (viewModel.getSelectedPosition() == 2) {
            activity.setToolbarTitle(R.string.navigation_order_edit);
        } else {
            activity.setToolbarTitle(R.string.navigation_order_add);
        }
    }

    private void observeSaleType(LiveData<String> saleType) {
        saleType.observe(getViewLifecycleOwner(), this::onSaleTypeChanged);
    }

    private void onSaleTypeChanged(String option) {
        selectSaleType(option);
    }

    /**
     * Checks the radio matching the option; a null or unknown option changes nothing, so clearing
     * the radios is done separately in clearSaleTypeIfNeeded.
     */
    private void selectSaleType(String option) {
        RadioButton target = null;
        if (CollectionUtils.isSameValue(option, PaymentType.CASH.getName())) {
            target = binding.cashRadio;
        } else if (CollectionUtils.isSameValue(option, PaymentType.CREDIT.getName())) {
            target = binding.creditRadio;
        }
        if (target != null) {
            // Setting an already checked radio fires no change, which ends the round trip between
            // this method, onSaleTypeChecked and the payment option observer.
            target.setChecked(true);
        }
    }

    /**
     * Writes the model only for a radio that is now checked; the -1 id passed when the group is
     * cleared matches neither branch and leaves the option as it is.
     */
    private void onSaleTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == binding.cashRadio.getId() && binding.cashRadio.isChecked()) {
            viewModel.setPaymentOption(PaymentType.CASH.getName());
        } else if (checkedId == binding.creditRadio.getId() && binding.creditRadio.isChecked()) {
            viewModel.setPaymentOption(PaymentType.CREDIT.getName());
        }
    }

    // MENU
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.order_add_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The campaign item is hidden when VIEW_CAMPAIGN access is not enabled; otherwise the
        // visibility from the menu resource stands.
        if (!FeatureAccess.isEnabled(context, Permission.VIEW_CAMPAIGN)) {
            MenuItem item = menu.findItem(R.id.action_campaign);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Other items return false without calling super.
        if (item.getItemId() == R.id.action_campaign) {
            openCampaignList();
            return true;
        }
        return false;
    }

    /**
     * Requires a market and then a payment option, each with its own message, before showing the
     * product dialog with the market id, products and current chargeable lines. Confirmed items
     * become new records priced by the model, are stored as the chargeable lines and are sent for
     * a preview.
     */
    private void openProductPicker() {
        if (validateMarket()) return;
        if (viewModel.getPaymentOption().getValue() == null) {
            DialogUtils.showValidationError(context, R.string.order_add_validation_payment_type);
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        AlphaOrderProductDialog dialog =
                AlphaOrderProductDialog.newInstance(
                        viewModel.getMarket().getValue() != null
                                ? viewModel.getMarket().getValue().getMarketId()
                                : null,
                        viewModel.getProducts().getValue(),
                        viewModel.getChargeableLineItems().getValue(), 1
                );
        dialog.show(ft, "product");
        dialog.setListener(
                new AlphaOrderProductDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(List<SaleRecord> items) {
                        // A null or empty confirmation gives an empty list, so the stored
                        // chargeable lines become empty before the preview request.
                        List<SaleRecord> saleRecords = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(items)) {
                            for (SaleRecord item : items) {
                                if (item == null) continue;
                                // Update price for item
                                SaleRecord record =
                                        new SaleRecord(
                                                item.getId(), item.isActive(), item.getCustomer(),
                                                item.getQuantity(),
                                                viewModel.getPriceForLineItem(item)
                                        );
                                saleRecords.add(record);
                            }
                        }
                        viewModel.setChargeableLineItems(saleRecords);
                        requestPreview(saleRecords);
                    }
                }
        );
    }

    private void validateAndSubmit() {
        // Submits only when every check passes, including a stored preview.
        if (validateOrder(true)) {
            submitOrder();
        }
    }

    private void submitOrder() {
        OrderRequest request = buildOrderRequest();
        // The outcome comes back in onResult under OrderCreatePresenter.requestCode.
        new OrderCreatePresenter(context, this).submitOrder(request);
    }

    /**
     * Builds the same header fields as buildPreviewRequest. For the lines, records with a null
     * customer are dropped while null or zero quantities are kept, and a null or empty list leaves
     * the line items unset.
     */
    private OrderRequest buildOrderRequest() {
        OrderRequest request = new OrderRequest();
        request.setId(viewModel.getOrderId());
        ListingRecord chemist = viewModel.getOrder().getValue();
        if (chemist != null) {
            request.setChemistId(chemist.getId());
        }
        request.setSaleType(viewModel.getPaymentOption().getValue());
        if (viewModel.getInvoiceType().getValue() != null) {
            request.setInvoiceTypeId(viewModel.getInvoiceType().getValue().getParentId());
        }
        if (viewModel.getMarket().getValue() != null) {
            request.setMarketId(viewModel.getMarket().getValue().getMarketId());
        }
        Calendar delivery = viewModel.getDeliveryDate().getValue();
        if (delivery != null) {
            request.setDeliveryDate(DateUtils.formatDate(delivery));
        }
        if (viewModel.getOptionalCampaign().getValue() != null &&
                viewModel.getOptionalCampaign().getValue().getCampaignId() != null
        ) {
            request.setOptionalCampaignIds(
                    Collections.singletonList(viewModel.getOptionalCampaign().getValue().getCampaignId())
            );
        }
        List<SaleRecord> items = viewModel.getChargeableLineItems().getValue();
        if (CollectionUtils.isNotEmpty(items)) {
            List<OrderRequest.LineItem> lineItems = new ArrayList<>();
            for (SaleRecord item : items) {
                if (item == null) continue;
                CustomerProfile customer = item.getCustomer();
                if (customer != null) {
                    OrderRequest.LineItem row = new OrderRequest.LineItem();
                    row.setId(item.getId());
                    row.setProductId(customer.getCustomerId());
                    row.setQuantity(item.getQuantity());
                    lineItems.add(row);
                }
            }
            request.setLineItems(lineItems);
        }
        return request;
    }

    private void onCampaignsRefreshClick(View view) {
        refreshCampaigns();
    }

    private void refreshCampaigns() {
        fetchCampaigns();
    }

    private void onPreviewRefreshClick(View view) {
        refreshPreview();
    }

    private void refreshPreview() {
        // Resetting first means a preview stored by an earlier dialog does not count for the next
        // submission.
        submitViewModel.reset();
        if (validateOrder(false)) {
            showPreviewDialog();
        }
    }

    /**
     * Checks fields in a fixed order and shows only the first failure's message: chemist, market
     * (with its own message), invoice type when visible, payment option, a delivery date not in
     * the past, at least one chargeable line, and then, when requirePreview is set, a preview
     * stored in submitViewModel. Returns true only when every check passes.
     */
    private boolean validateOrder(boolean requirePreview) {
        boolean isValid = false;
        int errorMessage = 0;
        if (viewModel.getOrder().getValue() == null) {
            errorMessage = R.string.order_validation_chemist;
        } else if (validateMarket()) {
            // validateMarket() already showed its own message
            return false;
        } else if (viewModel.isInvoiceTypeVisible() && viewModel.getInvoiceType().getValue() == null) {
            errorMessage = R.string.order_add_validation_invoice_type;
        } else if (viewModel.getPaymentOption().getValue() == null) {
            errorMessage = R.string.order_add_validation_payment_type;
        } else if (DateUtils.isPast(viewModel.getDeliveryDate().getValue())) {
            errorMessage = R.string.order_add_validation_delivery_date;
        } else if (CollectionUtils.isEmpty(viewModel.getChargeableLineItems().getValue())) {
            errorMessage = R.string.order_add_validation_product;
        } else if (!requirePreview) {
            isValid = true;
        } else if (submitViewModel.getOrderPreview().getValue() == null) {
            errorMessage = R.string.order_add_validation_preview_failed;
        } else {
            isValid = true;
        }
        if (!isValid) {
            DialogUtils.showValidationError(context, errorMessage);
        }
        return isValid;
    }

    /**
     * A true loading flag starts validation and submission, and the flag is then set to null so a
     * later delivery of the same value finds null and does nothing.
     */
    private void observeSubmitRequest(LiveData<Boolean> request) {
        request.observe(
                getViewLifecycleOwner(), allowLoading -> {
                    if (CollectionUtils.isTrue(allowLoading)) {
                        validateAndSubmit();
                        submitViewModel.setLoading(null);
                    }
                }
        );
    }

    /**
     * The dialog receives a request built from the current chargeable lines and is shown as a
     * child of this fragment.
     */
    private void showPreviewDialog() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        AlphaOrderPreviewDialogFragment dialog =
                AlphaOrderPreviewDialogFragment.newInstance(
                        buildPreviewRequest(viewModel.getChargeableLineItems().getValue())
                );
        dialog.show(ft, "preview");
    }

    // SAVE DRAFT
    private void onSaveDraftClick(View view) {
        saveDraft();
    }

    /**
     * Stores a DmsOrder holding the draft id, order date, chemist id, name and code, the preview's
     * total payable, the delivery date and the whole draft as JSON. The success dialog is shown
     * right after the save call, with no result read back from it.
     */
    private void saveDraft() {
        DmsOrder order = new DmsOrder();
        order.setId(viewModel.getDraftId());
        order.setCreatedAt(viewModel.getOrderDate());
        if (viewModel.getOrder().getValue() != null) {
            order.setChemistId(viewModel.getOrder().getValue().getId());
            order.setChemistName(viewModel.getOrder().getValue().getName());
            order.setChemistCode(viewModel.getOrder().getValue().getCode());
        }
        if (viewModel.getOrderPreview().getValue() != null) {
            order.setTotal(viewModel.getOrderPreview().getValue().getTotalPayable());
        }
        order.setDeliveryDate(viewModel.getDeliveryDate().getValue());
        order.setSavedOrderJson(new Gson().toJson(buildDraft()));
        ProductRepository2
                .getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                .saveProduct(order);
        DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.save_successful);
    }

    // SAVE OFFLINE (DRAFT)
    private OrderDraft buildDraft() {
        // Collects the screen's state for the JSON draft: chemist id, name and code, market id,
        // sale type, the invoice type record itself, the chargeable lines and the currency code.
        OrderDraft draft = new OrderDraft();
        if (viewModel.getOrder().getValue() != null) {
            draft.setChemistId(viewModel.getOrder().getValue().getId());
            draft.setChemistBio(viewModel.getOrder().getValue().getName());
            draft.setChemistDisplayName(viewModel.getOrder().getValue().getCode());
        }
        if (viewModel.getMarket().getValue() != null) {
            draft.setMarketId(viewModel.getMarket().getValue().getMarketId());
        }
        draft.setSaleType(viewModel.getPaymentOption().getValue());
        if (viewModel.getInvoiceType().getValue() != null) {
            draft.setInvoiceType(viewModel.getInvoiceType().getValue());
        }
        if (viewModel.getChargeableLineItems().getValue() != null) {
            draft.setLineItems(viewModel.getChargeableLineItems().getValue());
        }
        if (viewModel.getOrderPreview().getValue() != null) {
        }
        draft.setCurrencyCode(viewModel.getCurrencyCode());
        return draft;
    }

    // LOCATION EVENTS
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The fused client and callback are only built when fine or coarse location permission is
        // granted; with neither, no updates are requested and both fields stay null. The request
        // used is the one built in startLocationUpdates.
        if (
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED
        ) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback =
                    new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult result) {
                            if (result == null) return;
                            // Results are ignored unless the screen type is 1 or 4 at the time
                            // they arrive.
                            if (viewModel.getSelectedPosition() != 1 &&
                                    viewModel.getSelectedPosition() != 4
                            ) return;
                            for (Location location : result.getLocations()) {
                                if (location == null) continue;
                                double lat = location.getLatitude();
                                double lng = location.getLongitude();
                                if (
                                        CollectionUtils.isSameAmount(lat, 0.0) &&
                                                CollectionUtils.isSameAmount(lng, 0.0)
                                ) {
                                }
                            }
                        }
                    };
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // nothing here
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // nothing here
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    // SERVER REQUESTS
    @Override
    public void onResult(Result result) {
        // Dispatches server replies by request type. An order create shows the success dialog, a
        // preview is stored on the model, and optional campaigns are stored and offered in the
        // picker. An ErrorResult in any branch is thrown, and every exception, including a failed
        // cast, is only printed, so the screen stays as it was.
        if (result == null) return;
        try {
            if (
                    CollectionUtils.isSameType(
                            result.getType(),
                            OrderCreatePresenter.requestCode
                    )
            ) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.order_edit_submit_successful);
            } else if (
                    CollectionUtils.isSameType(
                            result.getType(),
                            OrderPreviewPresenter.requestCode
                    )
            ) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (result.getData() instanceof AlphaOrderPreviewDto) {
                    AlphaOrderPreviewDto preview = (AlphaOrderPreviewDto) result.getData();
                    viewModel.setOrderPreview(preview);
                }
            } else if (
                    CollectionUtils.isSameType(
                            result.getType(),
                            OptionalCampaignTask.taskId
                    )
            ) {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // A payload that is not a list throws here, and the catch below absorbs it.
                List<AvailableOptionalSpecialCampaignDto> campaignDtos = (List<AvailableOptionalSpecialCampaignDto>) result.getData();
                viewModel.setOptionalCampaigns(campaignDtos);
                showCampaignPicker();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the stored optional campaigns as radio buttons, with a "None" entry put first when the
     * list does not already start with one, and the current selection checked by id. Two null ids
     * count as a match, so "None" is checked when the selected campaign has no id.
     */
    private void showCampaignPicker() {
        List<AvailableOptionalSpecialCampaignDto> list = viewModel.getOptionalCampaigns();
        if (CollectionUtils.isNotEmpty(list)) {
            Dialog dialog = createCampaignDialog();
            RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            Button btnDone = dialog.findViewById(R.id.btn_done);
            if (CollectionUtils.isNotEmpty(list)) {
                AvailableOptionalSpecialCampaignDto firstItem = list.get(0);
                // The check on the first item keeps "None" from being added twice to the same
                // list; a null first item gets no "None" entry.
                if (firstItem != null && !"None".equals(firstItem.getCampaignName())) {
                    AvailableOptionalSpecialCampaignDto none = new AvailableOptionalSpecialCampaignDto();
                    none.setCampaignName("None");
                    list.add(0, none);

                }
                for (AvailableOptionalSpecialCampaignDto campaign : list) {
                    if (campaign == null) continue;
                    SpannableStringBuilder label = buildCampaignLabel(campaign);
                    RadioButton button = new RadioButton(context);
                    button.setText(label);
                    button.setTag(campaign);
                    // Generated ids keep the buttons distinct, so the group's checked id can be
                    // mapped back to one button and its tagged campaign.
                    button.setId(View.generateViewId());
                    AvailableOptionalSpecialCampaignDto selected =
                            viewModel.getOptionalCampaign().getValue();
                    if (selected != null) {
                        boolean isSame =
                                (selected.getCampaignId() == null && campaign.getCampaignId() == null)
                                        ||
                                        (campaign.getCampaignId() != null &&
                                                selected.getCampaignId() != null &&
                                                selected.getCampaignId().equals(campaign.getCampaignId())
                                        );
                        if (isSame) {
                            button.setChecked(true);
                        }
                    }
                    radioGroup.addView(button);
                }
            }
            // Done with nothing checked leaves the dialog open; cancel only dismisses it and
            // leaves the selection as it was.
            btnDone.setOnClickListener(view -> onCampaignSelected(radioGroup, dialog, view));
            btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));
            dialog.show();
        }
    }

    /**
     * The tag set in showCampaignPicker holds the campaign; storing it on the model is what the
     * optional campaign observer reacts to with a new preview.
     */
    private void onCampaignSelected(RadioGroup group, Dialog dialog, View button) {
        int checkedButtonId = group.getCheckedRadioButtonId();
        if (checkedButtonId != -1) {
            RadioButton selectedRadioButton = group.findViewById(checkedButtonId);
            AvailableOptionalSpecialCampaignDto selectedCampaign =
                    (AvailableOptionalSpecialCampaignDto) selectedRadioButton.getTag();
            viewModel.setOptionalCampaign(selectedCampaign);
            dialog.dismiss();
        }
    }

    /**
     * Builds a two-part label: the name in bold black and then, when the description has text, a
     * newline and the description in gray. A missing name or description becomes an empty string,
     * so its spans have zero length.
     */
    @NonNull
    private SpannableStringBuilder buildCampaignLabel(
            AvailableOptionalSpecialCampaignDto campaign
    ) {
        String strTitle = "";
        if (campaign.getCampaignName() != null) {
            strTitle = campaign.getCampaignName();
        }

        String strText = "";
        if (campaign.getDescription() != null) {
            strText = campaign.getDescription();
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int position = stringBuilder.length();
        stringBuilder.append(strTitle);
        stringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                position,
                stringBuilder.length(),
                0
        );
        stringBuilder.setSpan(
                new ForegroundColorSpan(Color.BLACK),
                position,
                stringBuilder.length(),
                0
        );
        if (CollectionUtils.hasText(strText)) {
            stringBuilder.append("\n");
        }
        position = stringBuilder.length();
        stringBuilder.append(strText);
        stringBuilder.setSpan(
                new ForegroundColorSpan(Color.GRAY),
                position,
                stringBuilder.length(),
                0
        );
        return stringBuilder;
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The dialog closes neither on back nor on an outside touch, so only its done and cancel
     * buttons can close it; it spans the full window width.
     */
    private Dialog createCampaignDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.optional_special_campaign_selction_dialog);
        dialog.setTitle(R.string.campaign_select_title);
        Window window = dialog.getWindow();
        if (window != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
        }
        return dialog;
    }

    /**
     * The binding uses the view lifecycle, so bound views stop updating with the view; the
     * options-menu flag makes onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.alpha_order_edit_fragment, container,
                        false
                );
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * Tells the host activity each time the fragment resumes; this requires the host to be a
     * HomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

    /**
     * The view model outlives the view, so without this removal a later view would register a
     * second callback next to this one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (amountCallback != null) {
            viewModel.getAmountInput().removeOnPropertyChangedCallback(amountCallback);
            amountCallback = null;
        }
    }

    /**
     * Location updates and the API client are released here, when the fragment itself is
     * destroyed, not when only its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }
}
