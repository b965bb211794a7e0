/*
 * Fixes AbstractDataModel's type argument to a list of NotificationModel records.
 */
package us.obvetra.app.notifications.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class NotificationModelData extends AbstractDataModel<List<NotificationModel>> {
}
