/*
 * Data binding mapper for this module. It maps the module's single welcome-fragment layout to its
 * binding class, resolves binding ids to names and layout tags to layout ids, and lists the
 * mappers of dependent modules so their layouts and ids can resolve too. layoutKeys turns a layout
 * resource id into a local key, and getDataBinder checks the root view's tag before building the
 * binding. Tag, name and error strings come from ByteStringDecoder.
 */
package com.valmelor.android.base_api_keep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseApiBinderMapper extends DataBinderMapper {
  private static final int WELCOME_LAYOUT_KEY = 1;

  /**
   * Maps layout resource ids to local keys; layouts not in the map read back as 0, which
   * getDataBinder treats as not handled here.
   */
  private static final SparseIntArray layoutKeys;

  static {
    layoutKeys = new SparseIntArray(1);
    layoutKeys.put(com.valmelor.android.base_api_keep.R.layout.layout_welcom_fragment, WELCOME_LAYOUT_KEY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper and the two module mappers are returned so that layouts and binding
    // ids from those modules also resolve.
    dependencies.add(new DataBinderMapperImpl());
    dependencies.add(new com.valmelor.android.ad_api.AdApiBinderMapper());
    dependencies.add(new com.valmelor.base_api_plugin.AppDataBinderMapper());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from the SparseArray.
    return BrIdNameMap.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutKeys.get(layoutId);
    // A key of 0 means the layout is not one of this module's, so the method falls through to
    // return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag was not inflated from a data binding layout, so no binding can be
      // built for it.
      if (tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      switch(localizedLayoutId) {
        case  WELCOME_LAYOUT_KEY: {
          // The tag must equal the expected layout tag exactly; on a mismatch the exception
          // message has the actual tag appended.
          if (!ByteStringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + tag);

          }
          return new com.valmelor.android.base_api_keep.layoutbinding.WelcomeFragmentBindingImpl(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the not-found value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check array validity
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the tag check runs here, so every path either throws on a missing tag or returns null.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }


  /**
   * Nested holder, so the table is built on first access from convertBrIdToString.
   */
  private static class BrIdNameMap {
    static final SparseArray<String> brIdToName;

    static {
      brIdToName =
          new SparseArray<String>(1);
      brIdToName.put(0, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also built on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), com.valmelor.android.base_api_keep.R.layout.layout_welcom_fragment);
    }
  }
}
