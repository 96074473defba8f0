/*
 * Lets the user drill down a hierarchy of market levels, with one spinner per level, and returns
 * the deepest market chosen. Level index i has rank i+1, and the user's own rank decides the first
 * level shown. initContext sizes per-level lists of spinners and markets to the hierarchy, and
 * renderLevels builds the rows and loads the top row's markets. Each selection then loads the next
 * level's markets, filtered by the chosen parent. On Done, the deepest real selection is returned
 * as the activity result.
 */
package com.dalveno.generic.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.binding.adapters.ToolbarActivity;
import repository.MarketRepository;
import app.util.UserPrefs;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketActivity extends ToolbarActivity {

    private static String TAG = "com.dalveno.generic.ui.market.MarketActivity";
    private LinearLayout container;
    private List<Spinner> levelSpinners;
    private List<List<MarketDTO>> levelMarkets;
    private List<MarketLevelDTO> marketLevels;
    private UserDTO user;
    private Button doneButton;
    /**
     * Stays -1 unless the user's role carries a market-level rank.
     */
    private int userRank = -1;

    /**
     * loads markets
     */
    private void loadMarkets(int levelIndex, Long marketLevelId, int rank, Long parentMarketId) {
        showProgress();
        MarketRepository repository = new MarketRepository(this);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setRank(rank);
        searchCriteria.setParentMarketId(parentMarketId);
        // The search runs synchronously, so the spinner is rebuilt with the result before progress
        // is hidden.
        List<MarketDTO> markets = repository.search(searchCriteria);
        levelMarkets.set(levelIndex, markets);
        setupSpinner(levelIndex);
        hideProgress();
    }

    /**
     * returns selected market
     *
     * @return the selected market
     */
    private MarketDTO getSelectedMarket() {
        MarketDTO selectedMarket = null;
        try {
            final int len = marketLevels.size();
            // Scans from the lowest level up to the user's level so the deepest selection wins.
            // Example: with three levels and userRank 1, if the last spinner is at 0 and the
            // middle one is at position 3, the result is levelMarkets[1].get(2).
            for (int i = (len - 1); i >= (userRank - 1); i--) {
                final Spinner spinner = levelSpinners.get(i);
                final int position = spinner.getSelectedItemPosition();
                // Position 0 is the prompt row, so position p maps to market index p-1.
                if (position != 0) {
                    final MarketDTO marketCheck = levelMarkets.get(i).get(position - 1);
                    if ((marketCheck != null) && (marketCheck.getId() != null)) {
                        selectedMarket = marketCheck;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedMarket;
    }

    /**
     * creates market level view
     *
     * @param level market level
     * @param index index number
     * @return returns created view
     */
    private View createLevelView(MarketLevelDTO level, int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.listitem_market_dropdown, null);
        TextView textView = view.findViewById(R.id.tv_market_level);
        Spinner spinner = view.findViewById(R.id.spinner_market);
        // Registers the spinner at its level index so setupSpinner and the selection scan can
        // reach it.
        levelSpinners.set(index, spinner);
        if (level != null) {
            textView.setText(String.format("%s:", level.getName()));
            // No markets are loaded for this level yet, so the spinner shows only the prompt row
            // until loadMarkets fills it.
            setupSpinner(index);
        }
        return view;
    }

    /**
     * return selected values
     */
    private void returnSelection() {
        Intent intent = new Intent();
        final MarketDTO selectedMarket = getSelectedMarket();
        // Without a selection the screen stays open and no result is set.
        if (selectedMarket == null) {
            showToastResource(R.string.market_no_market_selected);
            return;
        }
        intent.putExtra("MARKET_DETAILS_KEY", selectedMarket);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * loads hierachy
     */
    private void loadHierarchy() {
        if (user != null) {
            marketLevels = user.getMarketLevelHierarchy();
        }
        if (marketLevels == null) {
            marketLevels = new ArrayList<>();
        }
    }

    /**
     * loads user rank
     */
    private void loadUserRank() {
        if ((user != null) && (user.getUserRole() != null) && (user.getUserRole().getMarketLevel() != null) && (user.getUserRole().getMarketLevel().getRank() != null)) {
            userRank = user.getUserRole().getMarketLevel().getRank();
        }
    }

    private void onDoneClicked(View v) {
        returnSelection();
    }

    /**
     * renders levels
     */
    private void renderLevels() {
        container.removeAllViews();
        // loads only subordinate levels starting from user's and down to the lowest level
        for (int i = Math.max(0, userRank - 1); i < marketLevels.size(); i++) {
            MarketLevelDTO level = marketLevels.get(i);
            View view = createLevelView(level, i);
            container.addView(view);
        }
        // loads the markets of the user's own level
        final int lowestSubordinateIndex = userRank - 1;
        // Markets are loaded only for the user's own level, with no parent filter; deeper levels
        // fill in as selections are made.
        if ((marketLevels != null) && (lowestSubordinateIndex >= 0) && (marketLevels.size() > 0) && (lowestSubordinateIndex < marketLevels.size())) {
            loadMarkets(lowestSubordinateIndex, marketLevels.get(lowestSubordinateIndex).getId(), userRank, null);
        }
    }

    /**
     * sets up spinner
     *
     * @param levelIndex level index
     */
    private void setupSpinner(int levelIndex) {
        List<MarketDTO> markets = levelMarkets.get(levelIndex);
        Spinner spinner = levelSpinners.get(levelIndex);
        if (markets == null) {
            markets = new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.market_select));
        for (MarketDTO market : markets) {
            // A null entry shows the prompt text so list positions stay aligned with markets.
            list.add(market != null ? market.getName() : getResources().getString(R.string.market_select));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "market level: " + levelIndex + " position:" + position);
                // Choosing the prompt resets this level and every level below it to their prompt
                // rows.
                if (position == 0) {
                    for (int i = levelIndex; i < marketLevels.size(); i++) {
                        Spinner spinner = levelSpinners.get(i);
                        if (spinner != null) {
                            spinner.setSelection(0);
                        }
                    }
                } else if ((levelIndex + 1) < marketLevels.size()) {
                    // Choosing position p loads the next level, with rank levelIndex+2, filtered
                    // by the chosen market's id. For example, position 2 at index 0 loads index 1
                    // with rank 2 under levelMarkets[0].get(1).
                    loadMarkets(levelIndex + 1, marketLevels.get(levelIndex + 1).getId(), levelIndex + 2, levelMarkets.get(levelIndex).get(position - 1).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_market);
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        doneButton.setOnClickListener(v -> onDoneClicked(v));
    }

    @Override
    protected void initContext() {
        super.initContext();
        user = UserPrefs.getUser(this);
        loadUserRank();
        loadHierarchy();
        // Arrays.asList gives fixed-size lists of nulls, one slot per level, so slots are replaced
        // with set and never added. The hierarchy must be loaded first because it fixes the size.
        levelSpinners = Arrays.asList(new Spinner[marketLevels.size()]);
        levelMarkets = Arrays.asList(new List[marketLevels.size()]);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        container = findViewById(R.id.ll_market);
        doneButton = findViewById(R.id.btn_done);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        renderLevels();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
