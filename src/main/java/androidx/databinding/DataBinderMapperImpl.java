package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name; it delegates to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new sjfp.danmu.shengl.DataBinderMapperImpl());
    }
}
