// Stands in for the data-binding baseAdapters library's mapper (it has no layouts of its own).
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
