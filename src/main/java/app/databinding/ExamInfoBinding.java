/*
 * Describes an exam information card with a title, a container layout and value and label text
 * views. All of it is bound to one ExamInfoDTO that a subclass supplies through setExamInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.examV2.ExamInfoDTO;

public abstract class ExamInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  /**
   * The constructor leaves this unset, so it stays null until an implementation of setExamInfo
   * stores an ExamInfoDTO.
   */
  protected ExamInfoDTO examInfo;

  protected ExamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView doctorVisitCard, LinearLayout container, TextView valueText,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public abstract void setExamInfo(@Nullable ExamInfoDTO examInfo);
}
