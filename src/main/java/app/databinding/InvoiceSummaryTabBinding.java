/*
 * Abstract binding for a tab layout and a ViewPager2, with static helpers that inflate its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.tabs.TabLayout;

public abstract class InvoiceSummaryTabBinding extends ViewDataBinding {
    // views
    public final TabLayout tabs;
    public final ViewPager2 pager;

    protected InvoiceSummaryTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabs
            , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.pager = pager;
    }

    public static InvoiceSummaryTabBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceSummaryTabBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates invoice_summary_tab_holder_fragment and returns the binding
        // mapped to that layout. The cast succeeds only if that binding extends this class;
        // otherwise a ClassCastException is thrown.
        return (InvoiceSummaryTabBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.invoice_summary_tab_holder_fragment, root, attachToRoot,
                component);
    }

}
