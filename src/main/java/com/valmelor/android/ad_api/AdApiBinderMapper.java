/*
 * Answers data binding's lookups with nothing: no binding for any layout, no BR names, and layout
 * id 0 for every tag.
 */
package com.valmelor.android.ad_api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ad_api 模块的数据绑定映射：本模块没有数据绑定布局。
 */
public class AdApiBinderMapper extends DataBinderMapper {
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Resource ids are never 0, so 0 matches no layout.
        return 0;
    }
}
