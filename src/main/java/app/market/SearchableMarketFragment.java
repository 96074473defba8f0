/*
 * Shows one labelled spinner per market level, from the stored user's role rank down to the last
 * level not trimmed off by the arguments, and reports the deepest chosen market to a listener.
 * After the view is created, it reads the arguments, loads the user, rank and level hierarchy,
 * sizes the per-level lists, and observes all markets. Each emission of all markets rebuilds the
 * spinners and queries the top visible level. Choosing an entry queries the level below with that
 * entry's getParentId value, so the levels fill in from the top down. Spinners, item lists and the
 * preselected chain all share the level index.
 */
package app.market;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchableMarketFragmentBinding;
import app.distribution.ShipmentRecord;
import app.repository.MarketRepository;
import app.util.UserPrefs;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import logging.Logger;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchableMarketFragment extends Fragment {
    private Context context;
    private UserDTO user;
    private MarketRepository repository;
    private SearchableMarketFragmentBinding binding;
    /**
     * Fixed-size list with one slot per level left after trimming; slots above the user's rank
     * stay null because no view is made for them.
     */
    private List<Spinner> spinners;
    /**
     * Items shown in each level's spinner, with the same indexing as spinners; entry k of a list
     * is spinner position k+1, because position 0 is the placeholder.
     */
    private List<List<ShipmentRecord>> marketLevelItems;
    /**
     * Preselection chain, top level first, read by populateSpinner at the same level index.
     */
    private List<Long> selectedMarketIds;
    private List<MarketLevelDTO> marketLevels;
    private Long marketId;
    private int removeBottomLevelCount;
    /**
     * 1-based rank, so level index rank-1 is the first one shown; -1 when the user has no rank,
     * which makes rebuildLevelViews show nothing.
     */
    private int selectedRank = -1;
    private OnMarketSelectedListener listener;
    /**
     * Current query for each level index, kept so that a new query for the same level can drop the
     * old one's observers.
     */
    private final Map<Integer, LiveData<List<ShipmentRecord>>> levelQueries = new HashMap<>();

    public static SearchableMarketFragment newInstance(ShipmentRecord parent) {
        return newInstanceRemovingLevels(parent, 0);
    }

    /**
     * MARKET_ID is written only when the parent has a non-null getParentId, so otherwise
     * readArguments leaves marketId null. skipLevels hides that many levels from the bottom of the
     * hierarchy.
     */
    public static SearchableMarketFragment newInstanceRemovingLevels(ShipmentRecord parent, int skipLevels) {
        SearchableMarketFragment searchableMarketFragment = new SearchableMarketFragment();
        Bundle bundle = new Bundle();
        if (parent != null) {
            if (parent.getParentId() != null) bundle.putLong("MARKET_ID", parent.getParentId());
        }
        bundle.putInt("remove_bottom_market_level", skipLevels);
        searchableMarketFragment.setArguments(bundle);
        return searchableMarketFragment;
    }

    /**
     * Walks the links upward: it finds the record whose getParentId equals the current id, records
     * that id at the front, and continues from the record's getSequence. For example, starting at
     * 7, with record A (7, sequence 3) and record B (3, sequence 9) and nothing for 9, the chain
     * becomes [3, 7].
     */
    private void buildSelectionChain(List<ShipmentRecord> markets, Long marketId) {
        selectedMarketIds = new ArrayList<>();
        while (true) {
            ShipmentRecord match = findChildMarket(markets, marketId);
            if (match == null) break;
            selectedMarketIds.add(0, match.getParentId());
            marketId = match.getSequence();
        }
        rebuildLevelViews();
    }

    /**
     * Spinner selections are lost here, because every level view is recreated. With 4 levels, 1
     * trimmed and rank 2, views are built for indices 1 and 2.
     */
    private void rebuildLevelViews() {
        binding.container.removeAllViews();

        for (int i = selectedRank - 1; i >= 0 && i < marketLevels.size() - removeBottomLevelCount; i++) {
            View view = createLevelView(marketLevels.get(i), i);
            if (view != null) {
                binding.container.addView(view);
            }
        }
        int position = selectedRank - 1;
        // Only the first visible level is queried, with the user's rank and a null parent; deeper
        // levels load as selections are made.
        if (marketLevels != null && position >= 0 && (marketLevels.size() - removeBottomLevelCount) > 0 && position < (marketLevels.size() - removeBottomLevelCount)) {
            loadMarketLevel(position, marketLevels.get(position).getId(), selectedRank, null);
        }
    }

    private void loadMarketLevel(int index, Long levelId, int queryRank, Long parentId) {
        LiveData<List<ShipmentRecord>> liveData = repository.getMarketsByFilter(queryRank, parentId);
        // Stops watching the previous query for this index, so results for an older parent can no
        // longer overwrite the spinner.
        LiveData<List<ShipmentRecord>> previous = levelQueries.put(index, liveData);
        if (previous != null) previous.removeObservers(getViewLifecycleOwner());
        // Tied to the view lifecycle, so every later emission repopulates the same spinner until
        // this level is queried again or the view is destroyed.
        liveData.observe(getViewLifecycleOwner(), leafMarkets -> {
            onLevelLoaded(index, leafMarkets);
        });
    }

    private void onLevelsLoaded(List<ShipmentRecord> markets) {
        buildSelectionChain(markets, marketId);
    }

    /**
     * Stores the emitted list and rebuilds that level's spinner from scratch, which also
     * re-applies the preselection and the listener.
     */
    private void onLevelLoaded(int index, List<ShipmentRecord> children) {
        marketLevelItems.set(index, children);
        populateSpinner(index);
    }

    private View createLevelView(MarketLevelDTO level, int levelIndex) {
        if (level == null) return null;
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_market_dropdown, null);
        TextView label = view.findViewById(R.id.tv_market_level);
        Spinner spinner = view.findViewById(R.id.spinner_market);
        // Registers the spinner as a side effect. set works on the fixed-size list, where add
        // would throw.
        spinners.set(levelIndex, spinner);
        label.setText(String.format("%s:", level.getName()));
        return view;
    }

    /**
     * Never leaves marketLevels null, so the size arithmetic elsewhere can run; a missing user or
     * hierarchy yields zero levels.
     */
    private void loadHierarchy() {
        if (user != null) {
            marketLevels = user.getMarketLevelHierarchy();
        }
        if (marketLevels == null) {
            marketLevels = new ArrayList<>();
        }
    }

    private void loadRank() {
        // selectedRank stays -1 unless every link from the user to the rank is non-null.
        if (user != null && user.getUserRole() != null && user.getUserRole().getMarketLevel() != null && user.getUserRole().getMarketLevel().getRank() != null) {
            selectedRank = user.getUserRole().getMarketLevel().getRank();
        }
    }

    private void populateSpinner(int index) {
        List<ShipmentRecord> items = marketLevelItems.get(index);
        Spinner spinner = spinners.get(index);
        if (items == null) {
            items = new ArrayList<>();
        }
        // parentIds and names run in parallel, with the placeholder at position 0, so spinner
        // position p maps to item p-1.
        List<Long> parentIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        parentIds.add(null);
        names.add(getResources().getString(R.string.market_select));
        for (ShipmentRecord item : items) {
            if (item != null) {
                parentIds.add(item.getParentId());
                names.add(DialogUtils.formatCode(context, item.getCode()));
            } else {
                // A null item still takes a row, so positions stay aligned with marketLevelItems.
                parentIds.add(null);
                names.add(getResources().getString(R.string.market_select));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names);
        spinner.setAdapter(adapter);
        int position = 0;
        // If the chain has no entry for this index, get throws, the exception is caught, and the
        // placeholder stays selected.
        try {
            position = DialogUtils.indexOfId(parentIds, this.selectedMarketIds.get(index));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Logger.log("market level: " + index + " position:" + position);
                Long selectedParentId;
                // The placeholder means no parent, so the next level is queried with a null parent
                // id.
                if (position == 0) {
                    selectedParentId = null;
                } else {
                    selectedParentId = marketLevelItems.get(index).get(position - 1).getParentId();
                }

                // index+2 is the next level's rank, because level index i has rank i+1; choosing
                // at index 1 loads index 2 with rank 3. Nothing loads below the last visible
                // level.
                if ((index + 1) < marketLevels.size() - removeBottomLevelCount) {
                    loadMarketLevel(index + 1, marketLevels.get(index + 1).getId(), index + 2, selectedParentId);
                }
                // The listener receives the deepest selected market, which is not always the one
                // just chosen and may be null.
                ShipmentRecord selectedMarket = getSelectedMarket();
                Logger.log("selectedMarketId: " + (selectedMarket != null ? selectedMarket.getParentId() : "null"));
                if (listener != null) listener.onMarketSelected(selectedMarket);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Returns the first non-null market whose getParentId equals the given id, or null when none
     * matches.
     */
    private ShipmentRecord findChildMarket(List<ShipmentRecord> markets, Long parentId) {
        if (CollectionUtils.isNotEmpty(markets)) {
            for (ShipmentRecord market : markets) {
                if (market != null && CollectionUtils.isEqual(market.getParentId(), parentId)) {
                    return market;
                }
            }
        }
        return null;
    }

    public interface OnMarketSelectedListener {
        void onMarketSelected(ShipmentRecord market);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("MARKET_ID")) {
                // Read only when the key exists, so a missing id stays null instead of becoming 0.
                marketId = arguments.getLong("MARKET_ID");
            }
            removeBottomLevelCount = arguments.getInt("remove_bottom_market_level", 0);
        }
    }

    private void setupData() {
        DalveNoApplication application = (DalveNoApplication) requireActivity().getApplication();
        repository = MarketRepository.getInstance(application.getDatabase());
        // Safe to call before the hierarchy is loaded, because LiveData delivers to a lifecycle
        // owner only once it is started, which happens after setupData returns.
        observeLevels();
        user = UserPrefs.getUser(context);
        loadRank();
        loadHierarchy();
        // Both lists are sized to the levels left after trimming; 5 levels with 2 removed gives 3
        // slots, all null until the views and queries fill them.
        spinners = Arrays.asList(new Spinner[marketLevels.size() - removeBottomLevelCount]);
        marketLevelItems = Arrays.asList(new List[marketLevels.size() - removeBottomLevelCount]);
    }

    private void observeLevels() {
        LiveData<List<ShipmentRecord>> liveData = repository.getMarkets();
        liveData.observe(getViewLifecycleOwner(), markets -> {
            onLevelsLoaded(markets);
        });
    }

    public void setListener(OnMarketSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MarketSelectionViewModel mViewModel = new ViewModelProvider(this).get(MarketSelectionViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating level views and building spinner adapters and labels.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.searchable_market_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read first, because setupData sizes the per-level lists by
        // removeBottomLevelCount.
        readArguments();
        setupData();
    }

    public ShipmentRecord getSelectedMarket() {
        try {
            // Scans from the deepest visible level up to the rank level and returns the first real
            // selection with a non-null getParentId. Any exception, such as a null spinner slot
            // when no views were built, ends the scan with null.
            for (int i = marketLevels.size() - removeBottomLevelCount - 1; i >= selectedRank - 1; i--) {
                Spinner spinner = spinners.get(i);
                int selectedItemPosition = spinner.getSelectedItemPosition();
                if (selectedItemPosition != 0) {
                    ShipmentRecord item = marketLevelItems.get(i).get(selectedItemPosition - 1);
                    if (item != null && item.getParentId() != null) {
                        return item;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
