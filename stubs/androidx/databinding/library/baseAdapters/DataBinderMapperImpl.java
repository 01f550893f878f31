// Stands in for the databinding base-adapters library's mapper, which binds no layouts of its own.
package androidx.databinding.library.baseAdapters;

import unnamed.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
}
