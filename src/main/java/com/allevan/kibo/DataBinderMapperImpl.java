/*
 * Returns, on every call to collectDependencies, a new one-element list holding a fresh
 * base-adapters DataBinderMapperImpl as this mapper's only dependency. The array created in the
 * static block is discarded.
 */
package com.allevan.kibo;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
