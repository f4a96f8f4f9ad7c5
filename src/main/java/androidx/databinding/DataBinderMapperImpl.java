/*
 * Registers two mappers with MergedDataBinderMapper when the constructor runs, so that a binding
 * lookup can be answered by the app's generated mapper or by BaseApiBinderMapper.
 */
package androidx.databinding;

/**
 * The class DataBindingUtil instantiates (normally generated for the app): merges the app's own
 * mapper with the base_api_keep module's, which brings its dependencies (ad_api, base_api_plugin).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralterix.bc.largeread.DataBinderMapperImpl());
        addMapper(new com.valmelor.android.base_api_keep.BaseApiBinderMapper());
    }
}
