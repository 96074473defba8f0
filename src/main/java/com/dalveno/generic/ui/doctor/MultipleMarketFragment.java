/*
 * Lets the user build a list of markets, each paired by index with a category and a count, kept in
 * an ItemSelectionViewModel scoped to this fragment. newInstance stores the three starting lists
 * as JSON arguments. onActivityCreated creates the view model, loads those lists into it, wires
 * the select button and starts observing the item LiveData. Each item change redraws the rows and
 * reports all three lists to the SelectionListener. Markets are added through a child dialog and
 * removed after a confirm dialog, both by calling the view model.
 */
package com.dalveno.generic.ui.doctor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.GalvaNixModel;
import app.distribution.ShipmentRecord;

import com.dalveno.generic.ui.market.MarketWithCategoryDialogFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.doctor.ItemSelectionViewModel;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.MarketWithCategoryListItemBinding;
import app.databinding.MultipleMarketWithCategoryFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.NameFormatter;

public class MultipleMarketFragment extends Fragment {

    private MultipleMarketWithCategoryFragmentBinding binding;
    private ItemSelectionViewModel viewModel;
    /**
     * Set in onAttach and used to inflate rows and show the confirm dialog.
     */
    private Context context;
    private SelectionListener listener;

    private void showMarketDialog(){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        MarketWithCategoryDialogFragment marketWithCategoryDialogFragment = MarketWithCategoryDialogFragment.newInstance();
        // Dialog picks go straight into the view model, and the items observer then redraws the
        // list.
        marketWithCategoryDialogFragment.setListener(viewModel::addOrUpdateItem);
        marketWithCategoryDialogFragment.show(ft, "market_dialog");
    }

    /**
     * Arguments are read only when MARKET_LIST is present, which newInstance ensures when given a
     * non-null market list. TypeToken keeps the element type for Gson, which would otherwise
     * return maps instead of ShipmentRecord, GalvaNixModel or Integer. A list stored as null
     * comes back as null.
     */
    private void loadArguments(){
        Bundle args = getArguments();
        if(args != null) {
            if (args.containsKey("MARKET_LIST")) {
                String shipmentRecordListStr = args.getString("MARKET_LIST");
                String categoryListStr = args.getString("doctor_category_list");
                String countListStr = args.getString("average_rx_count_list");

                Gson gson = new Gson();
                List<ShipmentRecord> shipmentRecordList = gson.fromJson(shipmentRecordListStr, new TypeToken<ArrayList<ShipmentRecord>>() {
                }.getType());
                viewModel.postItems(shipmentRecordList);

                List<GalvaNixModel> categoryList = gson.fromJson(categoryListStr, new TypeToken<ArrayList<GalvaNixModel>>() {
                }.getType());
                viewModel.setSegments(categoryList);

                List<Integer> countList = gson.fromJson(countListStr, new TypeToken<ArrayList<Integer>>() {
                }.getType());
                viewModel.setIds(countList);
            }
        }
    }

    private void bindMarketButton(){
        // Wired in onActivityCreated, after onCreateView has created binding.
        binding.layoutMarketList.btnSelect.setOnClickListener(v -> onMarketButtonClick(v));
    }

    private void onMarketButtonClick(View v){
        showMarketDialog();
    }

    private void observeMarkets(){
        observe(viewModel.getItems());
    }

    private void observe(LiveData<List<ShipmentRecord>> data){
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed, while
        // the view model stays with the fragment.
        data.observe(getViewLifecycleOwner(), marketWithCategories -> onMarketsChanged(marketWithCategories));
    }

    /**
     * Redraws first, then reports. Segments and ids are read from the view model at that moment,
     * not taken from the LiveData value.
     */
    private void onMarketsChanged(List<ShipmentRecord> marketWithCategories){
        renderMarketList(marketWithCategories);
        if(listener != null){
            listener.onSelectionChanged(marketWithCategories, viewModel.getSegments(), viewModel.getIds());
        }
    }

    /**
     * With a null market list no arguments are set and the fragment starts empty. Null category or
     * count lists are written as JSON null, which loadArguments turns back into null.
     */
    public static MultipleMarketFragment newInstance(
            List<ShipmentRecord> marketList,
            List<GalvaNixModel> categoryList,
            List<Integer> countList
    ) {
        MultipleMarketFragment fragment = new MultipleMarketFragment();
        if (marketList != null) {
            Bundle args = new Bundle();
            Gson gson = new Gson();
            args.putString("MARKET_LIST", gson.toJson(marketList));
            args.putString("doctor_category_list", gson.toJson(categoryList));
            args.putString("average_rx_count_list", gson.toJson(countList));
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void showRemoveDialog(int position, String marketTitle) {
        // Shows the formatted market name as the title. Confirming removes by the position
        // captured when the row was drawn.
        DialogUtils.showConfirmDialog(context, marketTitle,(dialog, which) -> onRemoveConfirmed(position, dialog, which));
    }

    private void onRemoveConfirmed(int position, DialogInterface dialog, int which){
        // The removal updates the item LiveData, so the rows redraw and their captured positions
        // are rebuilt.
        viewModel.removeItem(position);
    }

    private void onCategoryClick(int position, String marketTitle, View v){
        showRemoveDialog(position, marketTitle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before loadArguments and observeMarkets, which both use it.
        viewModel = new ViewModelProvider(this).get(ItemSelectionViewModel.class);
        // Turns on edit mode in the layout binding, and it stays on for the fragment's whole life.
        binding.setAllowEdit(true);
        loadArguments();
        bindMarketButton();
        observeMarkets();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.multiple_market_with_category_fragment, container, false);
        // Lets LiveData expressions in the layout follow the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Rebuilds every row from scratch. i grows for every entry, including null or blank-code
     * records that get no row, so row i always reads segment i and id i and removes position i.
     * Example: records [A, null, C] draw C with index 2.
     */
    private void renderMarketList(List<ShipmentRecord> marketWithCategories){
        binding.layoutMarketList.contentContainer.removeAllViews();
        if(CollectionUtils.isNotEmpty(marketWithCategories)){
            int i = 0;
            for(ShipmentRecord shipmentRecord:marketWithCategories){
                if(shipmentRecord != null && !CollectionUtils.isNullOrEmpty(shipmentRecord.getCode())) {
                    LayoutInflater itemInflater = LayoutInflater.from(context);
                    MarketWithCategoryListItemBinding itemBinding = DataBindingUtil.inflate(itemInflater, R.layout.market_with_category_list_item, null, false);
                    itemBinding.setMarket(shipmentRecord);
                    itemBinding.setCategory(viewModel.getSegments().get(i));
                    itemBinding.setCount(viewModel.getIds().get(i));
                    final String marketName = NameFormatter.formatNameAndCode(shipmentRecord);
                    final int finalI = i;
                    itemBinding.btnRemove.setOnClickListener(v -> onCategoryClick(finalI, marketName,v));

                    binding.layoutMarketList.contentContainer.addView(itemBinding.getRoot());
                }
                i++;
            }
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the full current market, category and count lists after each change, not just the
     * entry that changed.
     */
    public interface SelectionListener{
        void onSelectionChanged(
                List<ShipmentRecord> shipmentRecordList,
                List<GalvaNixModel> categoryList,
                List<Integer> ids
        );
    }
}
