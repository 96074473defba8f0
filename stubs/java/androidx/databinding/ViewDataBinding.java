/*
 * Stand-in for androidx.databinding.ViewDataBinding from databinding-runtime, which Maven Central
 * does not serve. It is the base of the generated binding classes in app.databinding: it finds
 * their views in an inflated layout (mapBindings), watches the Observables and LiveData their
 * expressions read, and runs their executeBindings when something changed.
 */
package androidx.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /** Tag of a bound view inside a layout: binding_ followed by its slot. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Tag of a layout's root view: layout/ then the layout name, _ and the slot (0). */
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /**
     * The binding built on each root view. The root keeps its binding (through the attach
     * listener), so the weak value lasts as long as the view.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS = new WeakHashMap<>();

    private final View root;

    /** One listener per local field (observed Observable or LiveData), indexed by its id. */
    private final FieldListener[] fieldListeners;

    /** The binding whose layout includes this one; it runs this binding's pass in its own. */
    private ViewDataBinding containingBinding;

    private LifecycleOwner lifecycleOwner;

    private boolean pendingRebind;

    private boolean executing;

    /** Set while a LiveData is being observed, since observe() may deliver its value at once. */
    private boolean registeringLiveData;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * A pass asked for while the root is off the window waits until it is on one again; this
     * listener runs it then, and drops a posted pass when the root leaves the window.
     */
    private final View.OnAttachStateChangeListener rootAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            boolean pending;
            synchronized (ViewDataBinding.this) {
                pending = pendingRebind;
            }
            if (pending) {
                rebindRunnable.run();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            view.removeCallbacks(rebindRunnable);
        }
    };

    /**
     * @param bindingComponent the component the subclass passed to mapBindings; the base class has
     *     no use of its own for it
     * @param localFieldCount how many Observables and LiveData the binding's expressions watch
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
        root.addOnAttachStateChangeListener(rootAttachListener);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Writes the current values into the views for the dirty flags, clearing them. */
    protected abstract void executeBindings();

    /** Marks every expression dirty and asks for a pass. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Called when the Observable or LiveData of a local field changed; returns whether that made
     * any expression dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Records this binding as the one built on the layout's root view. */
    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, new WeakReference<>(this));
        }
    }

    /** The binding built on a layout root, or null. */
    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS) {
            WeakReference<ViewDataBinding> ref = BINDINGS.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Marks an included layout's binding as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Schedules a pass on the root view's thread, or for when the root is next on a window. The
     * outermost binding runs the passes of the layouts it includes, so an included binding asks
     * its container.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        if (root.isAttachedToWindow()) {
            root.post(rebindRunnable);
        }
    }

    /** Runs the pending pass now, on the calling thread. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Lets a binding run the pass of a layout it includes. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            // A value changed while views were being written: bind again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * LiveData read by the binding's expressions is observed with this owner; before one is set
     * the LiveData are not observed.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        this.lifecycleOwner = lifecycleOwner;
        for (FieldListener listener : fieldListeners) {
            if (listener != null) {
                listener.ownerChanged();
            }
        }
    }

    /** Watches an Observable as the given local field; returns true when the target changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener current = fieldListeners[localFieldId];
        if (current instanceof ObservableListener && current.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        ObservableListener listener = new ObservableListener(this, localFieldId);
        fieldListeners[localFieldId] = listener;
        listener.setTarget(observable);
        return true;
    }

    /** Watches a LiveData as the given local field; returns true when the target changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (liveData == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener current = fieldListeners[localFieldId];
        if (current instanceof LiveDataListener && current.target == liveData) {
            return false;
        }
        unregisterFrom(localFieldId);
        LiveDataListener listener = new LiveDataListener(this, localFieldId);
        fieldListeners[localFieldId] = listener;
        registeringLiveData = true;
        try {
            listener.setTarget(liveData);
        } finally {
            registeringLiveData = false;
        }
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = fieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        fieldListeners[localFieldId] = null;
        listener.setTarget(null);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (registeringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * The observer kept for one local field, with the object it is attached to. It holds its
     * binding weakly: an Observable or LiveData in a view model may outlive the views, and a
     * binding nobody keeps any more takes its observer off the target at the next change.
     */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> bindingRef;
        final int localFieldId;
        Object target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.bindingRef = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        void setTarget(Object newTarget) {
            if (target != null) {
                detach(target);
            }
            target = newTarget;
            if (target != null) {
                attach(target);
            }
        }

        /** The binding's lifecycle owner changed. */
        void ownerChanged() {
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding binding = bindingRef.get();
            if (binding == null) {
                setTarget(null);
            } else if (sender == target) {
                binding.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        abstract void attach(Object target);

        abstract void detach(Object target);
    }

    private static final class ObservableListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        ObservableListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void attach(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private static final class LiveDataListener extends FieldListener implements Observer<Object> {

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        @SuppressWarnings("unchecked")
        void attach(Object target) {
            ViewDataBinding binding = bindingRef.get();
            if (binding != null && binding.lifecycleOwner != null) {
                ((LiveData<Object>) target).observe(binding.lifecycleOwner, this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void detach(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @Override
        void ownerChanged() {
            if (target != null) {
                detach(target);
                attach(target);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }
    }

    /**
     * Finds the views of an inflated layout for a binding with numBindings slots: the root tagged
     * layout/..._n and each view tagged binding_n go to slot n, other views whose id is in
     * viewsWithIds to the slot given there, and each included layout listed in includes under a
     * bound view's slot gets its own binding, stored in the slot the includes table names.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            // The root of a layout that already has its own binding.
            return;
        }
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = slotNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = slotNumber(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = includes != null && slot >= 0 ? includes.layouts[slot] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includeNames == null ? -1 : findInclude(child, includeNames, nextInclude);
            if (include >= 0) {
                // The same layout may be included twice under one parent: match them in order.
                nextInclude = include + 1;
                bindings[includes.indexes[slot][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
            } else {
                mapViews(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The number written from position start to the end of tag, or -1 if there is none. */
    private static int slotNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length() || !TextUtils.isDigitsOnly(tag.substring(start))) {
            return -1;
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** The position in names, from first on, of the layout whose root the child is, or -1. */
    private static int findInclude(View child, String[] names, int first) {
        Object childTag = child.getTag();
        if (!(childTag instanceof String)) {
            return -1;
        }
        String tag = (String) childTag;
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
            return -1;
        }
        String layoutName = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
        for (int i = first; i < names.length; i++) {
            if (names[i].equals(layoutName)) {
                return i;
            }
        }
        return -1;
    }

    /** Inflates a layout through DataBindingUtil, for the generated static inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The included layouts of a binding, by the slot of the bound view that holds them. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * @param index slot of the bound view the layouts are included in
         * @param layouts names of the included layouts, in the order they appear
         * @param indexes slot of each included layout's binding
         * @param layoutIds resource id of each included layout
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Two-way binding through an included binding: runs onChange when the included binding
     * reports its property (or all properties) changed.
     */
    protected abstract static class PropertyChangedInverseListener extends Observable.OnPropertyChangedCallback
            implements InverseBindingListener {
        final int propertyId;

        public PropertyChangedInverseListener(int propertyId) {
            this.propertyId = propertyId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == this.propertyId || propertyId == 0) {
                onChange();
            }
        }
    }

    /** Moves the inverse listener on an included binding from oldListener to listener. */
    protected static void setBindingInverseListener(ViewDataBinding binder, InverseBindingListener oldListener,
            PropertyChangedInverseListener listener) {
        if (oldListener == listener) {
            return;
        }
        if (oldListener != null) {
            binder.removeOnPropertyChangedCallback((PropertyChangedInverseListener) oldListener);
        }
        if (listener != null) {
            binder.addOnPropertyChangedCallback(listener);
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
