package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it merges the mappers of the app and of each module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.dorlatec.uniportal.DataBinderMapperImpl());
    addMapper(new cn.dorlatec.uniportal.backlog.DataBinderMapperImpl());
    addMapper(new cn.dorlatec.uniportal.message.DataBinderMapperImpl());
    addMapper(new cn.dorlatec.uniportal.mine.DataBinderMapperImpl());
    addMapper(new cn.com.dorlatec.jzmu.common.DataBinderMapperImpl());
    addMapper(new cn.com.dorlatec.base.DataBinderMapperImpl());
  }
}
