package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: it joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new edu.welvedor.students.android.DataBinderMapperImpl());
  }
}
