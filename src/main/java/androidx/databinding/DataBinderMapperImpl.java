package androidx.databinding;

/** Generated in every data binding app: DataBindingUtil instantiates it by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the mapper of the app's own package, so its layouts resolve through this merged
    // mapper.
    addMapper(new com.ralrazo.astrology.DataBinderMapperImpl());
  }
}
