/*
 * Abstract binding base that exposes a container layout with title and value TextViews and holds a
 * bindable ExamInfoDTO, which a subclass applies in setExamInfo.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExamInfoBinding2 extends ViewDataBinding {

    public final android.widget.LinearLayout container;

    @Bindable
    protected com.dalveno.generic.dto.examV2.ExamInfoDTO examInfo;

    public final android.widget.TextView titleText;

    public final android.widget.TextView valueText;

    /**
     * Go by position: dateFilterLayout is the root view, chipList is the int for super, and only
     * container, titleText and valueText are kept.
     */
    protected ExamInfoBinding2(Object root, View dateFilterLayout, int chipList, androidx.cardview.widget.CardView cardView, android.widget.LinearLayout container, android.widget.TextView titleText, android.widget.TextView valueText) { super(root, dateFilterLayout, chipList);  this.container  = container; this.titleText  = titleText; this.valueText  = valueText; }

    public abstract void setExamInfo(@Nullable com.dalveno.generic.dto.examV2.ExamInfoDTO ExamInfo);

}
