/*
 * Maps data-binding layout ids and binding ids for this module on top of the androidx
 * DataBinderMapper. collectDependencies chains to the base adapters mapper so lookups it cannot
 * answer can be served there. getLayoutId resolves a tag through a lazily loaded holder map, and
 * convertBrIdToString reads names from a second holder. Both getDataBinder overloads check the
 * shared bindingFlags table for the layout, check the view tag when the layout is flagged, and
 * otherwise return null.
 */
package com.valmelor.base_api_plugin;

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

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get yields 0 for a missing id, so only ids stored with a positive value
     * trigger the tag check in getDataBinder.
     */
    private static final SparseIntArray bindingFlags = new SparseIntArray(0);

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, so only id 0 maps to a name
        // here.
        return BrIdHolder.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A flagged layout must carry a tag on its root view; a null tag raises a RuntimeException
        // with a decoded message.
        if (bindingFlags.get(layoutId) > 0) {
            Object bound = view.getTag();
            if (bound == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index error can occur.
        if (views != null && views.length != 0) {
            if (bindingFlags.get(layoutId) > 0) {
                Object bound = views[0].getTag();
                if (bound == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Under JVM class initialization rules, the holder map is built only on first access to this
     * nested class.
     */
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        private LayoutIdHolder() {
        }
    }

    private static class BrIdHolder {
        static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private BrIdHolder() {
        }
    }
}
