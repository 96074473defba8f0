/*
 * Shows the campaigns running today, for the order's chemist when the order screen passes one
 * (CHEMIST_ID). CampaignLoader fetches them once; its result goes into CampaignViewModel, whose
 * list is drawn as one row per campaign: the name, then the validity, the condition and each offer
 * as the text CampaignMessages builds.
 */
package com.dalveno.generic.ui.campaign;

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
import androidx.lifecycle.ViewModelProvider;

import app.campaign2.CampaignLoader;
import app.databinding.CampaignListFragmentBinding;
import app.databinding.CampaignListItemBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.CampaignMessages;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import campaign.CampaignViewModel;

import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.CampaignOfferDTO;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class CampaignListFragment extends Fragment implements ResultListener {

    private Context context;
    private CampaignListFragmentBinding binding;
    private CampaignViewModel viewModel;

    private void loadCampaigns() {
        CampaignLoader loader = new CampaignLoader(context, this);
        Bundle args = getArguments();
        // Without a chemist the campaigns of every chemist are asked for.
        if (args != null && args.containsKey("CHEMIST_ID")) {
            loader.setChemistId(args.getLong("CHEMIST_ID"));
        }
        loader.loadNextPage();
    }

    private void showCampaigns(List<CampaignDTO> campaigns) {
        binding.campaignContainer.removeAllViews();
        if (CollectionUtils.isEmpty(campaigns)) {
            return;
        }
        for (CampaignDTO campaign : campaigns) {
            if (campaign == null) continue;
            CampaignListItemBinding rowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.campaign_list_item, binding.campaignContainer, false);
            rowBinding.setCampaign(campaign);
            addLine(rowBinding, context.getString(R.string.common_date_range_between,
                    DialogUtils.getDisplayValue(context, campaign.getValidFrom()),
                    DialogUtils.getDisplayValue(context, campaign.getValidTo())));
            addLine(rowBinding, CampaignMessages.getCampaignConditionMessage(context, campaign));
            if (CollectionUtils.isNotEmpty(campaign.getOfferList())) {
                for (CampaignOfferDTO offer : campaign.getOfferList()) {
                    addLine(rowBinding, CampaignMessages.getCampaignOfferMessage(context, offer));
                }
            }
            binding.campaignContainer.addView(rowBinding.getRoot());
        }
    }

    /**
     * Lines CampaignMessages cannot build (null for an unknown type) are left out.
     */
    private void addLine(CampaignListItemBinding rowBinding, String text) {
        if (text == null) return;
        TextView line = new TextView(context);
        line.setText(text);
        rowBinding.container.addView(line);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        if (CollectionUtils.isSameId(result.getType(), CampaignLoader.requestKey)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();
                viewModel.setCampaigns((List<CampaignDTO>) result.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);
        viewModel.getCampaigns().observe(getViewLifecycleOwner(), this::showCampaigns);
        // Loaded once per view model: coming back to the screen shows the list already held.
        if (viewModel.getCampaigns().getValue() == null) {
            loadCampaigns();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.campaign_list_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
