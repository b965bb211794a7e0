/*
 * Answer to a report-comment request; only the shared envelope is read.
 */
package us.obvetra.app.comment.api.models.response;

import us.obvetra.app.core.api.models.base.BaseDataModel;

public class ReportCommentDataModel extends BaseDataModel {
}
