/*
 * Exposes typed view references for fragment_home: a note list, a hint text, a bottom menu of
 * input buttons and a selection menu with delete, archive and move buttons. It also holds two
 * bindable variables, hasNotes and vm. The getters read the protected fields directly. The setters
 * are abstract, so a subclass can record the change, mark the affected views dirty and schedule a
 * rebind. The static inflate and bind overloads create or attach the binding, and those without a
 * component fall back to DataBindingUtil's default component.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.order.keepnote.R;
import com.order.keepnote.viewmodels.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button archiveButton;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final AppCompatButton cameraButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final AppCompatButton drawButton;

  @NonNull
  public final AppCompatButton galleryButton;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final Button keyboardButton;

  @NonNull
  public final AppCompatButton micButton;

  @NonNull
  public final Button moveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectedMenu;

  /**
   * Backs getHasNotes and is false until setHasNotes is called. Writing it directly would skip the
   * rebind, so the views would not reflect the new value.
   */
  @Bindable
  protected boolean mHasNotes;

  /**
   * View model read by the layout's expressions. It stays null until setVm is called, and getVm
   * returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Stores the twelve view references after the superclass has recorded the component, root and
   * the number of observed fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button archiveButton, ConstraintLayout bottomMenu, AppCompatButton cameraButton,
      Button deleteButton, AppCompatButton drawButton, AppCompatButton galleryButton,
      TextView hintTextView, Button keyboardButton, AppCompatButton micButton, Button moveButton,
      RecyclerView recyclerView, ConstraintLayout selectedMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveButton = archiveButton;
    this.bottomMenu = bottomMenu;
    this.cameraButton = cameraButton;
    this.deleteButton = deleteButton;
    this.drawButton = drawButton;
    this.galleryButton = galleryButton;
    this.hintTextView = hintTextView;
    this.keyboardButton = keyboardButton;
    this.micButton = micButton;
    this.moveButton = moveButton;
    this.recyclerView = recyclerView;
    this.selectedMenu = selectedMenu;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind, so the hint and list
   * visibility follow it.
   */
  public abstract void setHasNotes(boolean HasNotes);

  public boolean getHasNotes() {
    return mHasNotes;
  }

  /**
   * Passing null is allowed. The subclass then treats the selection state as false.
   */
  public abstract void setVm(@Nullable HomeViewModel Vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. With a null root, no parent layout params are
   * applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot() in a view
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_home instead of creating a new view tree.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
