// Stands in for BRV's data-binding mapper, which the module mappers list; it has no layouts.
package com.drake.brv;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
