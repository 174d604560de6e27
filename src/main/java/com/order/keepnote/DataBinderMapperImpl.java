/*
 * Turns a tagged root view into the generated binding for one of the three fragment layouts.
 * getDataBinder asks getLayoutId for the id behind the view's tag and compares it with the
 * requested id before building anything. A view inflated from a different layout therefore fails
 * at once instead of being bound to the wrong fields.
 */
package com.order.keepnote;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.databinding.FragmentDoodleBindingImpl;
import com.order.keepnote.databinding.FragmentHomeBindingImpl;
import com.order.keepnote.databinding.FragmentNoteBindingImpl;

/**
 * Maps each data-binding layout, known by its root tag layout/NAME_0, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown tag maps to 0, so one check rejects both an unknown tag and a mismatch; for
    // example, a view tagged layout/fragment_home_0 requested as fragment_note throws here.
    if (layoutId == 0 || layoutId != getLayoutId((String) view.getTag())) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid: " + view.getTag());
    }
    if (layoutId == R.layout.fragment_doodle) return new FragmentDoodleBindingImpl(component, view);
    if (layoutId == R.layout.fragment_home) return new FragmentHomeBindingImpl(component, view);
    // getLayoutId yields only the three layouts or 0, so any id that passed the check and is
    // neither doodle nor home is fragment_note.
    return new FragmentNoteBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Views split over several roots are never bound here; the caller gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_doodle_0".equals(tag)) return R.layout.fragment_doodle;
    if ("layout/fragment_home_0".equals(tag)) return R.layout.fragment_home;
    if ("layout/fragment_note_0".equals(tag)) return R.layout.fragment_note;
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
