/*
 * Adds tour plans to a day by letting the user drill through levels of markets, tick some of them,
 * and choose one shift. The breadcrumb list, the ticked markets and a per-shift index of ids live
 * in a fragment-scoped view model. The existing plans come from the activity-scoped day view
 * model. Those plans are indexed by shift, so save can skip ids already recorded for the chosen
 * shift. Save then appends one plan per ticked market to that shared list. Start-up runs
 * arguments, then repository and rank, then observers, then buttons.
 */
package app.daldeno;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;
import app.distribution.UserProfile;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.mapper.DailyShiftMapper;
import app.mapper.MarketMapper;

import app.util2.CollectionUtils;

import app.databinding.AbstractRouteRowBinding;
import app.databinding.CheckableItemBinding2;
import app.databinding.RouteAddDialogFragmentBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.util.UserPrefs;

import app.repository.MarketRepository;

/**
 * Lets the user drill through markets, tick some, pick a shift, and turn the ticked markets into
 * tour plans on the activity-scoped ZaltaRoDayViewModel.
 */
public class RouteAddDialog extends DialogFragment {

    /**
     * Set in onAttach and used for inflating rows and creating radio buttons.
     */
    private Context context;
    private RouteAddDialogFragmentBinding binding;
    /**
     * Set in initData, before loadMarkets first reads it.
     */
    private MarketRepository repository;
    private RouteViewModel routeViewModel;
    private ZaltaRoDayViewModel sharedViewModel;

    /**
     * Stays -1 when the user has no market-level rank, and then neither start-up nor the Home
     * crumb loads any markets.
     */
    private int userRank = -1;

    /**
     * The query currently on screen; it is replaced on each navigation step.
     */
    private LiveData<List<ShipmentRecord>> marketsData;

    public static RouteAddDialog newInstance(Calendar day) {
        RouteAddDialog dialog = new RouteAddDialog();
        Bundle args = new Bundle();
        // The Calendar itself is stored, which works because Calendar is Serializable.
        args.putSerializable("FRAGMENT_DATA_HOLDER", day);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        routeViewModel = new ViewModelProvider(this).get(RouteViewModel.class);
        sharedViewModel = new ViewModelProvider(this.requireActivity()).get(ZaltaRoDayViewModel.class);
        loadArguments();
        initData();
        observeData();
        bindListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.route_add_dialog_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // remove dialog title
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // When the key is missing, the date is set to null.
            Calendar date = (Calendar) args.getSerializable("FRAGMENT_DATA_HOLDER");
            routeViewModel.setDate(date);
        }
    }

    /**
     * The cast requires the application to be a DalveNoApplication.
     */
    private void initData() {
        repository = MarketRepository.getInstance(
                ((DalveNoApplication)requireActivity().getApplication()).getDatabase());
        UserDTO user = UserPrefs.getUser(this.context);
        if (user != null && user.getUserRole() != null
                && user.getUserRole().getMarketLevel() != null && user.getUserRole().getMarketLevel().getRank() != null) {
            userRank = user.getUserRole().getMarketLevel().getRank();
        }

        // For example, a rank of 3 loads markets filtered by rank 3 under no parent, and those
        // rows are rendered with level 2. A rank of 0 or -1 loads nothing.
        if (userRank - 1 >= 0) {
            loadMarkets(userRank - 1, userRank, null);
        }
        // The breadcrumb starts as a single null entry, which renderCrumbs labels Home.
        List<ShipmentRecord> routes = new ArrayList<>();
        routes.add(null);
        routeViewModel.postRouteList(routes);
    }

    private void bindListeners() {
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onSaveClick(View v) {
        saveRoutes();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void observeData() {
        observeShifts(routeViewModel.getShiftList());
        observeMarkets(routeViewModel.getRouteList());
        observeRoutes(sharedViewModel.getTourPlans());
    }

    private void observeRoutes(final LiveData<List<ZaltaRoDTO>> data) {
        data.observe(getViewLifecycleOwner(), this::onRoutesLoaded);
    }

    private void observeShifts(final LiveData<List<UserProfile>> data) {
        data.observe(getViewLifecycleOwner(), this::renderShifts);
    }

    private void observeMarkets(final LiveData<List<ShipmentRecord>> data) {
        data.observe(getViewLifecycleOwner(), this::onCrumbsLoaded);
    }

    /**
     * rank is the level handed to the rows for deeper navigation, while displayRank is the value
     * the repository filters by. A null parentId means the top level.
     */
    private void loadMarkets(int rank, int displayRank, Long parentId) {
        if (marketsData != null) {
            // Dropping the old query's observer stops it from redrawing over the newly requested
            // level.
            marketsData.removeObservers(getViewLifecycleOwner());
        }
        marketsData = repository.getMarketsByFilter(displayRank, parentId);
        marketsData.observe(
                getViewLifecycleOwner(), (list) -> onMarketsLoaded(rank, list));
    }

    private void onMarketsLoaded(int rank, List<ShipmentRecord> markets) {
        renderMarkets(markets, rank);
    }

    private void onCrumbsLoaded(List<ShipmentRecord> crumbs) {
        renderCrumbs(crumbs);
    }

    private void onPlansLoaded(List<ZaltaRoDTO> zaltaRoList) {
    }

    private void onRoutesLoaded(List<ZaltaRoDTO> tourPlans) {
        indexRoutes(tourPlans);
        onPlansLoaded(tourPlans);
    }

    // Rebuilds the shift id -> market ids index from the plans that are not deleted
    private void indexRoutes(List<ZaltaRoDTO> tourPlans) {
        Map<Long, List<Long>> marketsByShift = routeViewModel.getMarketsByShift();
        // The map is cleared in place, so it is the same instance that saveRoutes reads.
        marketsByShift.clear();
        if (CollectionUtils.isNotEmpty(tourPlans)) {
            for (ZaltaRoDTO zaltaRo : tourPlans) {
                if (zaltaRo != null && CollectionUtils.isNotTrue(zaltaRo.getDeleted())
                        && zaltaRo.getShift() != null && zaltaRo.getMarket() != null) {
                    // For example, the plans (shift 1, market 10), (shift 1, market 11) and (shift
                    // 2, market 10) produce {1: [10, 11], 2: [10]}.
                    List<Long> marketIds = marketsByShift.get(zaltaRo.getShift().getId());
                    if (marketIds == null) {
                        marketIds = new ArrayList<>();
                    }
                    marketIds.add(zaltaRo.getMarket().getId());
                    marketsByShift.put(zaltaRo.getShift().getId(), marketIds);
                    routeViewModel.setMarketsByShift(marketsByShift);
                }
            }
        }
    }

    private void saveRoutes() {
        // The checked radio button's id is used as an index into the shift list, which works
        // because renderShifts gives each button its position as its id. When nothing is checked,
        // the id is -1, and index 0 is used instead.
        int selectedShiftIndex = binding.shiftGroup.getCheckedRadioButtonId();
        if (selectedShiftIndex == -1) {
            selectedShiftIndex = 0;
        }
        List<UserProfile> shiftList = routeViewModel.getShiftList().getValue();

        Calendar date = routeViewModel.getDate();
        List<ZaltaRoDTO> tourPlans = sharedViewModel.getTourPlans().getValue();
        Map<Long, ShipmentRecord> selectedMarkets = routeViewModel.getSelectedMarkets();
        Map<Long, List<Long>> marketsByShift = routeViewModel.getMarketsByShift();
        if (!selectedMarkets.isEmpty()) {
            if (tourPlans == null) {
                tourPlans = new ArrayList<>();
            }
            // The ticked markets are a HashMap, so the new plans do not follow the order in which
            // the markets were ticked.
            for (Long key : selectedMarkets.keySet()) {
                ShipmentRecord market = selectedMarkets.get(key);
                UserProfile shift = null;
                if (CollectionUtils.isNotEmpty(shiftList)) {
                    shift = shiftList.get(selectedShiftIndex);
                }
                if (market == null || shift == null) {
                    continue;
                }
                // A market is skipped when its parent id is already recorded for the chosen shift.
                // For example, with {1: [7]} and shift 1, a market whose parent id is 7 is not
                // added.
                List<Long> selectedMarketIds = marketsByShift.get(shift.getId());
                if (!CollectionUtils.isEmpty(selectedMarketIds)
                        && containsId(selectedMarketIds, market.getParentId())) {
                    continue;
                }
                if (selectedMarketIds == null) {
                    selectedMarketIds = new ArrayList<>();
                }
                ZaltaRoDTO zaltaRo = new ZaltaRoDTO();
                zaltaRo.setMarket(MarketMapper.toDto(market));
                zaltaRo.setShift(DailyShiftMapper.toDailyShiftDto(shift));
                // Recording the id as plans are added means a second ticked market with the same
                // parent id in this save is also skipped.
                selectedMarketIds.add(market.getParentId());
                marketsByShift.put(shift.getId(), selectedMarketIds);
                routeViewModel.setMarketsByShift(marketsByShift);
                tourPlans.add(zaltaRo);
            }
        }
        // Called even when nothing was ticked; the list may then be the one already held, or null.
        sharedViewModel.setTourPlans(tourPlans);
        this.dismiss();
    }

    /**
     * equals compares the boxed Long values, and a null list or null id gives false.
     */
    private boolean containsId(List<Long> idList, Long id) {
        if (idList == null || id == null) {
            return false;
        }
        for (Long n : idList) {
            if (n.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws one checkable row per market. Each box reflects whether the market's parent id is a
     * key in the ticked map, so ticks survive moving between levels. When there is no breadcrumb
     * list yet, a fresh [null] list is used.
     */
    private void renderMarkets(List<ShipmentRecord> marketList, int rank) {
        binding.marketContainer.removeAllViews();
        List<ShipmentRecord> routeList = routeViewModel.getRouteList().getValue();
        Map<Long, ShipmentRecord> selectedMarkets = routeViewModel.getSelectedMarkets();
        if (routeList == null) {
            routeList = new ArrayList<>();
            routeList.add(null);
        }
        if (CollectionUtils.isNotEmpty(marketList)) {
            for (ShipmentRecord market : marketList) {
                if (market == null) {
                    continue;
                }
                CheckableItemBinding2 marketBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(this.context), R.layout.market_with_arrow_list_item, null, false);
                marketBinding.setLabel(market.getCode());
                // The binding's flag is kept as the opposite of the box state, both here and in
                // the change listener.
                marketBinding.setChecked((selectedMarkets.get(market.getParentId()) == null));
                marketBinding.checkBox.setChecked((selectedMarkets.get(market.getParentId()) != null));
                // The listener is attached after the initial setChecked, so restoring the box
                // state does not add or remove entries from the map.
                marketBinding.checkBox.setOnCheckedChangeListener(
                        (compoundButton, isChecked) ->
                                onMarketCheckedChanged(selectedMarkets, market, marketBinding, compoundButton, isChecked));

                // The same list object that arrow clicks append to, so each arrow click extends
                // the current breadcrumb.
                final List<ShipmentRecord> fRouteList = routeList;
                marketBinding.iconView.setOnClickListener(
                        (v) ->onMarketDetailClicked(rank, market, fRouteList, v));
                binding.marketContainer.addView(marketBinding.getRoot());
            }

        }
    }

    /**
     * Entries are keyed by the market's parent id, and the same map instance is stored back before
     * the save button is updated.
     */
    private void onMarketCheckedChanged(Map<Long, ShipmentRecord> selectedMarkets, ShipmentRecord market, CheckableItemBinding2 marketBinding, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            selectedMarkets.put(market.getParentId(), market);
            marketBinding.setChecked(false);
        } else {
            marketBinding.setChecked(true);
            selectedMarkets.remove(market.getParentId());
        }
        routeViewModel.setSelectedMarkets(selectedMarkets);
        updateBoxVisibility();
    }

    /**
     * Moves one level down: from level 2, this loads (3, 4, parent id). The market is appended to
     * the breadcrumb list, and posting that list redraws the crumbs.
     */
    private void onMarketDetailClicked(int rank, ShipmentRecord market, List<ShipmentRecord> fRouteList, View v) {
        loadMarkets(rank + 1, rank + 2, market.getParentId());
        fRouteList.add(market);
        routeViewModel.postRouteList(fRouteList);
    }

    private void updateBoxVisibility() {
        // Save is hidden while nothing is ticked and shown as soon as one market is.
        if (routeViewModel.getSelectedMarkets().isEmpty()) {
            binding.saveButton.setVisibility(View.GONE);
        } else {
            binding.saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each radio button's id is its position and the first one starts checked, which saveRoutes
     * relies on. Buttons are added to the group without removing existing ones.
     */
    private void renderShifts(List<UserProfile> shiftList) {
        if (CollectionUtils.isNotEmpty(shiftList)) {
            for (int i = 0, n = shiftList.size(); i < n; i++) {
                UserProfile shift = shiftList.get(i);
                RadioButton radioButton = new RadioButton(this.context);
                radioButton.setId(i);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radioButton.setText(shift.getName());
                binding.shiftGroup.addView(radioButton);
            }
        }
    }

    /**
     * Each crumb captures its own position and the list it came from, so a click can cut the trail
     * back to that position.
     */
    private void renderCrumbs(List<ShipmentRecord> crumbs) {
        binding.breadCrumbContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(crumbs)) {
            for (int i = 0, n = crumbs.size(); i < n; i++) {
                int fI = i;
                final List<ShipmentRecord> fCrumbs = crumbs;
                ShipmentRecord crumb = crumbs.get(i);
                AbstractRouteRowBinding crumbBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(this.context), R.layout.bread_crumb_list_item, null, false);
                crumbBinding.setLabel((crumb != null ? crumb.getCode() : "Home"));
                final ShipmentRecord fCrumb = crumb;
                crumbBinding.containerLayout.setOnClickListener((view) -> onCrumbClicked(fCrumb, fI, n, fCrumbs, view));
                binding.breadCrumbContainer.addView(crumbBinding.getRoot());

            }

        }
    }

    /**
     * A market crumb reloads using its quantity value as the level and that value plus one as the
     * filter rank. The null Home crumb reloads the user's top level. Clicking the last crumb
     * reloads but keeps the trail.
     */
    private void onCrumbClicked(ShipmentRecord crumb, int index, int n, List<ShipmentRecord> crumbs, View view) {
        if (crumb != null) {
            loadMarkets(crumb.getQuantity(), crumb.getQuantity().intValue() + 1, crumb.getParentId());
        } else {
            if (userRank - 1 >= 0) {
                loadMarkets(userRank - 1, userRank, null);
            }
        }
        if (index < n - 1) {
            truncateCrumbs(index, crumbs);
        }
    }

    /**
     * Keeps positions 0 through i: with [Home, A, B] and i = 1, the trail becomes [Home, A].
     */
    private void truncateCrumbs(int i, List<ShipmentRecord> crumbs) {
        if (CollectionUtils.isNotEmpty(crumbs)) {
            List<ShipmentRecord> newCrumbs = new ArrayList<>();
            for (int j = 0; j <= i; j++) {
                newCrumbs.add(crumbs.get(j));
            }
            routeViewModel.postRouteList(newCrumbs);
        }
    }
}
