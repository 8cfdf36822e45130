// Stands in for BRVAH's (com.chad.library) data-binding mapper, which the module mappers list; it has no layouts.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
