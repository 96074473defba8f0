/*
 * Binds one question row: the root LinearLayout holds two tagged text views and an answer
 * container. setAnsweringQuestion stores the DTO, sets dirty bit 0x1, notifies observers and
 * requests a rebind. executeBindings later reads the DTO's seq and question, sending seq plus one
 * to questionText via setCodeText and the question string to answerText via setLocalizedText. Bit
 * 0x2 marks a full invalidation, so the mask 0x3 refreshes both texts on either path.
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

import com.dalveno.seliconPlus.bizPharma.R;

public class AnsweringQuestionLayoutBinding extends AnsweringQuestionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ll_answer is found by id, into slot 3. Slots 0 to 2 carry binding tags because they are
    // the root and the two bound texts.
    sViewsWithIds.put(R.id.ll_answer, 3);
  }

  public AnsweringQuestionLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AnsweringQuestionLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing here is observed, so onFieldChange has no case to handle.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.questionText.setTag(null);
    this.answerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits and schedules another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxAnsweringQuestionSeq = 0;
    java.lang.String StringQuestion = null;
    java.lang.Integer AnsweringQuestionSeq = null;
    // Reading the field once into a local keeps one DTO for the whole pass, even if the setter
    // runs meanwhile.
    com.dalveno.generic.dto.examV2.AnsweringQuestionDto answeringQuestion = this.answeringQuestion;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null DTO leaves both locals null; safeUnbox then turns the null seq into 0. For
        // example, seq 4 is shown as 5, and a null seq or DTO is shown as 1.
        if (answeringQuestion != null) {
            // read answeringQuestion.question
            StringQuestion = answeringQuestion.getQuestion();
            // read answeringQuestion.seq
            AnsweringQuestionSeq = answeringQuestion.getSeq();
        }


        // read ViewDataBinding.safeUnbox(answeringQuestion.seq)
        androidxDatabindingViewDataBindingSafeUnboxAnsweringQuestionSeq = ViewDataBinding.safeUnbox(AnsweringQuestionSeq);
        // read ViewDataBinding.safeUnbox(answeringQuestion.seq) + 1
        androidxDatabindingViewDataBindingSafeUnboxAnsweringQuestionSeq = (androidxDatabindingViewDataBindingSafeUnboxAnsweringQuestionSeq) + (1);
    }
    // The same 0x3 mask, so the views are written only when the DTO was set or everything was
    // invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setCodeText(this.questionText, androidxDatabindingViewDataBindingSafeUnboxAnsweringQuestionSeq);
        BindingAdapters.setLocalizedText(this.answerText, StringQuestion);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit above the setter's 0x1 and replaces any pending bits, because the 0x3
        // test covers both.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setAnsweringQuestion(@Nullable com.dalveno.generic.dto.examV2.AnsweringQuestionDto AnsweringQuestion) {
    // The DTO is stored before the bit is set; executeBindings reads the field after taking the
    // flags, so the rebind requested here sees the new value.
    this.answeringQuestion = AnsweringQuestion;
    synchronized(this) {
        this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every change report returns false and triggers no rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
