/*
 * Fixes AbstractDataModel's type argument to Integer, one boxed whole-number payload.
 */
package us.obvetra.app.notifications.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class UnseenCountModelData extends AbstractDataModel<Integer> {
}
