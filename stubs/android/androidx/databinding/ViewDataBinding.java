// Stands in for the data-binding runtime's ViewDataBinding: base of the generated *Binding/*BindingImpl classes.
// Views are mapped by root tag "layout/<name>_0" (slot 0), "binding_N" tags, ids (viewsWithIds) and included layouts.
// A rebind runs at once on the main thread (posted to it from other threads).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    /** Key of the view tag that holds a root's binding: an id outside every resource table (types stay far below 0xff). */
    private static final int BINDING_TAG = 0x7fff0001;
    private final View mRoot;
    private final Object[] mTargets;
    private final Runnable[] mUnregister;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mExecuting, mRebindAgain, mPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mTargets = new Object[localFieldCount];
        mUnregister = new Runnable[localFieldCount];
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mTargets.length; i++) {
            if (mTargets[i] instanceof LiveData) {
                LiveData<?> liveData = (LiveData<?>) mTargets[i];
                unregister(i);
                updateLiveDataRegistration(i, liveData);
            }
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(BINDING_TAG);
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    /**
     * The real ViewDataBinding skips a rebind while its lifecycle owner is not yet started, and
     * otherwise defers it to the next frame. This stub runs the rebind at once on the main thread
     * and posts it only from other threads.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (mExecuting) {
            mRebindAgain = true;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
        } else if (!mPosted) {
            mPosted = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                mPosted = false;
                executePendingBindings();
            });
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) mContainingBinding.executePendingBindings();
        else executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        // Here a rebind asked for during executeBindings makes the loop below run again in the
        // same call, while the real runtime schedules a new rebind instead.
        if (mExecuting) {
            mRebindAgain = true;
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        try {
            do {
                mRebindAgain = false;
                executeBindings();
            } while (mRebindAgain && hasPendingBindings());
        } finally {
            mExecuting = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    private void unregister(int localFieldId) {
        if (mUnregister[localFieldId] != null) mUnregister[localFieldId].run();
        mUnregister[localFieldId] = null;
        mTargets[localFieldId] = null;
    }

    /** Watches an Observable in slot localFieldId: its changes go to onFieldChange, then a rebind. */
    protected boolean updateRegistration(final int localFieldId, final Observable observable) {
        if (observable == null) {
            boolean had = mTargets[localFieldId] != null;
            unregister(localFieldId);
            return had;
        }
        if (mTargets[localFieldId] == observable) return false;
        unregister(localFieldId);
        // The observable holds this binding weakly, so a long-lived model does not keep old views alive.
        final WeakReference<ViewDataBinding> binding = new WeakReference<>(this);
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ViewDataBinding target = binding.get();
                if (target == null) sender.removeOnPropertyChangedCallback(this);
                else target.handleFieldChange(localFieldId, sender, propertyId);
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mTargets[localFieldId] = observable;
        mUnregister[localFieldId] = () -> observable.removeOnPropertyChangedCallback(callback);
        return true;
    }

    /** Watches a LiveData in slot localFieldId while a lifecycle owner is set. */
    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> liveData) {
        if (liveData == null || mTargets[localFieldId] != liveData) unregister(localFieldId);
        else return false;
        if (liveData == null) return false;
        mTargets[localFieldId] = liveData;
        if (mLifecycleOwner != null) {
            final boolean[] registering = {true};
            final Observer<Object> observer = value -> {
                if (!registering[0]) handleFieldChange(localFieldId, liveData, 0);
            };
            ((LiveData<Object>) liveData).observe(mLifecycleOwner, observer);
            registering[0] = false;
            mUnregister[localFieldId] = () -> ((LiveData<Object>) liveData).removeObserver(observer);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true, -1, new int[numBindings]);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, int owner, int[] nextInclude) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // The suffix is parsed with no check that it is numeric, so a root tag like "layout/x"
            // throws NumberFormatException here, where the real runtime leaves such a view
            // unbound.
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        // A layout tag below the root belongs to a layout bound on its own: don't take its views.
        if (!(view instanceof ViewGroup) || (!isRoot && tag != null && tag.startsWith("layout/"))) return;
        if (index >= 0 && includes != null && includes.layouts[index] != null) owner = index;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The real runtime looks for includes only among the direct children of the view that
            // holds the include list, and matches them only by their layout tag. Here the owner
            // passes down to deeper descendants, and an id from viewsWithIds also matches.
            int k = owner < 0 ? -1 : findInclude(child, includes, owner, nextInclude[owner], viewsWithIds);
            if (k >= 0) {
                nextInclude[owner] = k + 1;
                // An include whose layout has a merge root is bound from this single view, while
                // the real runtime gathers the matching siblings and binds them as a View array.
                bindings[includes.indexes[owner][k]] = DataBindingUtil.bind(component, child, includes.layoutIds[owner][k]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false, owner, nextInclude);
            }
        }
    }

    /** An include's root carries the tag layout/<name>_0, or the id that viewsWithIds gives the include's slot. */
    private static int findInclude(View child, IncludedLayouts includes, int owner, int from, SparseIntArray viewsWithIds) {
        Object tag = child.getTag();
        int slot = viewsWithIds == null || child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
        for (int k = from; k < includes.layouts[owner].length; k++) {
            String expected = "layout/" + includes.layouts[owner][k] + "_0";
            if (expected.equals(tag)) return k;
            if (slot >= 0 && slot == includes.indexes[owner][k]) {
                if (tag == null) child.setTag(expected);
                return k;
            }
        }
        return -1;
    }
}
