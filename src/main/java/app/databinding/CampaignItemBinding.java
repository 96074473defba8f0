/*
 * Declares the binding shape for a campaign item: a container and a label text view, with a
 * CampaignDTO that a concrete subclass receives through setCampaign and uses to fill the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.CampaignDTO;

public abstract class CampaignItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView labelView;
    protected CampaignDTO campaign;
    
    protected CampaignItemBinding(final Object o, final View root, final int n, final LinearLayout container, final TextView labelView) {
        super(o, root, n);
        this.container = container;
        this.labelView = labelView;
    }
    
    public abstract void setCampaign(final CampaignDTO p0);
}
