/*
 * Holds typed references to the views of the fragment_doodle layout: a DoodleView canvas, a bottom
 * menu, a color-choosing image and five buttons. It also offers static factories that either
 * inflate that layout or attach to a view that is already inflated. The constructor only stores
 * the views it is handed, so a subclass has to find them in the view tree first. The overloads
 * that take no component pass DataBindingUtil's default component to the ones that do, and those
 * call ViewDataBinding.inflateInternal or bind with R.layout.fragment_doodle. No bindable
 * variables are declared, so this binding exposes views only.
 */
package com.order.keepnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.R;
import com.order.keepnote.views.DoodleView;

public abstract class FragmentDoodleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final ImageView chooseColorButton;

  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final Button drawButton;

  @NonNull
  public final Button eraseButton;

  @NonNull
  public final Button scaleButton;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final Button textButton;

  /**
   * Stores each view reference after the superclass setup. _localFieldCount tells ViewDataBinding
   * how many observable fields this binding watches.
   */
  protected FragmentDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMenu, ImageView chooseColorButton, DoodleView doodleView,
      Button drawButton, Button eraseButton, Button scaleButton, Button selectButton,
      Button textButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.chooseColorButton = chooseColorButton;
    this.doodleView = doodleView;
    this.drawButton = drawButton;
    this.eraseButton = eraseButton;
    this.scaleButton = scaleButton;
    this.selectButton = selectButton;
    this.textButton = textButton;
  }

  /**
   * If root is non-null and attachToRoot is true, the new layout is added to root. If root is
   * null, the layout gets no parent layout params.
   */
  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component; the first inflate overload delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoodleBinding>inflateInternal(inflater, R.layout.fragment_doodle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoodleBinding>inflateInternal(inflater, R.layout.fragment_doodle, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_doodle instead of inflating a new one.
   */
  public static FragmentDoodleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoodleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoodleBinding)bind(component, view, R.layout.fragment_doodle);
  }
}
