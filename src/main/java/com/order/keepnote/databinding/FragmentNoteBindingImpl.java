/*
 * Binds the note screen layout to a NoteViewModel. The constructor gathers the layout's views into
 * 32 slots and passes them to the base class. setVm and changes to the note LiveData set dirty
 * bits and request a rebind. executeBindings takes and clears those bits, then copies the current
 * note into the title, body, date and reminder views. Every expression reads vm.note, so any dirty
 * bit recomputes all of them.
 */
package com.order.keepnote.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.order.keepnote.R;
import com.order.keepnote.model.note.Note;
import com.order.keepnote.viewmodels.NoteViewModel;
import com.order.keepnote.views.BindingAdaptersKt;

public class FragmentNoteBindingImpl extends FragmentNoteBinding  {

    /**
     * Maps view ids to slot numbers for mapBindings; the ids below take slots 6 to 31 in order, so
     * mainRoot gets 6 and smallMenuButton gets 31.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // slots 6 to 31; 1 to 5 are tagged binding_N
        int[] ids = {R.id.mainRoot, R.id.scrollView, R.id.mainCard, R.id.mainCardSub,
            R.id.recyclerView, R.id.reminderTitle, R.id.rightMenu, R.id.takePhotoAction,
            R.id.selectPhotoAction, R.id.drawImageAction, R.id.micAction, R.id.reminderAction,
            R.id.smallMenu, R.id.actionDelete, R.id.actionArchive, R.id.actionCopyBringBack,
            R.id.actionCopyBringBackIcon, R.id.actionCopyBringBackText, R.id.actionShare,
            R.id.actionShareText, R.id.bottomView, R.id.selectAttach, R.id.arrows, R.id.arrowBack,
            R.id.arrowForward, R.id.smallMenuButton};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 6);
        }
    }

    public FragmentNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots cover indexes 0 to 31: the root, the five tagged views and the 26 views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private FragmentNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 1 is the number of observed LiveData fields, local id 0 for vm.note. The slot order
        // must match the base constructor's parameters, because each argument is cast to that
        // parameter's view type.
        super(bindingComponent, root, 1, v(b, 20), v(b, 21), v(b, 22), v(b, 23), v(b, 19), v(b, 24),
            v(b, 25), v(b, 29), v(b, 30), v(b, 28), v(b, 26), v(b, 15), v(b, 2), v(b, 1), v(b, 5),
            v(b, 8), v(b, 9), v(b, 6), v(b, 0), v(b, 16), v(b, 10), v(b, 17), v(b, 4), v(b, 3),
            v(b, 11), v(b, 12), v(b, 7), v(b, 27), v(b, 14), v(b, 18), v(b, 31), v(b, 13));
        // Clearing the tag and setting the root tag mark these views as bound, so the binding can
        // be found from its root.
        this.maxRoot.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Unchecked cast: a slot holding a view of another type fails with ClassCastException at the
     * constructor call.
     */
    private static <T> T v(Object[] bindings, int slot) {
        return (T) bindings[slot];
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4, the bit for all, replaces any earlier flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 is the one setVm announces; any other id is refused by returning false.
        if (5 == variableId) {
            setVm((NoteViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable NoteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the view model as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm.note LiveData registered in executeBindings; field id 0 means
        // its whole value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // every expression reads vm.note
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<Note> vmNote = mVm != null ? mVm.getNote() : null;
            // Registering slot 0 on every pass moves observation to the current view model's
            // LiveData, or drops it when vm is null.
            updateLiveDataRegistration(0, vmNote);
            Note note = vmNote != null ? vmNote.getValue() : null;
            // When there is no view model or no loaded note, nothing is written and the views keep
            // their last text.
            if (note != null) {
                setText(editTitle, note.getTitle().getText());
                BindingAdaptersKt.bindFont(editTitle, note.getTitle().getOptions().getFont());
                setText(editText, note.getText().getText());
                BindingAdaptersKt.bindText(editText, note.getText());
                BindingAdaptersKt.bindTextDate(lastEdit, note.getLastEdit());
                BindingAdaptersKt.bindTextDate(reminderDate, note.getReminder());
                BindingAdaptersKt.bindIsVisible(reminderLayout, note.getReminder() != null);
            }
        }
    }

    // only a changed text is set, not to disturb typing
    private static void setText(EditText view, String text) {
        // Example: the user typed "abc" and the note now holds "abc", so setText is skipped and
        // the cursor stays where it was.
        if (!text.equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    // flags: 0x1 vm.note, 0x2 vm, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
