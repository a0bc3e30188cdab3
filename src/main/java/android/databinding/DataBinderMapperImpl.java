package android.databinding;

// What the data-binding compiler generates for an app: DataBindingUtil creates it to find the app's bindings.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sydabex.sanskar.careereducationinstitute.DataBinderMapperImpl());
    }
}
