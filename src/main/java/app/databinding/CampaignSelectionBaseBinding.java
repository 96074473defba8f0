/*
 * Base binding for the campaign selection dialog: the cancel and done buttons and the container the
 * order form fills with the offered campaigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CampaignSelectionBaseBinding extends ViewDataBinding {

    public final Button btnCancel;

    public final Button btnDone;

    public final LinearLayout llCampaign;

    protected CampaignSelectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnDone, LinearLayout llCampaign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.llCampaign = llCampaign;
    }
}
