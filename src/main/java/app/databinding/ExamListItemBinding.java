/*
 * Binds one list row that shows the name of the SurveyDTO given to setSurvey, rebinding whenever a
 * new survey is set or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.SurveyDTO;

public class ExamListItemBinding extends ExamListItemBinding2 {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  /**
   * Bit 0x1 marks a new survey and bit 0x2 marks a full invalidate; executeBindings reacts to
   * either one through the 0x3 mask.
   */
  private long dirtyFlags = -1L;

  public ExamListItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ExamListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change callback ever marks work.
    return false;
  }

  @Override
  public void setSurvey(SurveyDTO Survey) {
    this.survey = Survey;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies the generated property id and schedules executeBindings; the text view is written
    // only there.
    notifyPropertyChanged(219);
    super.requestRebind();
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
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 0x2, which the 0x3 mask always picks up.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taken and cleared under the lock so a survey set during the pass is kept for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String surveySurveyName = null;
    SurveyDTO survey = this.survey;

    if ((dirtyFlags & 0x3L) != 0) {


      // A null survey leaves the name null, and that null is passed on to setText.
      if (survey != null) {
        surveySurveyName = survey.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setLocalizedText(this.nameView, surveySurveyName);
    }
  }
}
