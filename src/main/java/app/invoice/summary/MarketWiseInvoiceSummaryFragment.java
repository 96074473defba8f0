/*
 * Shows market-wise invoice totals for a date range and lets the user drill down through market
 * levels along a breadcrumb trail. It uses an InvoiceSummaryViewModel scoped to itself and a
 * DateRangeSharedViewModel scoped to its parent fragment. A true done flag on the shared model
 * triggers a fetch for the current range, and each new selected market id triggers a fetch for
 * that market. MarketWiseInvoiceSummaryPresenter delivers results to onResult, which stores them
 * in the view model, and the markets observer redraws them as numbered rows with summed totals.
 * Each row has two buttons: one appends the market to the breadcrumbs and selects it, the other
 * opens MarketDetailDialogFragment. Tapping a crumb trims the trail back to it.
 */
package app.invoice.summary;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MarketBreadCrumbItemBinding;
import app.databinding.MarketInvoiceSummaryBindingBase;
import app.databinding.MarketWiseInvoiceSummaryItemBinding;
import app.distribution.RouteStop;
import app.distribution.ShipmentRecord;
import app.invoice.fetch.MarketWiseInvoiceSummaryPresenter;
import app.invoice.filter.DateRangeSharedViewModel;
import app.mapper.MarketMapper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;
import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.MarketDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.text.SpannableSegment;

public class MarketWiseInvoiceSummaryFragment extends Fragment implements ResultListener {
    private MarketInvoiceSummaryBindingBase binding;
    /**
     * The context saved in onAttach, used to inflate rows, resolve colours and build styled text.
     */
    private Context context;
    private InvoiceSummaryViewModel viewModel;
    private DateRangeSharedViewModel sharedViewModel;

    private void initSetup() {
    }

    private void readArguments() {
        Bundle args = getArguments();
    }

    /**
     * Starts the trail with one null entry that stands for the root level. It is drawn as an icon
     * and maps to a null market id.
     */
    private void addRootBreadCrumb() {
        List<ShipmentRecord> records = new ArrayList<>();
        records.add(null);
        viewModel.setBreadCrumbs(records);
    }

    /**
     * Every observer uses the view lifecycle owner, so each one is removed when the view is
     * destroyed and registered again in the next onViewCreated.
     */
    private void observeViewModel() {
        observeMarketSummaries(viewModel.getMarkets());
        observeLoading(sharedViewModel.getDoneFlag());
        observeMarketId(viewModel.getMarketId());
        observeMarketLevels(viewModel.getMarketLevels());
        observeBreadCrumbs(viewModel.getBreadCrumbs());
    }

    private void observeBreadCrumbs(LiveData<List<ShipmentRecord>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onBreadCrumbsChanged);
    }

    private void observeMarketLevels(LiveData<List<RouteStop>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onMarketLevelsChanged);
    }

    private void observeLoading(LiveData<Boolean> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    private void observeMarketSummaries(LiveData<List<MarketWiseInvoiceSummaryDto>> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onMarketsChanged);
    }

    private void observeMarketId(LiveData<Long> liveData) {
        liveData.observe(getViewLifecycleOwner(), this::onMarketIdChanged);
    }

    /**
     * Acts only on true. It updates the date text, fetches for the currently selected market, then
     * resets the shared flag to false so the same signal does not fetch again. The false value
     * that follows is ignored.
     */
    private void onLoadingChanged(Boolean loading) {
        if (CollectionUtils.isTrue(loading)) {
            SpannableStringBuilder dateText = buildDateRangeText();
            binding.taxText.setText(dateText);
            Long marketId = viewModel.getMarketId().getValue();
            loadInvoiceSummary(marketId);
            sharedViewModel.setDoneFlag(false);
        }
    }

    /**
     * Builds the text "start to end" from the shared date range, passing the two dates as flagged
     * segments and the separator as unflagged.
     */
    private SpannableStringBuilder buildDateRangeText() {
        Calendar startDate = sharedViewModel.getDateRange().getStartDate();
        Calendar endDate = sharedViewModel.getDateRange().getEndDate();
        return DialogUtils.buildSpannable(context,
                new SpannableSegment(DateUtils.formatDisplayDate(startDate), R.color.colorTextBlack, true),
                new SpannableSegment(" to ", R.color.colorTextBlack, false),
                new SpannableSegment(DateUtils.formatDisplayDate(endDate), R.color.colorTextBlack, true));
    }

    /**
     * A null id, which tapping the root crumb sets, fetches with no market filter.
     */
    private void onMarketIdChanged(Long marketId) {
        loadInvoiceSummary(marketId);
    }

    private void onMarketLevelsChanged(List<RouteStop> levels) {
        viewModel.setMarketLevels(levels);
    }

    private void onMarketsChanged(List<MarketWiseInvoiceSummaryDto> markets) {
        showMarketSummaries(markets);
    }

    /**
     * Rebuilds every row. It removes the old rows, inflates one per non-null summary, numbers them
     * from 1, and sums count and amount. Counts 3 and 5 with amounts 100.0 and 250.5 give totals 8
     * and 350.5. Null entries are skipped and use no number, and a null or empty list publishes
     * totals of 0.
     */
    private void showMarketSummaries(List<MarketWiseInvoiceSummaryDto> list) {
        int currentIndex = 1;
        int totalCount = 0;
        double totalAmount = 0;
        binding.contentLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(list)) {
            for (MarketWiseInvoiceSummaryDto summary : list) {
                if (summary == null) {
                    continue;
                }
                MarketWiseInvoiceSummaryItemBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.market_wise_invoice_summary_list_item, null, false);
                totalCount += summary.getCount();
                totalAmount += summary.getAmount();

                // Titles read "index. Level: Name (Code)". The level prefix needs both a market
                // and a level, and the name part needs a market.
                String levelName = "";
                if (summary.getMarket() != null && summary.getMarket().getMarketLevel() != null) {
                    levelName = summary.getMarket().getMarketLevel().getName() + ": ";
                }
                binding1.setSummary(summary);
                StringBuilder marketName = new StringBuilder().append(currentIndex).append(". ").append(levelName);
                if (summary.getMarket() != null) {
                    marketName.append(summary.getMarket().getName()).append(" (").append(summary.getMarket().getCode()).append(")");
                }
                binding1.setTitle(marketName.toString());

                SpannableStringBuilder userNames = buildUserNames(summary.getUserList());
                // The action area is shown only when at least one user line has text.
                boolean hasValue = CollectionUtils.hasText(userNames.toString());
                binding1.setShowActions(hasValue);
                if (hasValue) {
                    binding1.fifthTextView.setText(userNames);
                }

                // The subtitle names the next level down, at rank + 1, and is null when that rank
                // is unknown. The details flag is true only while the market's rank is below
                // maxRank. With levels ranked 1 to 3, a rank-2 market shows the rank-3 name with
                // details, and a rank-3 market shows neither.
                if (summary.getMarket() != null && summary.getMarket().getMarketLevel() != null) {
                    int nextRank = summary.getMarket().getMarketLevel().getLevelRank() + 1;
                    binding1.setSubtitle(viewModel.getRankName(nextRank));

                    binding1.setShowDetails(summary.getMarket().getMarketLevel().getLevelRank() < viewModel.getMaxRank());
                }

                binding1.firstButton.setOnClickListener(v -> onMarketClicked(summary, v));
                binding1.secondButton.setOnClickListener(v -> onMarketDetailClicked(summary, v));
                binding.contentLayout.addView(binding1.getRoot());
                currentIndex++;
            }
        }
        // Publishes the formatted total amount on the message channel and the total count, as a
        // string, on the error channel.
        String amount = AmountFormatter.format(totalAmount);
        viewModel.setMessage(amount);
        viewModel.setError(String.valueOf(totalCount));
    }

    /**
     * Maps the row's market to a ShipmentRecord crumb and drills into it through addBreadCrumb.
     */
    private void onMarketDetailClicked(MarketWiseInvoiceSummaryDto summary, View view) {
        MarketDto marketDto = summary.getMarket();
        addBreadCrumb(MarketMapper.toModelFromMicroservice(marketDto));
    }

    /**
     * Joins one formatted line per user with newlines. A null user adds no text but still gets its
     * separator, so [a, null, b] gives "a\n\nb".
     */
    private SpannableStringBuilder buildUserNames(List<MarketWiseInvoiceSummaryDto.User> userList) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (CollectionUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                MarketWiseInvoiceSummaryDto.User user = userList.get(i);
                if (user != null) {
                    SpannableStringBuilder userData = DialogUtils.formatRoleAndName(context, user.getRoleName(), user.getName(), true);
                    stringBuilder.append(userData);
                }
                if (i != userList.size() - 1) {
                    stringBuilder.append("\n");
                }
            }
        }
        return stringBuilder;
    }

    private void onMarketClicked(MarketWiseInvoiceSummaryDto crumb, View view) {
        showMarketDialog(crumb.getMarket());
    }

    /**
     * A null market is ignored. Otherwise the dialog gets the market's id, its name and the shared
     * date range, and is shown through the child fragment manager.
     */
    private void showMarketDialog(MarketDto marketData) {
        if (marketData == null) {
            return;
        }
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        DialogFragment dialogFragment = MarketDetailDialogFragment.newInstance(
                marketData.getId(),
                marketData.getName(),
                sharedViewModel.getDateRange()
        );
        dialogFragment.setCancelable(true);
        dialogFragment.show(fm, "tag");
    }

    /**
     * Builds the request from the shared date range and adds the market as a one-element list only
     * when it is non-null. Each call creates a new presenter with this fragment as listener, so
     * results come back through onResult.
     */
    private void loadInvoiceSummary(Long marketId) {
        boolean isReady = viewModel.isReady();
        InvoiceSummaryRequest request = new InvoiceSummaryRequest();
        request.setFromDate(DateUtils.formatDate(sharedViewModel.getDateRange().getStartDate()));
        request.setToDate(DateUtils.formatDate(sharedViewModel.getDateRange().getEndDate()));
        if (marketId != null) {
            request.setMarketIdList(Collections.singletonList(marketId));
        }
        new MarketWiseInvoiceSummaryPresenter(context, this).fetch(request);
    }

    private void onBreadCrumbsChanged(List<ShipmentRecord> breadCrumbs) {
        showBreadCrumbs(breadCrumbs);
    }

    /**
     * Redraws the crumbs. Each crumb except the last shows a badge, and the last gets black label
     * text. The null root shows an icon instead of a code, so [root, A, B] draws an icon, A and B,
     * with badges on the first two only.
     */
    private void showBreadCrumbs(List<ShipmentRecord> breadCrumbs) {
        binding.tagLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(breadCrumbs)) {
            int sizeOfList = breadCrumbs.size();
            int currentIndex = 0;
            for (ShipmentRecord crumb : breadCrumbs) {
                MarketBreadCrumbItemBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.market_bread_crumb_list_item, null, false);
                if (crumb != null) {
                    binding1.setSubtitle(crumb.getCode());
                } else {
                    binding1.setShowIcon(true);
                }
                boolean showNextArrow = !(currentIndex == breadCrumbs.size() - 1);
                binding1.setShowBadge(showNextArrow);
                if (!showNextArrow) {
                    binding1.label.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
                }
                // Copies the loop index into an effectively final local so the click lambda can
                // capture it.
                int tempIndex = currentIndex;
                // Each listener captures the list and the size it had when the crumbs were drawn.
                binding1.container.setOnClickListener(v -> onBreadCrumbClicked(tempIndex, sizeOfList, breadCrumbs, crumb, v));
                binding.tagLayout.addView(binding1.getRoot());
                currentIndex++;
            }
        }
    }

    /**
     * Tapping a crumb before the last keeps entries 0 through index, and tapping the last leaves
     * the trail as it is. In both cases the market id becomes the crumb's parent id, or null for
     * the root. setValue notifies observers even when the value is unchanged, so every tap
     * reloads. For example, with [root, A, B], tapping A gives [root, A] and selects A.
     */
    private void onBreadCrumbClicked(int index, int size, List<ShipmentRecord> breadCrumbs, ShipmentRecord crumb, View view) {
        viewModel.setReady(true);
        if (index < size - 1) {
            trimBreadCrumbs(index, breadCrumbs);
        }
        Long marketId = crumb != null ? crumb.getParentId() : null;
        viewModel.setMarketId(marketId);
    }

    /**
     * Null crumbs and markets already on the trail, matched by parent id, are ignored. Otherwise
     * the crumb is appended to the current trail, the trail is republished, and the new market is
     * selected, which triggers a fetch.
     */
    private void addBreadCrumb(ShipmentRecord crumb) {
        if (crumb == null) {
            return;
        }
        if (viewModel.isSelected(crumb)) {
            return;
        }
        viewModel.setReady(true);
        List<ShipmentRecord> breadCrumbs = viewModel.getBreadCrumbs().getValue();
        if (breadCrumbs == null) {
            breadCrumbs = new ArrayList<>();
        }
        breadCrumbs.add(crumb);
        viewModel.setBreadCrumbs(breadCrumbs);
        viewModel.setMarketId(crumb.getParentId());
    }

    /**
     * Keeps entries 0 through index inclusive, so index must be below the list size.
     */
    private void trimBreadCrumbs(int index, List<ShipmentRecord> breadCrumbs) {
        if (CollectionUtils.isNotEmpty(breadCrumbs)) {
            List<ShipmentRecord> newBreadCrumbs = new ArrayList<>();
            for (int i = 0; i <= index; i++) {
                newBreadCrumbs.add(breadCrumbs.get(i));
            }
            viewModel.setBreadCrumbs(newBreadCrumbs);
        }
    }

    /**
     * Handles only results whose type equals the presenter's classTag. An ErrorResult, or a
     * payload that is not a List, is caught and printed, and the shown markets stay unchanged.
     */
    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isEqual(result.getType(), MarketWiseInvoiceSummaryPresenter.classTag)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                List<MarketWiseInvoiceSummaryDto> data = (List<MarketWiseInvoiceSummaryDto>) result.getData();
                viewModel.setMarkets(data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MarketInvoiceSummaryBindingBase.inflate(inflater, container, false);
        // Lets data-binding expressions in the layout observe LiveData for as long as the view
        // lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models must be obtained before the root crumb is added and the observers are
        // registered, since those steps use them. requireParentFragment throws if this fragment is
        // not nested in another fragment.
        viewModel = new ViewModelProvider(this).get(InvoiceSummaryViewModel.class);
        sharedViewModel = new ViewModelProvider(requireParentFragment()).get(DateRangeSharedViewModel.class);
        binding.setViewModel(viewModel);
        Log.d("asdl", "onViewCreated called");
        initSetup();
        readArguments();
        // The root crumb is set before the observers attach, so the breadcrumb observer gets it as
        // soon as it registers. The view model outlives the view, so recreating the view resets
        // the trail to the root.
        addRootBreadCrumb();
        observeViewModel();
    }
}
