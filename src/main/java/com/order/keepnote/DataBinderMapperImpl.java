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
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.fragment_doodle && "layout/fragment_doodle_0".equals(tag)) {
      return new FragmentDoodleBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_home && "layout/fragment_home_0".equals(tag)) {
      return new FragmentHomeBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_note && "layout/fragment_note_0".equals(tag)) {
      return new FragmentNoteBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag == null ? "" : tag) {
      case "layout/fragment_doodle_0": return R.layout.fragment_doodle;
      case "layout/fragment_home_0": return R.layout.fragment_home;
      case "layout/fragment_note_0": return R.layout.fragment_note;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
