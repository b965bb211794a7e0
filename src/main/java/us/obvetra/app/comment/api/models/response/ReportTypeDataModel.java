package us.obvetra.app.comment.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching the reasons a comment can be reported for.
 */
public class ReportTypeDataModel extends AbstractDataModel<List<String>> {
}
