/*
 * Gives typed access to the views of fragment_note: title and body EditTexts, a last-edit label, a
 * reminder card with a title and a date, an attachment list, arrow buttons, and the LinearLayout
 * rows that act as menu actions. It also holds one bindable NoteViewModel. The constructor only
 * stores the references it receives; a subclass has to locate them and also implements setVm so
 * that setting the model refreshes the bound views. The static inflate and bind factories without
 * a component fall back to DataBindingUtil's default component, and the others pass
 * R.layout.fragment_note to ViewDataBinding.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.order.keepnote.R;
import com.order.keepnote.viewmodels.NoteViewModel;

public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionArchive;

  @NonNull
  public final LinearLayout actionCopyBringBack;

  /**
   * The copy/bring-back row's icon and label have their own fields, so code can change them
   * directly without going through the row's children.
   */
  @NonNull
  public final ImageView actionCopyBringBackIcon;

  @NonNull
  public final TextView actionCopyBringBackText;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout actionShareText;

  @NonNull
  public final Button arrowBack;

  @NonNull
  public final Button arrowForward;

  @NonNull
  public final LinearLayout arrows;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout drawImageAction;

  /**
   * Holds the note body. Reading it returns whatever the user has typed, independent of mVm.
   */
  @NonNull
  public final EditText editText;

  /**
   * Holds the note title, separate from the body in editText.
   */
  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView lastEdit;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final LinearLayout mainCardSub;

  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final ConstraintLayout maxRoot;

  @NonNull
  public final LinearLayout micAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reminderAction;

  /**
   * Paired with reminderTitle inside reminderLayout. Both text views are exposed so their contents
   * can be set separately.
   */
  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final CardView reminderLayout;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton selectAttach;

  @NonNull
  public final LinearLayout selectPhotoAction;

  @NonNull
  public final LinearLayout smallMenu;

  @NonNull
  public final ImageButton smallMenuButton;

  @NonNull
  public final LinearLayout takePhotoAction;

  /**
   * Model read by the layout's expressions. It is null until setVm is called, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected NoteViewModel mVm;

  /**
   * Stores all 32 view references after the superclass has recorded the component, root and number
   * of observed fields. No view is looked up here.
   */
  protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionArchive, LinearLayout actionCopyBringBack,
      ImageView actionCopyBringBackIcon, TextView actionCopyBringBackText,
      LinearLayout actionDelete, LinearLayout actionShare, LinearLayout actionShareText,
      Button arrowBack, Button arrowForward, LinearLayout arrows, LinearLayout bottomView,
      LinearLayout drawImageAction, EditText editText, EditText editTitle, TextView lastEdit,
      CardView mainCard, LinearLayout mainCardSub, LinearLayout mainRoot,
      ConstraintLayout maxRoot, LinearLayout micAction, RecyclerView recyclerView,
      LinearLayout reminderAction, TextView reminderDate, CardView reminderLayout,
      TextView reminderTitle, LinearLayout rightMenu, ScrollView scrollView,
      ImageButton selectAttach, LinearLayout selectPhotoAction, LinearLayout smallMenu,
      ImageButton smallMenuButton, LinearLayout takePhotoAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArchive = actionArchive;
    this.actionCopyBringBack = actionCopyBringBack;
    this.actionCopyBringBackIcon = actionCopyBringBackIcon;
    this.actionCopyBringBackText = actionCopyBringBackText;
    this.actionDelete = actionDelete;
    this.actionShare = actionShare;
    this.actionShareText = actionShareText;
    this.arrowBack = arrowBack;
    this.arrowForward = arrowForward;
    this.arrows = arrows;
    this.bottomView = bottomView;
    this.drawImageAction = drawImageAction;
    this.editText = editText;
    this.editTitle = editTitle;
    this.lastEdit = lastEdit;
    this.mainCard = mainCard;
    this.mainCardSub = mainCardSub;
    this.mainRoot = mainRoot;
    this.maxRoot = maxRoot;
    this.micAction = micAction;
    this.recyclerView = recyclerView;
    this.reminderAction = reminderAction;
    this.reminderDate = reminderDate;
    this.reminderLayout = reminderLayout;
    this.reminderTitle = reminderTitle;
    this.rightMenu = rightMenu;
    this.scrollView = scrollView;
    this.selectAttach = selectAttach;
    this.selectPhotoAction = selectPhotoAction;
    this.smallMenu = smallMenu;
    this.smallMenuButton = smallMenuButton;
    this.takePhotoAction = takePhotoAction;
  }

  /**
   * The subclass stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable NoteViewModel Vm);

  @Nullable
  public NoteViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. If root is non-null and attachToRoot is true, the layout is added
   * to root.
   */
  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component; the other overloads with a parent delegate here.
   */
  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_note instead of building a new view tree.
   */
  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for fragment_note to this type.
   */
  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}
