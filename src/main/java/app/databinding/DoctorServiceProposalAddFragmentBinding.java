/*
 * Binds the service proposal form: doctor profile and market with their edit icons, the
 * addresses, last three months' performance, practicing days, proposal details, special support
 * and understanding sections that the screen fills, and the submit button. setTitle shows the
 * market's name on the market button; setExpanded shows the performance section and setChecked the
 * special support section, as the proposal type asks for them. The proposal and market view models
 * given to setHeader and setWidgetFragmentViewModel are kept for the form. The base class's spare
 * text parameters all take the performance section's title, the layout's one further text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.welvovia.ProposalMarketViewModel;
import app.welvovia.ServiceProposalViewModel;

public class DoctorServiceProposalAddFragmentBinding extends DetailFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLastThreeMonthsTitle, 8);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout performanceSection;
    private final TextView performanceTitle;
    private final LinearLayout specialSupportSection;
    /** 0x1 title, 0x2 selectedHeader, 0x4 expanded, 0x8 checked, 0x10 selectedDetail, 0x20 full refresh */
    private long mDirtyFlags = -1L;

    public DoctorServiceProposalAddFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DoctorServiceProposalAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (Button) bindings[21], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[12], (ImageView) bindings[16], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (LinearLayout) bindings[17], (LinearLayout) bindings[20], (ScrollView) bindings[1], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollContent.setTag(null);
        this.doctorProfileButton.setTag(null);
        this.doctorProfileEditButton.setTag(null);
        this.marketButton.setTag(null);
        this.marketEditButton.setTag(null);
        this.addressContainer.setTag(null);
        this.performanceSection = (LinearLayout) bindings[7];
        this.performanceSection.setTag(null);
        this.performanceTitle = (TextView) bindings[8];
        this.performanceContainer.setTag(null);
        this.practicingDayContainer.setTag(null);
        this.proposalDetailsButton.setTag(null);
        this.proposalDetailsEditButton.setTag(null);
        this.proposalDetailContainer.setTag(null);
        this.specialSupportSection = (LinearLayout) bindings[14];
        this.specialSupportSection.setTag(null);
        this.specialSupportButton.setTag(null);
        this.specialSupportEditButton.setTag(null);
        this.specialSupportContainer.setTag(null);
        this.understandingButton.setTag(null);
        this.understandingEditButton.setTag(null);
        this.understandingContainer.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setHeader(ServiceProposalViewModel selectedHeader) {
        this.selectedHeader = selectedHeader;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setWidgetFragmentViewModel(ProposalMarketViewModel selectedDetail) {
        this.selectedDetail = selectedDetail;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        ServiceProposalViewModel selectedHeader = this.selectedHeader;
        boolean expanded = this.expanded;
        boolean checked = this.checked;
        ProposalMarketViewModel selectedDetail = this.selectedDetail;
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setLocalizedText(this.marketButton, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.performanceSection, expanded);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.specialSupportSection, checked);
        }
    }
}
