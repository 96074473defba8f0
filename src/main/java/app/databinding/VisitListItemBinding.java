/*
 * Binds one visit row to six labelled texts: visit type, chemist, site, creator, creation date and
 * approval status. setVisit sets bit 0x1 and invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings reads every visit property, formats the date and the user, then writes all views
 * in one block. The chemist and site rows are hidden when the visit has no chemist or site, and
 * since nothing is observed, onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.DateUtils;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.dto.SiteDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.dto.VisitTypeDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class VisitListItemBinding extends VisitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;
    @NonNull
    private final TextView visitTypeText;
    @NonNull
    private final TextView chemistText;
    @NonNull
    private final TextView siteText;
    @NonNull
    private final TextView createdByText;
    @NonNull
    private final TextView createdAtText;
    @NonNull
    private final TextView approvalText;

    public VisitListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no viewIdMap, the seven views come from their tags: the root at 0 and the texts at
        // 1 to 6, which the private constructor casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private VisitListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These views are held as private fields in this class rather than passed to the base
        // constructor.
        super(bindingComponent, root, 0);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visitTypeText = (TextView) bindings[1];
        this.visitTypeText.setTag(null);
        this.chemistText = (TextView) bindings[2];
        this.chemistText.setTag(null);
        this.siteText = (TextView) bindings[3];
        this.siteText.setTag(null);
        this.createdByText = (TextView) bindings[4];
        this.createdByText.setTag(null);
        this.createdAtText = (TextView) bindings[5];
        this.createdAtText.setTag(null);
        this.approvalText = (TextView) bindings[6];
        this.approvalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setVisit(@Nullable VisitDTO visit) {
        this.visit = visit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // object
        final VisitDTO objectVisit = this.visit;
        boolean visitChemistTarget = false;
        String visitVisitTypeName = null;
        Boolean visitIsApproved;
        String visitCreatedAt1;
        String visitChemistName;
        boolean visitSiteTarget;
        String visitUser1;
        String visitSiteName;
        List<ApprovalDTO> visitApprovalList;

        if ((dirtyFlags & 3) != 0) {
            ChemistDTO visitChemist;
            String visitCreatedAt;
            UserDTO visitUser;
            VisitTypeDTO visitVisitType;
            SiteDTO visitSite;
            // A null visit sets every extracted part to null, so each text receives its label with
            // a null value and the chemist and site rows are hidden.
            if (objectVisit != null) {
                // visit.chemist
                visitChemist = objectVisit.getChemist();
                // visit.createdAt
                visitCreatedAt = objectVisit.getCreatedAt();
                // visit.user
                visitUser = objectVisit.getUser();
                // visit.approvalList
                visitApprovalList = objectVisit.getApprovalList();
                // visit.isApproved
                visitIsApproved = objectVisit.getIsApproved();
                // visit.visitType
                visitVisitType = objectVisit.getVisitType();
                // visit.site
                visitSite = objectVisit.getSite();
            } else {
                visitChemist = null;
                visitCreatedAt = null;
                visitUser = null;
                visitApprovalList = null;
                visitSite = null;
                visitIsApproved = null;
                visitVisitType = null;
            }
            // Visibility depends on the object reference, not the name, so a chemist with a null
            // name is still shown, with a null value.
            visitChemistTarget = visitChemist != null;
            visitCreatedAt1 = DateUtils.formatDate(visitCreatedAt);
            // UserPrefs.formatUserNameAndCode needs a Context, which is taken from the root view.
            visitUser1 = UserPrefs.formatUserNameAndCode(getRoot().getContext(), visitUser);
            visitSiteTarget = visitSite != null;
            visitChemistName = visitChemist != null ? visitChemist.getName() : null;
            visitVisitTypeName = visitVisitType != null ? visitVisitType.getName() : null;
            visitSiteName = visitSite != null ? visitSite.getName() : null;
        } else {
            visitChemistName = null;
            visitSiteName = null;
            visitUser1 = null;
            visitCreatedAt1 = null;
            visitIsApproved = null;
            visitApprovalList = null;
            visitSiteTarget = false;
        }

        if ((dirtyFlags & 3) != 0) {
            // Each label comes from a string resource and is combined with its value by
            // setLabelWithText; chemist and site also get setVisible first.
            BindingAdapters.setLabelWithText(visitTypeText, visitTypeText.getResources().getString(R.string.visit_type_tv), visitVisitTypeName);
            BindingAdapters.setVisibleIfTrue(chemistText, visitChemistTarget);
            BindingAdapters.setLabelWithText(chemistText, chemistText.getResources().getString(R.string.chemist_tv), visitChemistName);
            BindingAdapters.setVisibleIfTrue(siteText, visitSiteTarget);
            BindingAdapters.setLabelWithText(siteText, siteText.getResources().getString(R.string.site_tv), visitSiteName);
            BindingAdapters.setLabelWithText(createdByText, createdByText.getResources().getString(R.string.created_by_tv), visitUser1);
            BindingAdapters.setLabelWithText(createdAtText, createdAtText.getResources().getString(R.string.created_at_tv), visitCreatedAt1);
            // setStatusOrCount receives both the isApproved flag and the approval list.
            BindingAdapters.setStatusOrCount(approvalText, visitIsApproved, visitApprovalList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the initial -1, so the first pass runs the mask-3 branch on
            // the invalidate bit alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
