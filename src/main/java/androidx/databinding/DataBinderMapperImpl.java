package androidx.databinding;

/**
 * Hand-written equivalent of the class the data-binding compiler generates in the app: the root
 * mapper DataBindingUtil instantiates (new DataBinderMapperImpl()), merging the app's mapper with
 * those of its dependencies (collectDependencies()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in this package creates it. Without the added mapper,
     * DataBindingUtil finds no binding class for the app's layout ids.
     */
    DataBinderMapperImpl() {
        addMapper(new com.fenritec.partner.DataBinderMapperImpl());
    }
}
