/*
 * Combines two mappers into one lookup, registering the data binding library's base adapters
 * mapper first and then the app's own mapper.
 */
package androidx.databinding;

/**
 * What the Android build generates for an app with data binding: DataBindingUtil creates this
 * mapper, which knows the library's layouts and the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.welsano.player.AppDataBinderMapper());
    }
}
