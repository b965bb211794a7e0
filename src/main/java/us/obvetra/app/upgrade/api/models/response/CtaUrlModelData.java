package us.obvetra.app.upgrade.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to the call-to-action URL request: the URL as data.
 */
public class CtaUrlModelData extends AbstractDataModel<String> {
}
