package us.obvetra.app.comment.api.models.response;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to unblocking a user.
 */
public class UnblockUserDataModel extends BaseDataModel {
}
