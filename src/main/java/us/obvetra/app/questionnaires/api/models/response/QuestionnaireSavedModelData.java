/*
 * Adds no members: it is AbstractDataModel under its own type name.
 */
package us.obvetra.app.questionnaires.api.models.response;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class QuestionnaireSavedModelData extends AbstractDataModel
{

}
