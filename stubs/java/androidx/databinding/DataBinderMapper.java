/*
 * Stand-in for androidx.databinding.DataBinderMapper from databinding-runtime, which Maven Central
 * does not serve. The app's com.dalveno.generic.DataBinderMapperImpl extends it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout resource id and its inflated root view into the binding class for that layout.
 * A mapper returns null for a layout it does not know; DataBindingUtil then asks the mappers it
 * reached through collectDependencies.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** For a layout whose root is a merge: the views it added to the parent, in order. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the libraries this module's layouts were compiled against. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
