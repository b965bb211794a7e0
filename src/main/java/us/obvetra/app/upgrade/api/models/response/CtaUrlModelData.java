/*
 * Fixes AbstractDataModel's payload to a single String value.
 */
package us.obvetra.app.upgrade.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class CtaUrlModelData extends AbstractDataModel<String> {
}
