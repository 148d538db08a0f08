// Replaces the DataBinderMapperImpl that the databinding annotation processor generates.
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. It adds the app's own mapper;
 * addMapper also adds that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.live.DataBinderMapperImpl());
    }
}
