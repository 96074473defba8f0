/*
 * Abstract binding of institute_list_item: the institute's picture and its location icon. The
 * institute given to setRecord is kept in record; the concrete subclass (InstituteBinding) shows
 * its name, type and address.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import app.distribution.OrderRecord;

public abstract class AbstractInstituteBinding extends ViewDataBinding {
    public final ImageView instituteImage;

    public final ImageView locationImage;

    protected OrderRecord record;

    protected AbstractInstituteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView instituteImage, ImageView locationImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instituteImage = instituteImage;
        this.locationImage = locationImage;
    }

    public abstract void setRecord(OrderRecord record);

    /**
     * Inflates institute_list_item into parent, attaching it only when attachToParent is true.
     */
    public static AbstractInstituteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.institute_list_item, parent, attachToParent);
    }
}
