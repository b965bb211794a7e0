package us.obvetra.app.notifications.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching how many of the user's notifications are unseen.
 */
public class UnseenCountModelData extends AbstractDataModel<Integer> {
}
