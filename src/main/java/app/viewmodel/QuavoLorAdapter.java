/*
 * Shows Rx surveys in a RecyclerView and lets the user narrow them with a text query. The adapter
 * keeps the full list from setAllSurveys and a separate visible subset. QuavoLorFilter matches the
 * query against the full list and hands the result to setVisibleSurveys, which redraws every row.
 * Each row shows the survey's doctor as a styled title. Tapping a row opens the survey's details
 * screen and passes the survey's id.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.QuavoLorItemBinding;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class QuavoLorAdapter extends RecyclerView.Adapter<QuavoLorAdapter.QuavoLorViewHolder> implements Filterable {
    private QuavoLorFilter filter;
    private Context context;
    /**
     * Rows currently shown; never null, because both setters replace null with an empty list.
     */
    private List<QuavoLorDTO> visibleSurveys;
    /**
     * Full list that every query searches; filtering never changes it.
     */
    private List<QuavoLorDTO> allSurveys;

    public QuavoLorAdapter(Context context) {
        this.visibleSurveys = new ArrayList<>();
        this.allSurveys = new ArrayList<>();
        this.context = context;
    }

    /**
     * Finding the nav host needs an Activity, so nothing happens when the adapter was built with
     * another kind of context. The survey id goes under the key "ID" for the details destination.
     */
    private void openSurvey(QuavoLorDTO survey, View v) {
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putLong("ID", survey.getId());
            Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment)).navigate(R.id.dest_rx_survey_details, bundle);
        }
    }

    public void setVisibleSurveys(List<QuavoLorDTO> surveys) {
        this.visibleSurveys = surveys;
        if (surveys == null) {
            this.visibleSurveys = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull QuavoLorViewHolder holder, int position) {
        final QuavoLorDTO survey = visibleSurveys.get(position);
        holder.binding.setSurvey(survey);
        holder.binding.executePendingBindings();
        // The title shows the survey's doctor; it is cleared when there is none.
        DoctorDTO chemist = survey.getDoctor();
        if (chemist != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(survey.getDoctor().getName());
            // The name and the code get the same colour and 13 sp size. index marks where the name
            // ends, so the second pair of spans covers just the appended space and bracketed code,
            // giving a title shaped like "Name  (C1)" with two spaces.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextTitle)), 0, survey.getDoctor().getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), 0, survey.getDoctor().getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index = spannableStringBuilder.length();
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(" (" + survey.getDoctor().getCode() + ")");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextTitle)), index, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(13, true), index, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.titleText.setText(spannableStringBuilder);
        } else {
            holder.binding.titleText.setText(null);
        }
        // Only the last row gets the extra bottom margin, keeping it above the floating add
        // button. Every other row is reset to 0 because holders are reused across positions.
        boolean isLast = (visibleSurveys.size() - 1 == position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        if (isLast) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_bottom_above_floating_add_button);
        } else {
            params.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(params);
        // The lambda captures this row's survey, so rebinding a holder replaces the listener with
        // one for the new survey.
        holder.itemView.setOnClickListener(v -> openSurvey(survey, v));
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused for every later query.
        if (filter == null) {
            filter = new QuavoLorFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleSurveys.size();
    }

    @NonNull
    @Override
    public QuavoLorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        QuavoLorItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.rx_survey_list_item, parent, false);
        return new QuavoLorViewHolder(binding);
    }

    /**
     * Sets the search base and shows it unfiltered; a query that was active before is not applied
     * again.
     */
    public void setAllSurveys(List<QuavoLorDTO> surveys) {
        this.allSurveys = surveys;
        if (surveys == null) {
            this.allSurveys = new ArrayList<>();
        }
        setVisibleSurveys(surveys);
    }

    public static class QuavoLorViewHolder extends RecyclerView.ViewHolder {
        QuavoLorItemBinding binding;

        public QuavoLorViewHolder(QuavoLorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class QuavoLorFilter extends Filter {

        /**
         * A query matches when CollectionUtils.contains finds it in one of these fields, checked
         * in order and stopping at the first hit: the creation time, the user's name or code, the
         * market name, then the doctor's name or code. Absent parts are skipped, and a null survey
         * never matches.
         */
        private boolean matches(QuavoLorDTO survey, String query) {
            if (survey == null) {
                return false;
            }
            if (CollectionUtils.contains(survey.getCreatedAt(), query)) {
                return true;
            }
            if (survey.getUser() != null) {
                if (CollectionUtils.contains(survey.getUser().getName(), query)) {
                    return true;
                }
                if (CollectionUtils.contains(survey.getUser().getCode(), query)) {
                    return true;
                }
            }
            if (survey.getMarket() != null) {
                if (CollectionUtils.contains(survey.getMarket().getName(), query)) {
                    return true;
                }
            }
            if (survey.getDoctor() != null) {
                if (CollectionUtils.contains(survey.getDoctor().getName(), query)) {
                    return true;
                }
                return CollectionUtils.contains(survey.getDoctor().getCode(), query);
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence query) {
            FilterResults results = new FilterResults();
            if (query == null || query.length() == 0) {
                results.values = allSurveys;
                results.count = allSurveys.size();
            } else {
                List<QuavoLorDTO> values = new ArrayList<>();
                String text = query.toString();
                for (QuavoLorDTO value : allSurveys) {
                    if (matches(value, text)) {
                        values.add(value);
                    }
                }
                results.values = values;
                results.count = values.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence query, FilterResults results) {
            // Runs on the main thread; the unchecked cast holds because performFiltering only
            // stores List<QuavoLorDTO> values.
            setVisibleSurveys((List<QuavoLorDTO>) results.values);
        }
    }
}
