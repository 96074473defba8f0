/*
 * Base binding for a special support doctor row of the service proposal details: the doctor's name
 * and code, the programme, the type of service, patients per day and cost, with their labels.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalDetailDto;

public abstract class DoctorServiceBaseBinding extends ViewDataBinding {

    public final TextView codeText;

    public final TextView costLabel;

    public final TextView costText;

    public final TextView nameText;

    public final TextView patientPerDayText;

    public final TextView programNameLabel;

    public final TextView programNameText;

    public final TextView typeOfServiceLabel;

    public final TextView typeOfServiceText;

    protected DoctorServiceProposalDetailDto.SpecialSupportDoctorDto dto;

    protected DoctorServiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView codeText, TextView costLabel, TextView costText, TextView nameText, TextView patientPerDayText, TextView programNameLabel, TextView programNameText, TextView typeOfServiceLabel, TextView typeOfServiceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.costLabel = costLabel;
        this.costText = costText;
        this.nameText = nameText;
        this.patientPerDayText = patientPerDayText;
        this.programNameLabel = programNameLabel;
        this.programNameText = programNameText;
        this.typeOfServiceLabel = typeOfServiceLabel;
        this.typeOfServiceText = typeOfServiceText;
    }

    public abstract void setDto(@Nullable DoctorServiceProposalDetailDto.SpecialSupportDoctorDto dto);
}
