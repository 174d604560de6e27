/*
 * Turns hasNotes and the view model's hasSelected LiveData into visibility for the hint text, the
 * note list and the selection menu. Each input sets a bit in mDirtyFlags (0x1 hasSelected, 0x2
 * hasNotes, 0x4 vm, 0x8 full invalidation) and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and recomputes only the expressions whose masks match. The
 * LiveData is watched through local field 0, so each new value comes back through onFieldChange
 * and sets bit 0x1.
 */
package com.order.keepnote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.order.keepnote.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the unbound views are listed here. Slots 1 to 3 (recyclerView, hintTextView,
        // selectedMenu) carry bound expressions and are filled by mapBindings without an entry in
        // this map.
        sViewsWithIds.put(R.id.bottomMenu, 4);
        sViewsWithIds.put(R.id.keyboard_button, 5);
        sViewsWithIds.put(R.id.draw_button, 6);
        sViewsWithIds.put(R.id.mic_button, 7);
        sViewsWithIds.put(R.id.gallery_button, 8);
        sViewsWithIds.put(R.id.camera_button, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.archive_button, 11);
        sViewsWithIds.put(R.id.move_button, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve views at indices 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that
        // updateLiveDataRegistration(0, ...) uses for vm.hasSelected.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.Button) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags on the views that mapBindings located through them, leaving those tags
        // free once mapping is done.
        this.hintTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.selectedMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks (0xa and 0xd), so one full invalidation recomputes
                // both the hasNotes and the hasSelected visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 5 are the variable ids for hasNotes and vm. Any other id returns false. A null
        // value for id 3 throws NullPointerException when it is unboxed to boolean.
        if (3 == variableId) {
            setHasNotes((boolean) variable);
        }
        else if (5 == variableId) {
            setVm((com.order.keepnote.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, tells property observers that id 3 changed, and schedules executeBindings.
     */
    public void setHasNotes(boolean HasNotes) {
        this.mHasNotes = HasNotes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xd. As a result, hasSelected is read again from the new model,
     * and observation moves to that model's LiveData.
     */
    public void setVm(@Nullable com.order.keepnote.viewmodels.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, vm.hasSelected, is registered, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasSelected(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasSelected, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind. Any fieldId other than 0 leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock. A setter that runs after the flags were taken
        // marks its bit again and triggers another pass.
        boolean hasNotes = mHasNotes;
        boolean isInvisibleHasNotes = false;
        com.order.keepnote.viewmodels.HomeViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasSelected = false;
        java.lang.Boolean vmHasSelectedGetValue = null;

        // Mask 0xa means hasNotes (0x2) or full invalidation (0x8). For example, hasNotes false
        // gives true for the hint and false for the list.
        if ((dirtyFlags & 0xaL) != 0) {
                    // the hint shows only while there are no notes
                    isInvisibleHasNotes = !hasNotes;
        }
        // Mask 0xd means hasSelected (0x1), vm (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                    // read vm.hasSelected
                    vmHasSelected = null;
                    if (vm != null) {
                        // read vm.hasSelected
                        vmHasSelected = vm.getHasSelected();
                    }
                    // Slot 0 now tracks the current LiveData and drops any earlier one, so
                    // replacing vm stops updates from the old model. With a null value, nothing is
                    // observed.
                    updateLiveDataRegistration(0, vmHasSelected);

                    if (vmHasSelected != null) {
                        vmHasSelectedGetValue = vmHasSelected.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSelected.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmHasSelected = androidx.databinding.ViewDataBinding.safeUnbox(vmHasSelectedGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The hint receives the negated flag and the list receives the flag itself, so exactly
            // one of the two gets true.
            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.hintTextView, isInvisibleHasNotes);
            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.recyclerView, hasNotes);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The selection menu receives the unboxed hasSelected value, which is false whenever
            // vm or its value is null.
            com.order.keepnote.views.BindingAdaptersKt.bindIsVisible(this.selectedMenu, androidxDatabindingViewDataBindingSafeUnboxVmHasSelected);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x8
     * before any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasSelected
        flag 1 (0x2L): hasNotes
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
