/*
 * Concrete binding for an exam question screen that maps the inflated views, takes an exam name,
 * canGoNext and loading flags and an ExamViewModel through setters, and watches the model's
 * questions, timer and count LiveData. Each input change sets a bit in mDirtyFlags and requests a
 * rebind, and onFieldChange turns LiveData notifications into the same bits. executeBindings takes
 * and clears those bits and updates only the views whose masks match. The setters, the LiveData
 * callbacks and the binding pass share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExamQuestionBinding extends ExamQuestionBindingBase  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array for views that have an id but no binding
     * expression; slots 7 to 15 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_swipe, 7);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.btn_finish_exam, 8);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.iv_preview, 9);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.recycler_view_time_line, 10);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_question_description, 11);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.tv_remaining_time, 12);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_question_options, 13);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_btn, 14);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.btn_save_and_next, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView timerText;
    /**
     * Like timerText, this view is bound here but has no field in the base class, so it is kept
     * privately, taken from binding slot 2.
     */
    @NonNull
    private final android.widget.TextView examStatusText;

    /**
     * mapBindings walks the root view and returns a 16-slot array, enough for index 15, the
     * highest slot that sViewsWithIds assigns.
     */
    public ExamQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observed local fields, matching the LiveData ids 0 to 2
     * that onFieldChange handles; slot 0 is cast to the RelativeLayout root.
     */
    private ExamQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared once mapBindings has used them to find the views, and setRootTag then
        // stores this binding on the root view so it can be found from that view.
        this.finishButton.setTag(null);
        this.saveAndNextButton.setTag(null);
        this.timerText = (android.widget.TextView) bindings[1];
        this.timerText.setTag(null);
        this.examStatusText = (android.widget.TextView) bindings[2];
        this.examStatusText.setTag(null);
        this.titleText.setTag(null);
        this.examNameText.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        // Starts the first binding pass with every view marked for update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags: bit 0x80 is in every mask in
                // executeBindings, so it alone forces a full refresh, and it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x80L;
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

    /**
     * Setters share one order: store the value, set its dirty bit under the lock, announce the
     * property id to listeners, then request a rebind; the stored value is read later in
     * executeBindings.
     */
    @Override
    public void setExamName(@Nullable java.lang.String ExamName) {
        this.mExamName = ExamName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setCanGoNext(boolean canGoNext) {
        this.mCanGoNext = canGoNext;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.exam.ExamViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 questions, 1 timer, 2 count.
     * Returning true tells ViewDataBinding the change counts so a rebind is scheduled, and unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestionsLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTimerLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestionsLiveData(androidx.lifecycle.LiveData<java.lang.Integer> questionsLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0 and any other id is ignored; the timer and count
        // handlers apply the same check, each setting its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerLiveData(androidx.lifecycle.LiveData<java.lang.Integer> timerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountLiveData(androidx.lifecycle.LiveData<java.lang.Integer> countLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canGoNext = this.mCanGoNext;
        java.lang.String examName = this.mExamName;
        boolean loading = this.mLoading;
        app.exam.ExamViewModel viewModel = this.mViewModel;
        java.lang.String dialogUtilsFormatWithCountTotalText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountLiveData = null;
        java.lang.Integer countLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimerLiveData = null;
        java.lang.Integer timerLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelQuestionsLiveData = null;
        java.lang.Integer questionsLiveDataGetValue = null;
        int countLiveDataGetValueUnbox = 0;

        // 0xc7 covers the three LiveData bits, the viewModel bit and the full-refresh bit.
        // Example: after only the count LiveData changes the flags are 0x4, so this block runs,
        // the 0xc1 and 0xc2 branches are skipped, the 0xc4 branch runs, and below only
        // examStatusText is updated.
        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionsLiveData
                        viewModelQuestionsLiveData = viewModel.getQuestionsLiveData();
                    }
                    // Registers whichever LiveData is current under slot 0, the id onFieldChange
                    // maps to the questions handler, so after a model swap the new model's
                    // LiveData is the one observed.
                    updateLiveDataRegistration(0, viewModelQuestionsLiveData);


                    if (viewModelQuestionsLiveData != null) {
                        // read viewModel.questionsLiveData.getValue()
                        questionsLiveDataGetValue = viewModelQuestionsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerLiveData
                        viewModelTimerLiveData = viewModel.getTimerLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelTimerLiveData);


                    if (viewModelTimerLiveData != null) {
                        // read viewModel.timerLiveData.getValue()
                        timerLiveDataGetValue = viewModelTimerLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countLiveData
                        viewModelCountLiveData = viewModel.getCountLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelCountLiveData);


                    if (viewModelCountLiveData != null) {
                        // read viewModel.countLiveData.getValue()
                        countLiveDataGetValue = viewModelCountLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countLiveData.getValue())
                    countLiveDataGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(countLiveDataGetValue);
                // safeUnbox above turns a null count into 0, so the text is still formatted, with
                // 0, before the LiveData holds a value; the format string is read from
                // examStatusText's resources and the context comes from the root.
                dialogUtilsFormatWithCountTotalText = app.util2.DialogUtils.formatWithCount(getRoot().getContext(), examStatusText.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.exam_total_question_tv), countLiveDataGetValueUnbox);
            }
        }
        // 0xa0 means the loading bit or a full refresh; the finish button gets the loading value
        // as it is.
        if ((dirtyFlags & 0xa0L) != 0) {

            app.binding.adapters.BindingAdapters.setViewEnabled(this.finishButton, loading);
        }
        // 0x88 means the canGoNext bit or a full refresh, which drives the save-and-next button.
        if ((dirtyFlags & 0x88L) != 0) {

            app.binding.adapters.BindingAdapters.setViewEnabled(this.saveAndNextButton, canGoNext);
        }
        // This shares the 0xc2 mask with the timer read above, so timerLiveDataGetValue is null
        // here only when the model, its LiveData or its value is null.
        if ((dirtyFlags & 0xc2L) != 0) {

            app.binding.adapters.BindingAdapters.setCodeText(this.timerText, timerLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.examStatusText.setText(dialogUtilsFormatWithCountTotalText);
        }
        // 0x90 means the examName bit or a full refresh; the name goes through
        // BindingAdapters.setLocalizedText.
        if ((dirtyFlags & 0x90L) != 0) {

            app.binding.adapters.BindingAdapters.setLocalizedText(this.examNameText, examName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            app.binding.adapters.BindingAdapters.setCodeText(this.questionText, questionsLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questions.liveData
        flag 1 (0x2L): timer.liveData
        flag 2 (0x4L): count.liveData
        flag 3 (0x8L): canGoNext
        flag 4 (0x10L): examName
        flag 5 (0x20L): loading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
