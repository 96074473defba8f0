/*
 * Shows a product loaded by id through ProductViewModel, using data binding. onActivityCreated
 * reads PRODUCT_ID from the arguments, builds the view model with a factory that carries the id,
 * binds it and then subscribes to its two LiveData values. Both are observed with the view
 * lifecycle, so updates stop when the view is destroyed. The string list becomes slider pages, and
 * the single string is loaded into the circular product image.
 */
package com.dalveno.generic.ui.product;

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

import app.databinding.AbstractProductDetailBinding;
import app.util2.CircleCropTransform;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductDetailsFragment extends Fragment {

    /**
     * Stored in onAttach and used to build slider views.
     */
    private Context context;
    private AbstractProductDetailBinding binding;
    private ProductViewModel viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Long productId = null;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("PRODUCT_ID")) {
                // PRODUCT_ID stays null when absent; the containsKey check keeps the default 0
                // from being used as an id.
                productId = bundle.getLong("PRODUCT_ID", 0);
            }
        }
        ProductViewModel.ProductViewModelFactory productViewModelFactory = new ProductViewModel.ProductViewModelFactory(requireActivity().getApplication(), productId);
        // Passing this fragment as owner scopes the view model to the fragment, so it survives
        // configuration changes but not the fragment's removal.
        viewModel = new ViewModelProvider(this, productViewModelFactory).get(ProductViewModel.class);
        binding.setViewModel(viewModel);
        observeData();
    }

    private void observeData() {
        observeImages(viewModel.getImageUrls());
        observeProductName(viewModel.getProductName());
    }

    private void observeProductName(LiveData<String> productName) {
        productName.observe(getViewLifecycleOwner(), s -> showImage(s));
    }

    private void observeImages(LiveData<List<String>> imageUrls) {
        imageUrls.observe(getViewLifecycleOwner(), list -> showImages(list));
    }

    private void showImage(String productName) {
        // A blank value leaves the image view as it was, with no placeholder load.
        if (CollectionUtils.isNotBlank(productName)) {
            Picasso.get()
                    .load(CollectionUtils.toUri(productName))
                    .placeholder(R.drawable.ic_product)
                    .error(R.drawable.baseline_sync_problem_24)
                    .transform(new CircleCropTransform())
                    .into(binding.productImage);
        }
    }

    private void showImages(List<String> list) {
        // Each non-blank entry adds one slide; an empty or null list adds nothing.
        if (CollectionUtils.isNotEmpty(list)) {
            for (String img : list) {
                if (CollectionUtils.isNotBlank(img)) {
                    com.daimajia.slider.library.SliderTypes.BaseSliderView sliderView = new com.daimajia.slider.library.SliderTypes.DefaultSliderView(context);
                    sliderView.setPicasso(Picasso.get());
                    sliderView.image(CollectionUtils.toUri(img)).setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.FitCenterCrop);
                    binding.sliderLayout.addSlider(sliderView);
                }
                if (list.size() == 1) {
                    binding.sliderLayout.stopAutoCycle();
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_details_fragment, container, false);
        // Lets LiveData-bound expressions in the layout update by themselves.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
