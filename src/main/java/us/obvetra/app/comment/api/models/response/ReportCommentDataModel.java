package us.obvetra.app.comment.api.models.response;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to reporting a comment.
 */
public class ReportCommentDataModel extends BaseDataModel {
}
