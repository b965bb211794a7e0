package us.obvetra.app.comment.api.models.response;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to blocking a user.
 */
public class BlockUserDataModel extends BaseDataModel {
}
