package us.obvetra.app.core.api.models.base;

/** An answer whose data is not read. */
public class BaseDataModel extends AbstractDataModel<Object> {
}
