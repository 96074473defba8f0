/*
 * Binds a visit form: the view model supplies a chemist record, a site record, a note, a partner
 * type and a submitted flag, which feed included chemist, site and spinner layouts and a note
 * field that also writes typed text back. Observed sources report through onFieldChange by local
 * id (0 chemist LiveData, 1 note, 2 site layout, 3 chemist layout, 4 spinner layout, 5 site
 * LiveData, 6 submitted LiveData), each setting one dirty bit; setViewModel sets 0x80 and
 * invalidateAll sets 0x100. executeBindings reads only the sources whose masks match, re-registers
 * them, updates visibility and text, then runs the three included bindings. Lifecycle owner,
 * pending checks and invalidation are passed on to every included layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import app.distribution.ListingRecord;
import app.distribution.ProfileRecord;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.visits.VisitFormViewModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class VisitManageFragmentBinding extends VisitDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 2, the fields layout, hosts chemist_layout, site_layout and
        // spinner_layout in slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2
            , new String[] {"chemist_layout", "site_layout", "spinner_layout"}
            , new int[] {4, 5, 6}
            , new int[] {R.layout.chemist_layout, R.layout.site_layout, R.layout.spinner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_start, 7);
        // This id is taken from the Firebase library's R class, not the app's own.
        sViewsWithIds.put(R.id.chronometer, 8);
        sViewsWithIds.put(R.id.ll_field, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    // Writes the text of noteInput back into the view model's note
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs whenever the note field's text changes, once executeBindings has installed this
            // listener on noteInput.
            String TextAdaptersgetNoteInput = TextViewBindingAdapter.getTextString(noteInput);
            // viewModel
            VisitFormViewModel viewModel = mViewModel;
            // With no view model, or a view model whose note field is null, the typed text is
            // dropped without error.
            if (viewModel != null) {
                // viewModel.note
                ObservableField<String> viewModelNote = viewModel.getNote();
                if (viewModelNote != null) {
                    // Setting the ObservableField reports through local id 1, so onNoteChanged
                    // marks 0x2 and the next pass writes the same text back into noteInput.
                    viewModelNote.set(TextAdaptersgetNoteInput);
                }
            }
        }
    };
    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final CardView cardContainer;
    @NonNull
    private final LinearLayout fieldsLayout;

    public VisitManageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VisitManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable ids, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (Button) bindings[10]
            , (ChemistLayoutBinding2) bindings[4]
            , (Chronometer) bindings[8]
            , (TextInputEditText) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (SiteLayoutBinding2) bindings[5]
            , (PickerBinding) bindings[6]
            );
        // Linking each included binding to this one lets its changes arrive here as local ids 2, 3
        // and 4.
        setContainedBinding(this.chemistLayout);
        this.noteInput.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.cardContainer = (CardView) bindings[1];
        this.cardContainer.setTag(null);
        this.fieldsLayout = (LinearLayout) bindings[2];
        this.fieldsLayout.setTag(null);
        setContainedBinding(this.siteLayout);
        setContainedBinding(this.spinnerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onVisitChanged((LiveData<ListingRecord>) object, fieldId);
        case 1 :
            return onNoteChanged((ObservableField<String>) object, fieldId);
        case 2 :
            return onSiteChanged((SiteLayoutBinding2) object, fieldId);
        case 3 :
            return onChemistChanged((ChemistLayoutBinding2) object, fieldId);
        case 4 :
            return onSpinnerLayoutChanged((PickerBinding) object, fieldId);
        case 5 :
            return onSpinnerModelChanged((LiveData<ProfileRecord>) object, fieldId);
        case 6 :
            return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The bits set by the three included-layout handlers (0x8 chemist, 0x4 site, 0x10 spinner)
     * appear in no read mask, so they only make a pass run that executes the included bindings.
     */
    private boolean onChemistChanged(ChemistLayoutBinding2 chemistLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSiteChanged(SiteLayoutBinding2 siteLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on getChemist() as local id 0; the 0x1 it sets is in mask 0x181, which re-reads
     * the record and passes it to the chemist layout.
     */
    private boolean onVisitChanged(LiveData<ListingRecord> Visit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteChanged(ObservableField<String> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpinnerModelChanged(LiveData<ProfileRecord> SpinnerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpinnerLayoutChanged(PickerBinding spinnerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        // Registered on getSubmitted() as local id 6; the 0x40 it sets is in mask 0x1c0, which
        // refreshes the card and fields visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner so their LiveData bindings follow it too.
        chemistLayout.setLifecycleOwner(lifecycleOwner);
        siteLayout.setLifecycleOwner(lifecycleOwner);
        spinnerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable VisitFormViewModel ViewModel) {
        // partnerType is read only under mask 0x180 and is not observed, so a later change to it
        // inside the same view model shows only after setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        VisitFormViewModel viewModel = mViewModel;
        // viewModel?.visit.getValue()
        ListingRecord viewModelVisitGetValue = null;
        // viewModel?.site.getValue()
        ProfileRecord viewModelSiteGetValue = null;
        // viewModel?.note.get()
        String viewModelNoteGet = null;
        // viewModel?.partnerType == 1
        boolean viewModelPartnerTypeEquals1 = false;
        // viewModel?.partnerType == 2
        boolean viewModelPartnerTypeEquals2 = false;
        // viewModel?.submitted.getValue()
        Boolean viewModelSubmittedGetValue = null;
        // !viewModel?.submitted.getValue()
        boolean viewModelSubmittedNot = false;

        // 0x1e3 is the union of every read mask below; when only the included-layout bits 0x4, 0x8
        // or 0x10 are set, nothing is read.
        if ((dirtyFlags & 0x1e3L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // viewModel?.visit
                LiveData<ListingRecord> viewModelVisit = null;
                if (viewModel != null) {
                    viewModelVisit = viewModel.getChemist();
                }
                // Called even with null, so the previous LiveData is dropped when the view model
                // is gone or returns another instance.
                updateLiveDataRegistration(0, viewModelVisit);
                if (viewModelVisit != null) {
                    viewModelVisitGetValue = viewModelVisit.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // viewModel?.note
                ObservableField<String> viewModelNote = null;
                if (viewModel != null) {
                    viewModelNote = viewModel.getNote();
                }
                updateRegistration(1, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // viewModel?.partnerType
                int viewModelPartnerType = 0;
                if (viewModel != null) {
                    viewModelPartnerType = viewModel.getPartnerType();
                }
                // Example: partnerType 1 gives true only to the chemist layout, 2 only to the site
                // layout; 0 (also the default with no view model) or any other value gives false
                // to both.
                viewModelPartnerTypeEquals1 = (viewModelPartnerType) == (1);
                viewModelPartnerTypeEquals2 = (viewModelPartnerType) == (2);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // viewModel?.site
                LiveData<ProfileRecord> viewModelSite = null;
                if (viewModel != null) {
                    viewModelSite = viewModel.getSite();
                }
                updateLiveDataRegistration(5, viewModelSite);
                if (viewModelSite != null) {
                    viewModelSiteGetValue = viewModelSite.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // viewModel?.submitted
                LiveData<Boolean> viewModelSubmitted = null;
                if (viewModel != null) {
                    viewModelSubmitted = viewModel.getSubmitted();
                }
                updateLiveDataRegistration(6, viewModelSubmitted);
                if (viewModelSubmitted != null) {
                    viewModelSubmittedGetValue = viewModelSubmitted.getValue();
                }
                // safeUnbox turns a null submitted value into false, so before any value arrives
                // the card container gets true.
                viewModelSubmittedNot = !safeUnbox(viewModelSubmittedGetValue);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.chemistLayout.getRoot(), viewModelPartnerTypeEquals1);
            BindingAdapters.setVisibleIfTrue(this.siteLayout.getRoot(), viewModelPartnerTypeEquals2);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.chemistLayout.setChemist(viewModelVisitGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, viewModelNoteGet);
        }
        // Bit 0x100 is set only by invalidateAll, so the text watcher and the spinner title are
        // set once per full invalidation, not on every note change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, textWatcher);
            this.spinnerLayout.setTitle(getRoot().getResources().getString(R.string.visit_type));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Both views are driven by the same submitted value with opposite sense; fieldsLayout
            // receives the boxed value, which may be null.
            BindingAdapters.setVisibleIfTrue(this.cardContainer, viewModelSubmittedNot);
            BindingAdapters.setVisibleIfTrue(this.fieldsLayout, viewModelSubmittedGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.siteLayout.setAddress(viewModelSiteGetValue);
        }
        // The included bindings run after their inputs (visit, site, visibility) were set above,
        // so they show the new values in this pass.
        executeBindingsOn(chemistLayout);
        executeBindingsOn(siteLayout);
        executeBindingsOn(spinnerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included layouts may owe work even when this binding's own flags are clear.
        if (chemistLayout.hasPendingBindings()) {
            return true;
        }
        if (siteLayout.hasPendingBindings()) {
            return true;
        }
        if (spinnerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every read mask, so a full invalidation re-reads every source,
                // reinstalls the watcher and resets the spinner title.
                mDirtyFlags = 0x100L;
        }
        chemistLayout.invalidateAll();
        siteLayout.invalidateAll();
        spinnerLayout.invalidateAll();
        requestRebind();
    }
}
