/*
 * Displays one notice from the view model's notice LiveData: title, creator, creation date,
 * announcement text and whether the image view is visible. setViewModel marks bit 0x2, a LiveData
 * emission marks 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings tests the
 * single mask 0x7 for both reading and writing. So any of these events rebinds all five views
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.NoticeBoardDTO;
import com.dalveno.generic.dto.UserDTO;
import app.util.UserPrefs;
import app.model.payment.NoticeBoardViewModel;
import app.util2.FormatUtils;

public class NoticeBoardDetailBinding extends NoticeBoardDetailBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final android.widget.TextView createdByView;
    @androidx.annotation.NonNull
    private final android.widget.TextView createdAtView;
    @androidx.annotation.NonNull
    private final android.widget.TextView announcementView;

    public NoticeBoardDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 6 views. Slot 5 is the image handed to the base class, and slots 0
        // to 4 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoticeBoardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, used by the LiveData registration under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            );
        this.announcementView = (android.widget.TextView) bindings[4];
        this.announcementView.setTag(null);
        this.createdAtView = (android.widget.TextView) bindings[3];
        this.createdAtView.setTag(null);
        this.createdByView = (android.widget.TextView) bindings[2];
        this.createdByView.setTag(null);
        this.image.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable NoticeBoardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the notice LiveData, exists. It marks 0x1 when the change arrives with
        // fieldId 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotice((androidx.lifecycle.LiveData<com.dalveno.generic.dto.NoticeBoardDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotice(androidx.lifecycle.LiveData<com.dalveno.generic.dto.NoticeBoardDTO> ViewModelNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a LiveData emission during binding set 0x1
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeBoardViewModel viewModel = this.viewModel;
        NoticeBoardDTO viewModelNoticeValue = null;
        java.lang.String viewModelNoticeAnnouncement = null;
        boolean imageVisible = false;
        LiveData<NoticeBoardDTO> viewModelNotice = null;
        java.lang.String imageUrl = null;
        java.lang.String viewModelNoticeCreatedAt = null;
        java.lang.String createdByText = null;
        UserDTO viewModelNoticeCreatedBy = null;
        java.lang.String viewModelNoticeTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelNotice = viewModel.getNotice();
                }
                // Re-registering on each pass keeps the observer on the notice LiveData of the
                // current view model, so replacing the view model moves the observer to its
                // LiveData.
                updateLiveDataRegistration(0, viewModelNotice);

                if (viewModelNotice != null) {
                    viewModelNoticeValue = viewModelNotice.getValue();
                }

                // A missing notice leaves every text and the image URL null, yet the views below
                // are still written with those nulls.
                if (viewModelNoticeValue != null) {
                    viewModelNoticeAnnouncement = viewModelNoticeValue.getAnnouncement();
                    viewModelNoticeCreatedBy = viewModelNoticeValue.getCreatedBy();
                    viewModelNoticeCreatedAt = viewModelNoticeValue.getCreatedAt();
                    imageUrl = viewModelNoticeValue.getImage();
                    viewModelNoticeTitle = viewModelNoticeValue.getTitle();
                }

                // formatUserNameAndCode is called even when createdBy is null, and its result
                // becomes the text after the created_by_tv label.
                createdByText = UserPrefs.formatUserNameAndCode(getRoot().getContext(), viewModelNoticeCreatedBy);

                // Visibility follows FormatUtils.isNotEmpty on the image URL, and the image
                // content itself is not set here.
                imageVisible = FormatUtils.isNotEmpty(imageUrl);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a notice with a non-empty image URL makes isNotEmpty true, which goes to
            // setVisibleIfTrue for the image.
            BindingAdapters.setVisibleIfTrue(this.image, imageVisible);
            BindingAdapters.setLocalizedText(this.titleView, viewModelNoticeTitle);
            BindingAdapters.setLabelWithText(this.createdByView, createdByView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.created_by_tv), createdByText);
            // The created-at value stays a raw string here, and parsing and formatting it is left
            // to setDateStringText.
            BindingAdapters.setDateStringText(this.createdAtView, viewModelNoticeCreatedAt);
            BindingAdapters.setLocalizedText(this.announcementView, viewModelNoticeAnnouncement);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
