/*
 * Turns a layout resource id and its inflated root into the matching generated binding, and turns
 * a root tag back into a layout id. getDataBinder maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, checks the root's tag and constructs the
 * binding. getLayoutId does the reverse through InnerLayoutIdLookup. The two tables and the switch
 * must list the same five layouts, or a layout resolves in one direction only. collectDependencies
 * adds the base adapters mapper to the merged lookup.
 */
package com.ralterix.bc.largeread;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralterix.bc.largeread.binding.ActivityAddNotesBindingImpl;
import com.ralterix.bc.largeread.binding.AdapterChengyuBindingImpl;
import com.ralterix.bc.largeread.binding.AdapterDriverBindingImpl;
import com.ralterix.bc.largeread.binding.CurrencyExchangeBindingImpl;
import com.ralterix.bc.largeread.binding.MatchItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: layout id -> binding class, for the five data-binding layouts.
 * The root of each layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYADDNOTES = 1;
  private static final int LAYOUT_ADAPTERCHENGYU = 2;
  private static final int LAYOUT_ADAPTERCURRENCYEXCHANGE = 3;
  private static final int LAYOUT_ADAPTERDRIVER = 4;
  private static final int LAYOUT_ITEMNBALAYOUT = 5;

  /**
   * Maps the R.layout ids, which are not contiguous, to the constants 1 to 5 that the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_notes, LAYOUT_ACTIVITYADDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chengyu, LAYOUT_ADAPTERCHENGYU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_currency_exchange, LAYOUT_ADAPTERCURRENCYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_driver, LAYOUT_ADAPTERDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nba_layout, LAYOUT_ITEMNBALAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup gives 0 and the method falls through to null,
    // which leaves that layout to another registered mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not a miss: the exception
      // stops binding instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYADDNOTES:
          // The tag must match exactly, including the _0 suffix. Any other tag on a known layout
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_add_notes_0".equals(tag)) {
            return new ActivityAddNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_notes is invalid. Received: " + tag);
        case LAYOUT_ADAPTERCHENGYU:
          if ("layout/adapter_chengyu_0".equals(tag)) {
            return new AdapterChengyuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chengyu is invalid. Received: " + tag);
        case LAYOUT_ADAPTERCURRENCYEXCHANGE:
          if ("layout/adapter_currency_exchange_0".equals(tag)) {
            return new CurrencyExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_currency_exchange is invalid. Received: " + tag);
        case LAYOUT_ADAPTERDRIVER:
          if ("layout/adapter_driver_0".equals(tag)) {
            return new AdapterDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_driver is invalid. Received: " + tag);
        case LAYOUT_ITEMNBALAYOUT:
          if ("layout/item_nba_layout_0".equals(tag)) {
            // item_nba_layout is the only layout here whose binding is MatchItemBinding rather
            // than a class ending in Impl.
            return new MatchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nba_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only <merge> layouts use this, and none of these is one.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string: "layout/adapter_driver_0" gives R.layout.adapter_driver. The
    // null check avoids unboxing a missing entry.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // A new instance is built on every call, and the list holds only the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table sits in its own nested class, so its static block fills it the first time it is
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(5);

    static {
      sKeys.put("layout/activity_add_notes_0", R.layout.activity_add_notes);
      sKeys.put("layout/adapter_chengyu_0", R.layout.adapter_chengyu);
      sKeys.put("layout/adapter_currency_exchange_0", R.layout.adapter_currency_exchange);
      sKeys.put("layout/adapter_driver_0", R.layout.adapter_driver);
      sKeys.put("layout/item_nba_layout_0", R.layout.item_nba_layout);
    }
  }
}
