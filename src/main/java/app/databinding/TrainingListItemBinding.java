/*
 * Binds a training entry to a title view and a seen marker. setTraining stores the object, raises
 * bit 0x1 and requests a rebind. executeBindings clears the flags and reads title and seen when
 * bit 0x1 or the full-rebind bit 0x2 is set. It then sets the title through setLocalizedText and
 * passes seen to setVisibleIfTrue for the marker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.TrainingDTO;

@SuppressWarnings({"unchecked", "deprecation"})
public class TrainingListItemBinding extends TrainingItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the root at slot 0 and the two text views at slots 1 and 2 are resolved
        // without view ids.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout llRoot;

    public TrainingListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrainingListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout stays private to this class, while the two TextViews go to the
        // base class.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSeen.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 alone before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTraining(TrainingDTO Training) {
        this.mTraining = Training;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        TrainingDTO training = mTraining;
        // trainingSeen is a boxed Boolean that stays null when no training is set, and that null
        // is what reaches setVisibleIfTrue.
        java.lang.Boolean trainingSeen = null;
        java.lang.String trainingTitle = null;

        // Mask 0x3 covers both the training bit and the full-rebind bit, so the first pass and
        // every setTraining re-read title and seen.
        if ((dirtyFlags & 0x3L) != 0) {
                if (training != null) {
                    // read training.title
                    trainingTitle = training.getTitle();
                    // read training.seen
                    trainingSeen = training.getSeen();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setVisibleIfTrue(this.tvSeen, trainingSeen);
                BindingAdapters.setLocalizedText(this.tvTitle, trainingTitle);
        }
    }
    // dirty flag; 0x1L: training, 0x2L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
