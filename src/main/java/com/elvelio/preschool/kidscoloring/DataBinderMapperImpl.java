/*
 * Supplies this package's data-binding mapper, and collectDependencies returns a new one-element
 * list holding the androidx base-adapters mapper as its only dependency.
 */
package com.elvelio.preschool.kidscoloring;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<BindingMapper> collectDependencies() {
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
