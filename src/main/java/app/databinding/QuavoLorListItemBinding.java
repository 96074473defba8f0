/*
 * Binds one survey record into a list row of five text views: the chamber name in a formatted
 * resource string, then labeled date, creator and market name, and an approval state. setSurvey
 * stores the record, sets dirty bit 0 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, reads the
 * record's fields once and writes all five views. A null survey, chamber or market leaves the
 * matching values null, and those nulls are passed on to the helpers and adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;
import app.util.UserPrefs;

public class QuavoLorListItemBinding extends QuavoLorItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    // bit 0: survey changed, bit 2: full rebind
    private long dirtyFlags = -1;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    static {
        viewIdsToIndex.put(R.id.tv_doctor_name, 6);
    }

    public QuavoLorListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 are found from view tags and 6 from the doctor-name id; only slots 1
        // to 5 get bound values here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsToIndex));
    }

    private QuavoLorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout and the doctor-name view go to the superclass, which exposes the
        // root as container.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[6]);

        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x4, so the first pass writes all five views even before
        // setSurvey.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setSurvey(QuavoLorDTO quavoLorDTO) {
        this.survey = quavoLorDTO;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String applicationR2StringChamberTvDialogUtilsSSurveyDetailChamberName = null;
        java.lang.Boolean surveySurveyDetailApproved = null;
        java.lang.String surveySurveyDetailDate = null;
        java.lang.String createdBy = null;
        java.lang.String marketGetName = null;
        ChamberDTO surveySurveyDetailChamber = null;
        MarketDTO market = null;
        UserDTO user = null;
        // Every local starts as null, so a null survey writes null values into the views rather
        // than leaving earlier text in place.
        QuavoLorDTO survey = this.survey;

        // Mask 0x5 joins bit 0 from setSurvey and bit 2 from invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            if (survey != null) {
                surveySurveyDetailApproved = survey.getIsApproved();
                surveySurveyDetailChamber = survey.getChamber();
                surveySurveyDetailDate = survey.getDate();
                user = survey.getUser();
                market = survey.getMarket();
            }
            // A missing chamber gives a null name, which still goes through getDisplayText below.
            java.lang.String surveySurveyDetailChamberName = surveySurveyDetailChamber != null ? surveySurveyDetailChamber.getName() : null;
            // Called even when the survey or its user is null, so formatUserNameAndCode receives
            // that null.
            createdBy = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
            if (market != null) {
                marketGetName = market.getName();
            }
            java.lang.String chamberDisplayName = DialogUtils.getDisplayText(getRoot().getContext(), surveySurveyDetailChamberName);
            // The chamber line is the chamber_tv resource with the display name as its format
            // argument, using resources from the view it is written into.
            applicationR2StringChamberTvDialogUtilsSSurveyDetailChamberName = this.mboundView1.getResources().getString(R.string.chamber_tv, chamberDisplayName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLocalizedText(this.mboundView1, applicationR2StringChamberTvDialogUtilsSSurveyDetailChamberName);
            // Date, creator and market each pair a label resource with a value; the labels are
            // looked up again on every pass.
            BindingAdapters.setLabelWithText(this.mboundView2, this.mboundView2.getResources().getString(R.string.common_date_tv), surveySurveyDetailDate);
            BindingAdapters.setLabelWithText(this.mboundView3, this.mboundView3.getResources().getString(R.string.created_by_tv), createdBy);
            BindingAdapters.setLabelWithText(this.mboundView4, this.mboundView4.getResources().getString(R.string.common_market_tv), marketGetName);
            // The boxed Boolean is passed unchanged, so a missing survey or approval flag reaches
            // bindApproval as null.
            BindingAdapters.setApprovalStatus(this.mboundView5, surveySurveyDetailApproved);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
