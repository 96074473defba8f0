/*
 * Shows doctor service proposals as data-bound rows in a RecyclerView and opens the proposal
 * details screen when a row is tapped. setProposals replaces the whole list and redraws every row.
 * Each bind hands the row's dto to the layout and sets a click listener that carries that dto's
 * id.
 */
package app.welvovia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.databinding.ProposalListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DoctorServiceProposalAdapter extends RecyclerView.Adapter<DoctorServiceProposalAdapter.ProposalViewHolder> {

    /**
     * Starts empty, so getItemCount returns zero before setProposals is called.
     */
    private List<DoctorServiceProposalListDto> doctorProposals = new ArrayList<>();

    public DoctorServiceProposalAdapter(Context context) {
    }

    @NonNull
    @Override
    public ProposalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ProposalListItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.doctor_service_proposal_list_item, parent, false);
        return new ProposalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProposalViewHolder holder, int position) {
        DoctorServiceProposalListDto dto = this.doctorProposals.get(position);
        final ProposalListItemBinding binding = holder.binding;
        binding.setDto(dto);
        // The listener is replaced on every bind, so a recycled row always opens the dto it
        // currently shows.
        holder.itemView.setOnClickListener(v -> openProposalDetails(dto, v));
    }

    private static void openProposalDetails(DoctorServiceProposalListDto dto, View view) {
        Bundle bundle = new Bundle();
        // The details destination must read the id under this exact key.
        bundle.putLong("DOCTOR_SERVICE_PROPOSAL_DETAILS_ID_HEY", dto.getId());
        Navigation.findNavController(view).navigate(R.id.dest_doctor_service_proposal_details, bundle);
    }

    /**
     * Keeps the given list itself rather than a copy. Null becomes an empty list, so size and get
     * never meet null, and notifyDataSetChanged then rebinds all visible rows.
     */
    public void setProposals(List<DoctorServiceProposalListDto> proposals) {
        doctorProposals = proposals;
        if (proposals == null) {
            doctorProposals = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.doctorProposals.size();
    }

    public class ProposalViewHolder extends RecyclerView.ViewHolder {
        ProposalListItemBinding binding;

        public ProposalViewHolder(@NonNull ProposalListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
