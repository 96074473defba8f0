/*
 * Abstract data-binding base for a card that binds two string variables, title and subtitle,
 * through setters a concrete subclass implements; only the card view itself is kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  protected String title;

  protected String subtitle;

  public final CardView cardView;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
