/*
 * Shows one record held in LiveData by the view model: a formatted name, a labeled address, a
 * labeled image URL value, and two views whose visibility depends on whether both coordinates
 * exist. Setting the view model, or a change in the observed LiveData, sets a bit in mDirtyFlags.
 * executeBindings then clears the flags, re-subscribes to the view model's current LiveData and
 * reads its value. When any of bits 0x1, 0x2 or 0x4 is set, it writes all five views together.
 * Latitude and longitude are checked in two stages, with extra local bits recording which
 * longitude test still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.BindingAdapters;
import app.util2.DialogUtils;
import com.dalveno.generic.ui.institute.InstituteViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import app.distribution.OrderRecord;

public class InstituteDetailBinding extends InstituteDetailBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_institute, 6);
        viewsWithIds.put(R.id.menu_fragment_container, 7);
    }

    private final ScrollView scrollView;
    private final TextView nameText;
    private final TextView codeText;
    private final TextView statusText;

    private long mDirtyFlags = -1L;

    public InstituteDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private InstituteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 6 and 7 go to the base class's view fields; slots 6 and 7 are the views
        // found by id.
        super(bindingComponent, root, 1, (ImageView) bindings[6], (ImageView) bindings[5], (FrameLayout) bindings[7], (TextView) bindings[1]);
        this.locationImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.instituteNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the record LiveData registered in executeBindings; its change marks bit
        // 0x1 and leads to another binding pass.
        switch (localFieldId) {
            case 0:
                return onChangeInstituteData((LiveData<OrderRecord>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInstituteData(LiveData<OrderRecord> InstituteData, int fieldId) {
        // Only field id 0, the LiveData's own value change, is acted on.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInstitute(InstituteViewModel Institute) {
        this.mInstitute = Institute;
        synchronized (this) {
            // register change
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InstituteViewModel Institute = this.mInstitute;
        // Bit 0x1 (LiveData changed), 0x2 (view model set) and 0x4 (full refresh) each require
        // reading the record again.
        long instituteFlags = dirtyFlags & 0x7L;
        OrderRecord instituteValue;
        String nameValue;
        String addressValue;
        boolean latitudeIsNull;
        boolean latitudeNotNull;
        String typeValue;
        if (instituteFlags != 0) {
            LiveData<OrderRecord> instituteData;
            if (Institute != null) {
                instituteData = Institute.getInstitute();
            } else {
                instituteData = null;
            }
            // Registers the current LiveData as local field 0, so later value changes come back
            // through onChangeInstituteData; with a null view model the LiveData passed is null.
            updateLiveDataRegistration(0, instituteData);
            if (instituteData != null) {
                instituteValue = instituteData.getValue();
            } else {
                instituteValue = null;
            }
            String label;
            String description;
            Double latitude;
            if (instituteValue != null) {
                label = instituteValue.getName();
                description = instituteValue.getAddress();
                latitude = instituteValue.getLatitude();
                typeValue = instituteValue.getInstituteTypeName();
            } else {
                label = null;
                description = null;
                latitude = null;
                typeValue = null;
            }
            // Both formatters receive null when no record is present; the address line pairs the
            // common_address_tv label with the record's description.
            nameValue = DialogUtils.formatValue(getRoot().getContext(), label);
            addressValue = DialogUtils.formatLabeledValue(getRoot().getContext(), codeText.getResources().getString(R.string.common_address_tv), description);
            latitudeIsNull = latitude == null;
            latitudeNotNull = latitude != null;

            // extra flags mark which visibility checks still need the longitude
            if (instituteFlags != 0) {
                // These bits are local only: a present latitude sets 0x20 and 0x10, so both
                // longitude checks run; a missing latitude sets 0x40 and 0x8, and neither check
                // needs the longitude.
                if (latitudeIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (latitudeNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            instituteValue = null;
            nameValue = null;
            addressValue = null;
            latitudeIsNull = false;
            latitudeNotNull = false;
            typeValue = null;
        }

        boolean showLocation;
        boolean longitudeMissing;
        // Longitude is read only when latitude was present. For example, latitude 23.7 with
        // longitude null gives showLocation false and longitudeMissing true.
        if ((dirtyFlags & 0x30L) != 0) {
            Double longitude;
            if (instituteValue != null) {
                longitude = instituteValue.getLongitude();
            } else {
                longitude = null;
            }
            showLocation = (dirtyFlags & 0x10L) != 0 && longitude != null;
            longitudeMissing = (dirtyFlags & 0x20L) != 0 && longitude == null;
        } else {
            showLocation = false;
            longitudeMissing = false;
        }

        long bindFlags = dirtyFlags & 0x7L;
        boolean locationMissing;
        if (bindFlags != 0) {
            // showLocation also needs latitude, while locationMissing is true when either
            // coordinate is absent. With the example above, statusText is shown and locationImage
            // is hidden.
            if (!latitudeNotNull) {
                showLocation = false;
            }
            locationMissing = latitudeIsNull ? true : longitudeMissing;
        } else {
            showLocation = false;
            locationMissing = false;
        }

        // All five views update together whenever any input bit is set; nameText gets the
        // institute_type_tv label with the record's image URL value.
        if (bindFlags != 0) {
            BindingAdapters.setVisibleIfTrue(this.locationImage, showLocation);
            BindingAdapters.setLabelWithText(this.nameText, this.nameText.getResources().getString(R.string.institute_type_tv), typeValue);
            TextViewBindingAdapter.setText(this.codeText, addressValue);
            BindingAdapters.setVisibleIfTrue(this.statusText, locationMissing);
            TextViewBindingAdapter.setText(this.instituteNameText, nameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of the 0x7 mask, so a full refresh rebuilds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
