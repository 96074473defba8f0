/*
 * Shows one doctor order: it reads the order and its list position from the fragment arguments,
 * puts the order in a fragment-scoped IxteBexViewModel, and asks IxteBexDetailsFetcher for
 * a fresher copy by id. The fetch result comes back through onResult, which stores the new order
 * in the view model. The LiveData observer then runs bindOrder, which writes the order back into
 * the activity-scoped DoctorOrdersViewModel list at the saved position and rebuilds the detail
 * rows, the additional-field rows and the image. The view model must exist before the arguments
 * are loaded, and the order must be set before the fetch, because the fetch reads its id from the
 * view model.
 */
package com.dalveno.generic.ui.ixteBex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.IxteBexDTO;
import com.dalveno.generic.dto.IxteBexDetailDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.ixtebex.IxteBexViewModel;
import app.ixtebex.DoctorOrdersViewModel;

import app.databinding.IxteBexDetailsFragmentBinding;
import app.databinding.IxteBexBinding2;

import app.util.ImageViewerLauncher;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.ixnetia.IxteBexDetailsFetcher;

import java.util.List;
import java.util.Map;

public class IxteBexDetailsFragment extends Fragment implements ResultListener {

    /**
     * Set in onAttach. Every view, fetcher and image launch in this class is built from it, so it
     * is usable only after attach.
     */
    private Context context;
    /**
     * Created in onCreateView. All bind methods write into its layouts, so they must only run once
     * the view exists.
     */
    private IxteBexDetailsFragmentBinding binding;
    /**
     * Scoped to this fragment. It holds the order as LiveData plus its index in the shared list,
     * and it is created in onActivityCreated before anything reads it.
     */
    private IxteBexViewModel viewModel;

    private void loadArguments() {
        // These are the values used when no arguments were passed: the position stays -1 and the
        // view model's order is not set here, so the later fetch runs only if the view model
        // already holds an order.
        int position = -1;
        IxteBexDTO order = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Key written by IxteBexAdapter.openOrderDetails as the tapped row's index; -1
            // when absent.
            position = bundle.getInt("POSITION_KEY", -1);
            // Setting the order before observeOrder means the observer receives it once the view
            // lifecycle starts, so the screen is bound from the passed order without waiting for
            // the server.
            order = (IxteBexDTO) bundle.getSerializable("DOCTOR ORDER");
            viewModel.setIxteBex(order);
        }
        // Stored even when -1. With -1, updateOrderInList throws on set; the exception is caught
        // there and the shared list is left unchanged.
        viewModel.setPosition(position);
    }

    private void fetchDetails() {
        requestDetailsFromServer();
    }

    /**
     * Handles the click action for an order image.
     * <p>
     * When the user taps on an image attached to an order, this method opens the
     * image through {@link ImageViewerLauncher}.
     *
     * @param order The {@link IxteBexDTO} containing the image filename.
     * @param view  The {@link View} that triggered the click event.
     */
    private void onImageClick(IxteBexDTO order, View view) {
        String imageFileName = order.getImage();
        ImageViewerLauncher.openImage(context, imageFileName);
    }

    /**
     * Observer callback for the order LiveData, run for the initial value and again after each
     * successful fetch. A null order is handled by bindDetailList, bindAdditionalFields and
     * bindImage, and updateOrderInList stores it as given.
     */
    private void bindOrder(IxteBexDTO order) {
        // update the item in the list
        updateOrderInList(order);
        // bind detail views
        bindDetailViews(order);
        // bind image
        bindImage(order);
    }

    /**
     * Binds additional field data from the order into dynamically created views.
     * <p>
     * Iterates over all custom fields in the order and creates a TextView for each
     * field with a non-null key and a non-empty value. All TextViews
     * are added to the container {@code additionalFieldsLayout}.
     *
     * @param order The {@link IxteBexDTO} containing additional field data.
     */
    private void bindAdditionalFields(IxteBexDTO order) {
        if (order == null) return;
        Map<String, String> additionalFields = order.getAdditionalFields();
        if (CollectionUtils.isMapNotEmpty(additionalFields)) {
            // Old rows are removed only when the new map has entries, so a null or empty map
            // leaves whatever rows were shown before.
            binding.additionalFieldsLayout.removeAllViews();
            for (String key : additionalFields.keySet()) {
                // Null keys are skipped, and so are entries whose value is null or empty. A map
                // holding only such entries ends with an empty container.
                if (key == null) continue;
                String value = additionalFields.get(key);
                if (CollectionUtils.isStringNotEmpty(value)) {
                    TextView textView = new TextView(context);
                    // Each row is one string from the additional_fields resource, formatted with
                    // the key and the value as arguments.
                    String text = DialogUtils.getFormattedString(context, R.string.additional_fields, key, value);
                    textView.setText(text);
                    binding.additionalFieldsLayout.addView(textView);
                }
            }
        }
    }

    /**
     * Binds each order detail item into a reusable layout and adds it to the UI.
     *
     * @param order The {@link IxteBexDTO} containing detail items to display.
     */
    private void bindDetailList(IxteBexDTO order) {
        // The container is cleared before the null check, so a null order leaves an empty list
        // rather than stale rows.
        binding.detailListLayout.removeAllViews();
        if (order == null) return;
        List<IxteBexDetailDTO> detailList = order.getDetailList();
        if (CollectionUtils.isListNotEmpty(detailList)) {
            for (IxteBexDetailDTO detail : detailList) {
                if (detail == null) continue;
                // Inflated with no parent and not attached, so the root's XML layout attributes
                // are not applied. addView below attaches it with the container's default params.
                IxteBexBinding2 detailBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.doctor_order_details_list_item, null, false
                        );
                detailBinding.setIxteBex(detail);
                binding.detailListLayout.addView(detailBinding.getRoot());
            }
        }
    }

    /**
     * Loads and displays the associated image for the doctor order.
     * If an image file name is present, the image is fetched via Picasso and shown in the image view.
     * If no image is available, the image layout is hidden.
     *
     * @param order The {@link IxteBexDTO} containing the image file name.
     */
    private void bindImage(IxteBexDTO order) {
        // hasText chooses between loading and hiding. The click listener is set only on the
        // loading branch, so a hidden image never opens the viewer.
        if (order != null && CollectionUtils.hasText(order.getImage())) {
            Picasso.get()
                    .load(CollectionUtils.getImageUrl(order.getImage()))
                    .error(R.drawable.baseline_sync_problem_24)
                    .into(binding.imageLayout.imageView);
            // open the image on click
            binding.imageLayout.imageView.setOnClickListener(v -> onImageClick(order, v));
        } else {
            // Nothing in this class makes the layout visible again.
            binding.imageLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Binds the order's detail list and additional fields into their respective views.
     *
     * @param order The {@link IxteBexDTO} containing information to display.
     */
    private void bindDetailViews(IxteBexDTO order) {
        // detail list
        bindDetailList(order);
        // additional fields
        bindAdditionalFields(order);
    }

    /**
     * Requests the latest details for the order from the server using {@link IxteBexDetailsFetcher}.
     * <p>
     * This method retrieves the current {@link IxteBexDTO} from the ViewModel and sends its ID
     * to the {@link IxteBexDetailsFetcher} to load the latest order details. The fragment acts as
     * the {@link ResultListener} to handle the response.
     */
    private void requestDetailsFromServer() {
        // The fragment is the listener, so the response arrives in onResult and is matched there
        // by IxteBexDetailsFetcher.requestCode.
        IxteBexDetailsFetcher fetcher = new IxteBexDetailsFetcher(context, this);
        // No request is made when the view model holds no order, for example when the fragment was
        // opened without arguments.
        if (viewModel.getIxteBex().getValue() != null) {
            fetcher.loadDetails(viewModel.getIxteBex().getValue().getId());
        }
    }

    private void observeOrder() {
        LiveData<IxteBexDTO> orderData = viewModel.getIxteBex();
        observeOrderData(orderData);
    }

    private void observeOrderData(LiveData<IxteBexDTO> orderData) {
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and bind calls never touch a binding from a destroyed view.
        orderData.observe(getViewLifecycleOwner(), this::bindOrder);
    }

    /**
     * Updates the current {@link IxteBexDTO} in the list at its designated position.
     *
     * @param order The {@link IxteBexDTO} to update in the list.
     */
    private void updateOrderInList(IxteBexDTO order) {
        // update the record in the list
        try {
            // get view model
            DoctorOrdersViewModel doctorOrdersViewModel = new ViewModelProvider(requireActivity())
                    .get(DoctorOrdersViewModel.class);
            // DoctorOrdersViewModel is activity-scoped, so this is the same list
            // IxteBexListFragment shows. The element is replaced in place; that is not a
            // setValue on the LiveData, so the list screen's observer is not notified by it.
            List<IxteBexDTO> allOrders = doctorOrdersViewModel
                    .getOrders().getValue();

            if (allOrders != null) {
                // The position comes from the adapter row that opened this screen. For example,
                // tapping the third row stores 2, and allOrders[2] is replaced. An out-of-range
                // index such as -1 throws and is caught below.
                allOrders.set(viewModel.getPosition(), order);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;

        // Only responses to the details request are handled; other result types are ignored.
        if (CollectionUtils.isSameType(result.getType(), IxteBexDetailsFetcher.requestCode)) {
            try {
                // An ErrorResult is routed to the catch block, so the view model keeps the order
                // it already had and the screen keeps showing that data.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                IxteBexDTO order = (IxteBexDTO) result.getData();
                // Setting the new order triggers the observer, which rebinds the whole screen and
                // updates the shared list.
                viewModel.setIxteBex(order);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // get view model
        viewModel = new ViewModelProvider(this).get(IxteBexViewModel.class);
        // The steps below run in this order because loadArguments writes into viewModel,
        // observeOrder needs the view lifecycle owner created by onCreateView, and fetchDetails
        // reads the order id that loadArguments stored.
        binding.setViewModel(viewModel);
        // load arguments
        loadArguments();
        // observe doctor order
        observeOrder();
        // fetch details
        fetchDetails();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.doctor_order_details_fragment, container, false);
        // Lets LiveData-backed expressions in the layout update under the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The host must be a HomeActivity; for any other activity the cast throws.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
