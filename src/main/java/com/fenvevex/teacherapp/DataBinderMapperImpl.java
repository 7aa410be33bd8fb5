/*
 * Data-binding mapper for the app module, which maps no layouts of its own: the layout tables are
 * empty and only the _all id is named. getDataBinder therefore never returns a binding, and layout
 * bindings come instead from the mappers listed by collectDependencies. getLayoutId and
 * convertBrIdToString read the two nested lookup tables.
 */
package com.fenvevex.teacherapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, so get() returns the default 0 for every layout id and the tag checks below are
   * never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives 0; with the map empty, every tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 resolves, to "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity equals the 17 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvevex.appupdate.DataBinderMapperImpl());
    result.add(new com.fenvevex.assignmentcore.DataBinderMapperImpl());
    result.add(new com.fenvevex.assignmentstudent.DataBinderMapperImpl());
    result.add(new com.fenvevex.assignmentteacher.DataBinderMapperImpl());
    result.add(new com.fenvevex.classroomcreate.DataBinderMapperImpl());
    result.add(new com.fenvevex.classroomdetail.DataBinderMapperImpl());
    result.add(new com.fenvevex.core.DataBinderMapperImpl());
    result.add(new com.fenvevex.deeplink.DataBinderMapperImpl());
    result.add(new com.fenvevex.login.DataBinderMapperImpl());
    result.add(new com.fenvevex.notification.DataBinderMapperImpl());
    result.add(new com.fenvevex.onboarding.DataBinderMapperImpl());
    result.add(new com.fenvevex.profile.DataBinderMapperImpl());
    result.add(new com.fenvevex.serverconfig.DataBinderMapperImpl());
    result.add(new com.fenvevex.shared.DataBinderMapperImpl());
    result.add(new com.fenvevex.thirdparty.DataBinderMapperImpl());
    result.add(new com.fenvevex.tracking.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table, filled once when this nested class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
