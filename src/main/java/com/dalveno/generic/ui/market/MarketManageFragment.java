/*
 * Lets the user create a market under a parent chosen in an embedded MarketLevelFragment. Submit
 * validates the form, builds a MarketDTO and sends it through MarketAddPresenter. onResult then
 * gets the add result and fetches the stored market through MarketDetailsPresenter. On the details
 * result it saves the mapped record to the local MarketRepository and shows a message. The chosen
 * parent lives in MarketEditViewModel: the child fragment's callback writes it, and both
 * validation and DTO building read it. The host must be a HomeActivity.
 */
package com.dalveno.generic.ui.market;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ShipmentRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import app.databinding.MarketManageFragmentBinding;

import java.util.Collections;
import java.util.List;

import app.util.UserPrefs;

import app.repository.MarketRepository;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import app.mapper.MarketMapper;

import market.MarketAddPresenter;
import market.MarketDetailsPresenter;

import app.market.MarketEditViewModel;

public class MarketManageFragment extends Fragment implements ResultListener {

    private Context context;
    private MarketManageFragmentBinding binding;
    private MarketEditViewModel viewModel;

    /**
     * Level and parent are set only when a parent was chosen. The level is the hierarchy entry
     * with the largest rank above 0: ranks 1, 2 and 3 pick rank 3, and only its id is copied.
     */
    private MarketDTO createMarketDto() {
        MarketDTO dto = new MarketDTO();
        MarketLevelDTO marketLevel = null;
        if (viewModel.getMarketLive().getValue() != null) {
            //set the lowest level
            List<MarketLevelDTO> levels = getUserMarketLevels();
            if (CollectionUtils.isNotEmpty(levels)) {
                int max = 0;
                for (MarketLevelDTO level : levels) {
                    if (level != null && level.getRank() != null) {
                        if (level.getRank() > max) {
                            marketLevel = level;
                            max = level.getRank();
                        }
                    }
                }
            }
            //set the parent id
            MarketDTO parentMarket = new MarketDTO();
            // The parent reference carries only an id, taken from the chosen record's getParentId.
            parentMarket.setId(viewModel.getMarketLive().getValue().getParentId());
            dto.setParent(parentMarket);
        }
        //set name and code
        dto.setName(CollectionUtils.trim(viewModel.getCode().get()));
        dto.setCode(CollectionUtils.trim(viewModel.getName().get()));
        //set market level
        if (marketLevel != null) {
            MarketLevelDTO level = new MarketLevelDTO();
            level.setId(marketLevel.getId());
            dto.setMarketLevel(level);
        }
        return dto;
    }

    /**
     * Sorts the given list in place, ascending by rank, and returns the same list.
     */
    private List<MarketLevelDTO> sortMarketLevels(List<MarketLevelDTO> levels) {
        if (CollectionUtils.isNotEmpty(levels)) {
            Collections.sort(levels, (a, b) -> a.getRank().compareTo(b.getRank()));
        }
        return levels;
    }

    private List<MarketLevelDTO> getUserMarketLevels() {
        UserDTO user = UserPrefs.getUser(context);
        return user != null ? user.getMarketLevelHierarchy() : null;
    }

    /**
     * After sorting, returns the entry just before the highest rank, or the only entry when there
     * is one. Example: ranks 1 to 4 give the rank 3 level. Returns null when the user or the
     * hierarchy is missing.
     */
    private MarketLevelDTO findLowestMarketLevel() {
        List<MarketLevelDTO> levels = getUserMarketLevels();
        levels = sortMarketLevels(levels);
        try {
            if (CollectionUtils.isNotEmpty(levels)) {
                int count = levels.size();
                if (count > 1) {
                    return levels.get(count - 2);
                } else if (count == 1) {
                    return levels.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void submitIfValid() {
        if (validateInput()){
            saveMarket();
        }
    }

    private void bindClickListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View v) {
        submitIfValid();
    }

    /**
     * The reported record replaces the stored parent; it may be null when the dropdowns are back
     * on the placeholder.
     */
    private void setSelectedParent(ShipmentRecord selectedMarket) {
        if (viewModel.getMarketLive() == null) {
            viewModel.setMarket(new ShipmentRecord());
        }
        viewModel.setMarket(selectedMarket);
    }

    private void addMarketLevelFragment() {
        // Starts with no preset parent and hides the lowest hierarchy level, so that level can't
        // be chosen as the parent.
        MarketLevelFragment mlf = MarketLevelFragment.newInstance(null, 1);
        FragmentTransaction ftm = getChildFragmentManager().beginTransaction();
        ftm.replace(R.id.market_fragment_container, mlf);
        ftm.commit();
        // The listener can be set after commit because commit is asynchronous, so no selection can
        // fire before this line.
        mlf.setOnMarketSelectedListener(selectedMarket -> setSelectedParent(selectedMarket));
    }

    private void setCreateTitle() {
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.setToolbarTitle(R.string.navigation_market_create);
    }

    private void saveMarket() {
        MarketDTO dto = createMarketDto();
        MarketAddPresenter presenter = new MarketAddPresenter(context, this);
        presenter.addMarket(dto);
    }

    private void fetchMarket(Long id) {
        MarketDetailsPresenter presenter = new MarketDetailsPresenter(context, this);
        presenter.loadMarketDetails(id);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own warning. The getCode
     * field must be filled, and the getName field too when isFalse holds for the auto-generate
     * flag. A parent must be chosen, and its getOwnerId must equal the id of the level from
     * findLowestMarketLevel when both are known.
     */
    private boolean validateInput() {
        if (CollectionUtils.isEmpty(viewModel.getCode().get())) {
            DialogUtils.showWarning(context, R.string.market_name_select_warning);
            return false;
        }
        if (CollectionUtils.isFalse(viewModel.isAutoGenerate())) {
            if (CollectionUtils.isEmpty(viewModel.getName().get())) {
                DialogUtils.showWarning(context, R.string.market_code_select_warning);
                return false;
            }
        }
        ShipmentRecord mrkt = viewModel.getMarketLive().getValue();
        if (mrkt == null) {
            DialogUtils.showWarning(context, R.string.market_parent_select_warning);
            return false;
        }
        //check the level of the parent market
        MarketLevelDTO lowestLevel = findLowestMarketLevel();
        if (lowestLevel != null && (mrkt.getOwnerId() != null)) {
            if (!lowestLevel.getId().equals(mrkt.getOwnerId())) {
                String message = DialogUtils.getFormattedString(context, R.string.second_lowest_market_level_select_warning, lowestLevel.getName());
                DialogUtils.showWarningMessage(context, message);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResult(Result result) {
        // Results are routed by request type, so one listener serves both presenters.
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), MarketAddPresenter.requestId)) {
            try {
                // An error on the add step is only printed: no message is shown and no details
                // fetch follows.
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                // A payload that isn't a Long passes null to fetchMarket.
                Long id = (result.getData() instanceof Long) ? (Long) result.getData() : null;
                fetchMarket(id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isEqual(result.getType(), MarketDetailsPresenter.requestId)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                if (!(result.getData() instanceof MarketDTO)) {
                    throw new Exception();
                }
                MarketDTO dto = (MarketDTO) result.getData();
                // The server copy is mapped and stored locally, so local market lists include the
                // new market.
                MarketRepository.getInstance(((DalveNoApplication) requireActivity().getApplication()).getDatabase())
                        .saveMarket(MarketMapper.toModel(dto));
                DialogUtils.showMessageDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.market_submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Reached when the details step fails or returns something other than a MarketDTO.
                // The add already went through, so the message reports success with a sync
                // problem.
                DialogUtils.showMessageDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.market_submit_successful_sync_problem);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MarketEditViewModel.class);
        binding.setViewModel(viewModel);
        setCreateTitle();
        // The child fragment is added only after the view model exists, because the child's
        // callback writes into it.
        addMarketLevelFragment();
        bindClickListeners();
    }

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
                .inflate(inflater, R.layout.market_manage_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the HomeActivity host that this screen is in front; the cast requires that host
        // type.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.onFragmentResumed();
    }

}
