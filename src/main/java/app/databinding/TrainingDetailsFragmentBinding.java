package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.training.TrainingViewModel;
import com.dalveno.generic.dto.TrainingDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A training's details: its title, the pending and seen buttons over the activities, and the
 * comment (bound both ways to commentInput) with submit, shown while the user may comment.
 * Bits: 0x1 viewModel.training, 0x2 viewModel.canComment, 0x4 viewModel.commentInput,
 * 0x8 viewModel, 0x10 full refresh.
 */
public class TrainingDetailsFragmentBinding extends TrainingDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.approveButton, 2);
        sViewsWithIds.put(R.id.rejectButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private final LinearLayout mboundView0;
    private final TextView titleView;
    private final TextInputLayout commentLayout;
    private final TextInputEditText commentInput;

    private long dirtyFlags = -1L;

    public TrainingDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrainingDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (Button) bindings[2]
                , (RecyclerView) bindings[4]
                , (Button) bindings[3]
                , (Button) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.commentLayout = (TextInputLayout) bindings[5];
        this.commentLayout.setTag(null);
        this.commentInput = (TextInputEditText) bindings[6];
        this.commentInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTraining((LiveData<TrainingDTO>) object, fieldId);
            case 1:
                return onChangeViewModelCanComment((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCommentInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(TrainingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<TrainingDTO> viewModelTraining = null;
        TrainingDTO viewModelTrainingValue = null;
        String trainingTitle = null;
        LiveData<Boolean> viewModelCanComment = null;
        Boolean viewModelCanCommentValue = null;
        ObservableField<String> viewModelCommentInput = null;
        String viewModelCommentInputValue = null;
        TrainingViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.training
                viewModelTraining = viewModel.getTraining();
            }
            updateLiveDataRegistration(0, viewModelTraining);
            if (viewModelTraining != null) {
                // read viewModel.training.getValue()
                viewModelTrainingValue = viewModelTraining.getValue();
            }
            if (viewModelTrainingValue != null) {
                // read viewModel.training.getValue().title
                trainingTitle = viewModelTrainingValue.getTitle();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.canComment
                viewModelCanComment = viewModel.getCanComment();
            }
            updateLiveDataRegistration(1, viewModelCanComment);
            if (viewModelCanComment != null) {
                // read viewModel.canComment.getValue()
                viewModelCanCommentValue = viewModelCanComment.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.commentInput
                viewModelCommentInput = viewModel.getCommentInput();
            }
            updateRegistration(2, viewModelCommentInput);
            if (viewModelCommentInput != null) {
                // read viewModel.commentInput.get()
                viewModelCommentInputValue = viewModelCommentInput.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setLocalizedText(this.titleView, trainingTitle);
        }
        // the comment and its submit button are there for users who may comment
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisibleIfTrue(this.commentLayout, viewModelCanCommentValue);
            BindingAdapters.setVisibleIfTrue(this.submitButton, viewModelCanCommentValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelCommentInputValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputListener);
        }
    }

    private final InverseBindingListener commentInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentInput.get(): the typed comment goes back into the view model.
            String newValue = TextViewBindingAdapter.getTextString(commentInput);
            TrainingViewModel viewModel = TrainingDetailsFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCommentInput = viewModel.getCommentInput();
                if (viewModelCommentInput != null) {
                    viewModelCommentInput.set(newValue);
                }
            }
        }
    };

    private boolean onChangeViewModelTraining(LiveData<TrainingDTO> viewModelTraining, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanComment(LiveData<Boolean> viewModelCanComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentInput(ObservableField<String> viewModelCommentInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
