/*
 * Base binding for the chemist card: the chemist's picture, address, code and name, read from the
 * chemist record the screen sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.distribution.ListingRecord;

public abstract class ChemistLayoutBinding2 extends ViewDataBinding {

    public final ImageView ivChemist;

    public final TextView addressText;

    public final TextView codeText;

    public final TextView bioText;

    protected ListingRecord visit;

    protected ChemistLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChemist, TextView addressText, TextView codeText, TextView bioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChemist = ivChemist;
        this.addressText = addressText;
        this.codeText = codeText;
        this.bioText = bioText;
    }

    public abstract void setChemist(@Nullable ListingRecord chemist);
}
