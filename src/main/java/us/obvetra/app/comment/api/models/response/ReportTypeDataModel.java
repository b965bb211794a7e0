/*
 * Answer whose data is the list of report reasons offered in a dialog.
 */
package us.obvetra.app.comment.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ReportTypeDataModel extends AbstractDataModel<List<String>> {
}
