/*
 * Builds a cascading set of market dropdowns, one per level of the signed-in user's market
 * hierarchy, and reports the deepest chosen market to an OnMarketSelectedListener. onViewCreated
 * reads the arguments, takes the hierarchy from UserPrefs and sizes the per-level lists. When the
 * repository's market list arrives, restoreSelection walks up from the preset market to fill
 * selectedIds, and rebuildLevelViews inflates one row per visible level. Each level's options come
 * from a filtered repository query, and choosing an option in one spinner queries the next level
 * with that option as parent. Levels above the user's own rank get no rows, and removeBottomCount
 * hides the lowest ones.
 */
package com.dalveno.generic.ui.market;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.MarketFragmentBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.util.UserPrefs;

import app.repository.MarketRepository;

import app.market.MarketSearchViewModel;

import logging.Logger;

public class MarketLevelFragment extends Fragment {

    private Context context;
    private MarketRepository repository;
    private UserDTO user;
    private MarketFragmentBinding binding;
    private OnMarketSelectedListener listener;
    /**
     * Fixed-size list indexed by hierarchy position, where 0 is the top level. A slot stays null
     * until that level's row is inflated.
     */
    private List<Spinner> levelSpinners;
    /**
     * Options per level, aligned with spinner positions minus one because position 0 is the
     * placeholder.
     */
    private List<List<ShipmentRecord>> levelOptions;
    /**
     * Latest load request per level; results of older requests for the same level are ignored.
     */
    private int[] levelRequests;
    /**
     * Ids of the preset chain, root first. Entry i is the value to reselect in level i.
     */
    private List<Long> selectedIds;
    /**
     * Number of lowest hierarchy levels left out. With 4 levels and a count of 1, only indexes 0
     * to 2 get rows.
     */
    private int removeBottomCount;
    /**
     * The user's own level rank. It stays -1 when the profile has none; rows are then built from
     * index 0, but no level is queried on its own.
     */
    private int currentRank = -1;

    // -------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.market_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MarketSearchViewModel viewModel = new ViewModelProvider(this).get(MarketSearchViewModel.class);
    }

    public static MarketLevelFragment newInstance() {
        MarketLevelFragment fragment = new MarketLevelFragment();
        return fragment;
    }

    /**
     * Also caps the hierarchy: loadHierarchy drops levels whose rank exceeds rank. The stored
     * MARKET_ID is the record's getParentId, which restoreSelection matches against getParentId of
     * the loaded markets.
     */
    public static MarketLevelFragment newInstanceForLevel(int rank, ShipmentRecord market) {
        MarketLevelFragment fragment = new MarketLevelFragment();
        Bundle args = new Bundle();

        args.putInt("LAST_MARKET_LEVEL_TO_POPULATE", rank);

        if (market != null && market.getParentId() != null) {
            args.putLong("MARKET_ID", market.getParentId());
        }

        fragment.setArguments(args);
        return fragment;
    }


    public static MarketLevelFragment newInstance(ShipmentRecord market) {
        return newInstance(market, 0);
    }

    /**
     * removeBottomMarketLevel hides that many lowest levels; the one-argument overload passes 0.
     */
    public static MarketLevelFragment newInstance(ShipmentRecord market, int removeBottomMarketLevel) {
        MarketLevelFragment fragment = new MarketLevelFragment();
        Bundle args = new Bundle();
        if (market != null && market.getParentId() != null) {
            args.putLong("MARKET_ID", market.getParentId());
        }
        args.putInt("remove_bottom_market_level", removeBottomMarketLevel);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnMarketSelectedListener(OnMarketSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMarketSelectedListener {
        void onMarketSelected(ShipmentRecord market);
    }

    // -------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------

    private Long marketId;
    private int lastLevelToPopulate;
    private List<MarketLevelDTO> marketLevels;

    /**
     * Missing keys leave the fields at their defaults: marketId null, lastLevelToPopulate 0 (no
     * cap) and removeBottomCount 0.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("MARKET_ID")) {
                marketId = args.getLong("MARKET_ID");
            }
            if (args.containsKey("LAST_MARKET_LEVEL_TO_POPULATE")) {
                lastLevelToPopulate = args.getInt("LAST_MARKET_LEVEL_TO_POPULATE");
            }
            removeBottomCount = args.getInt("remove_bottom_market_level", 0);
        }
    }

    private void initData() {
        // The market observer is registered before the hierarchy is loaded. LiveData only delivers
        // once the view lifecycle is started, which comes after this method has sized the lists
        // below.
        repository = MarketRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase());
        observeMarkets();
        user = UserPrefs.getUser(context);
        setCurrentRank();
        loadHierarchy();
        // Arrays.asList over a new array gives a fixed-size list of nulls, so later code can set
        // by index but never add. All three structures share the same length.
        levelSpinners = Arrays.asList(new Spinner[marketLevels.size() - removeBottomCount]);
        levelOptions = Arrays.asList(new List[marketLevels.size() - removeBottomCount]);
        levelRequests = new int[marketLevels.size() - removeBottomCount];
    }

    private void setCurrentRank() {
        if (user != null
                && user.getUserRole() != null
                && user.getUserRole().getMarketLevel() != null
                && user.getUserRole().getMarketLevel().getRank() != null) {
            currentRank = user.getUserRole().getMarketLevel().getRank();
        }
    }

    private void loadHierarchy() {
        if (user != null) {
            marketLevels = user.getMarketLevelHierarchy();
        }
        if (marketLevels == null) {
            marketLevels = new ArrayList<>();
        }
        // A cap is applied only when newInstanceForLevel supplied a positive rank.
        if (lastLevelToPopulate > 0) {
            removeLevelsAboveLast(marketLevels);
        }
    }

    // -------------------------------------------------------------
    // Observers & Search
    // -------------------------------------------------------------

    private void observeMarkets() {
        repository.getMarkets().observe(getViewLifecycleOwner(), this::onMarketsLoaded);
    }

    private void onMarketsLoaded(List<ShipmentRecord> markets) {
        restoreSelection(markets, marketId);
    }

    /** Collects the ids from the given market up to the root, then rebuilds the level views */
    private void restoreSelection(List<ShipmentRecord> markets, Long targetId) {
        // The list is rebuilt from scratch on every repository emission. Example: with marketId
        // 30, a record with getParentId 30 and getSequence 20, another with getParentId 20 and
        // getSequence 10, and no record matching 10, the loop ends with selectedIds [20, 30].
        selectedIds = new ArrayList<>();

        Long currentTargetId = targetId;

        while (true) {
            ShipmentRecord found = findMatchingMarket(markets, currentTargetId);
            if (found == null) break;

            selectedIds.add(0, found.getParentId());
            currentTargetId = found.getSequence();
        }

        // Now selectedIds holds the chain from root to target
        rebuildLevelViews();
    }

    private ShipmentRecord findMatchingMarket(List<ShipmentRecord> markets, Long targetId) {
        if (CollectionUtils.isNotEmpty(markets)) {
            for (ShipmentRecord market : markets) {
                if (market != null && CollectionUtils.isEqualLong(market.getParentId(), targetId)) {
                    return market;
                }
            }
        }
        return null;
    }

    /**
     * Rows start at index currentRank - 1, or 0 when the rank is unknown. Only the first visible
     * level is queried here; deeper levels are queried as selections cascade. Example: currentRank
     * 2, 4 levels and removeBottomCount 1 give rows for indexes 1 and 2, and index 1 is queried
     * with rank 2 and a null parent.
     */
    private void rebuildLevelViews() {
        binding.container.removeAllViews();

        for (int i = Math.max(currentRank - 1, 0); i < marketLevels.size() - removeBottomCount; i++) {
            MarketLevelDTO level = marketLevels.get(i);
            View levelView = createLevelView(level, i);

            if (levelView != null) {
                binding.container.addView(levelView);
            }
        }

        // Load the first visible level
        int firstLevelIndex = currentRank - 1;
        if (marketLevels != null
                && firstLevelIndex >= 0
                && marketLevels.size() - removeBottomCount > 0
                && firstLevelIndex < marketLevels.size() - removeBottomCount) {

            MarketLevelDTO firstLevel = marketLevels.get(firstLevelIndex);
            loadLevel(firstLevelIndex, firstLevel.getId(), currentRank, null);
        }
    }

    /** Inflates the view of one market level and registers its spinner */
    private View createLevelView(MarketLevelDTO level, int index) {
        if (level == null) return null;

        // Inflated without a parent, so the container's default layout params apply instead of the
        // root's own from the layout file.
        View levelView = LayoutInflater.from(context).inflate(R.layout.listitem_market_dropdown, null);
        TextView label = levelView.findViewById(R.id.tv_market_level);
        Spinner spinner = levelView.findViewById(R.id.spinner_market);

        // Registering by index lets later callbacks find the spinner for a level. Indexes before
        // the first visible row stay null.
        levelSpinners.set(index, spinner);
        label.setText(String.format("%s:", level.getName()));

        return levelView;
    }

    private void loadLevel(int levelIndex, Long levelId, int nextRank, Long parentId) {
        // Each call bumps this level's counter, and the observer compares its captured value with
        // the counter. When the parent changes quickly, only the newest query fills the spinner.
        // Example: two picks raise the counter to 1 and then 2, and emissions from request 1 are
        // dropped.
        int request = ++levelRequests[levelIndex];
        repository.getMarketsByFilter(nextRank, parentId)
                .observe(getViewLifecycleOwner(), markets -> {
                    if (request == levelRequests[levelIndex]) {
                        onLevelOptionsLoaded(levelIndex, markets);
                    }
                });
    }

    private void onLevelOptionsLoaded(int levelIndex, List<ShipmentRecord> markets) {
        // Options are stored before the spinner is built, because the item listener and
        // getSelectedMarket map spinner positions back into this list.
        levelOptions.set(levelIndex, markets);
        setupLevelSpinner(levelIndex);
    }

    private void setupLevelSpinner(int levelIndex) {

        // 1️⃣ Prepare values
        List<ShipmentRecord> markets = levelOptions.get(levelIndex);
        Spinner spinner = levelSpinners.get(levelIndex);

        if (markets == null) {
            markets = new ArrayList<>();
        }

        // targetIds and names stay aligned: index 0 is the placeholder and index k is
        // markets.get(k - 1). Null records also show the placeholder text.
        List<Long> targetIds = new ArrayList<>();
        List<String> names = new ArrayList<>();

        // Placeholder option
        targetIds.add(null);
        names.add(getResources().getString(R.string.market_select));

        for (ShipmentRecord market : markets) {
            if (market != null) {
                targetIds.add(market.getParentId());
                names.add(DialogUtils.getDisplayText(context, market.getCode()));
            } else {
                targetIds.add(null);
                names.add(getResources().getString(R.string.market_select));
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        spinner.setAdapter(adapter);

        // 2️⃣ Restore selection
        int selectedPosition = 0;
        // When selectedIds has no entry for this level, get throws and the placeholder position 0
        // is kept.
        try {
            Long selectedId = selectedIds.get(levelIndex);
            selectedPosition = DialogUtils.getIndex(targetIds, selectedId);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        spinner.setSelection(selectedPosition);

        // 3️⃣ Attach listener
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(
                            AdapterView<?> adapterView,
                            View view,
                            int position,
                            long id
                    ) {
                        Logger.log("market level: " + levelIndex + " position:" +position);
                        Long parentId = null;

                        if (position == 0) {
                            parentId = null; // placeholder
                        } else {
                            // The offset of one skips the placeholder. Choosing the placeholder
                            // queries the next level with a null parent.
                            parentId = levelOptions.get(levelIndex).get(position - 1).getParentId();
                        }

                        int nextIndex = levelIndex + 1;
                        // The next level is queried with rank levelIndex + 2. Example: a pick at
                        // index 1 queries index 2 with rank 3, using the chosen record's
                        // getParentId as parent.
                        if (nextIndex < marketLevels.size() - removeBottomCount) {
                            loadLevel(
                                    nextIndex,
                                    marketLevels.get(nextIndex).getId(),
                                    nextIndex + 1,
                                    parentId
                            );
                        }


                        // notify the selected option
                        ShipmentRecord selectedMarket = getSelectedMarket();
                        Logger.log("selectedMarketId: " + (selectedMarket != null ? selectedMarket.getParentId() : "null"));
                        if (listener != null) {
                            listener.onMarketSelected(selectedMarket);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // Intentionally empty
                    }
                }
        );
    }

    /**
     * Removes in place every level whose rank is above lastLevelToPopulate; null levels and null
     * ranks are kept. Example: ranks 1 to 4 with a cap of 2 leave ranks 1 and 2.
     */
    private void removeLevelsAboveLast(List<MarketLevelDTO> hierarchy) {
        if (CollectionUtils.isNotEmpty(hierarchy)) {
            Iterator<MarketLevelDTO> iterator = hierarchy.iterator();
            while (iterator.hasNext()) {
                MarketLevelDTO level = iterator.next();
                if (level != null && level.getRank() != null
                        && level.getRank() > lastLevelToPopulate) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Scans from the deepest visible level upward and returns the first non-placeholder record
     * whose getParentId is set. Example: three levels, currentRank 1 and positions 2, 0, 0 return
     * levelOptions.get(0).get(1). Any exception during the scan ends it with null.
     */
    public ShipmentRecord getSelectedMarket() {
        try {
            // return selected item from levelSpinners
            // searching from the lowest level up to the current user's market level
            for (int i = marketLevels.size() - removeBottomCount - 1; i >= currentRank - 1; i--) {
                Spinner spn = levelSpinners.get(i);
                int position = spn.getSelectedItemPosition();
                if (position != 0) {
                    ShipmentRecord atMrkt = levelOptions.get(i).get(position - 1);
                    if (atMrkt != null && atMrkt.getParentId() != null) {
                        return atMrkt;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
