/*
 * Gson response type that binds the shared data wrapper to a list of pin items.
 */
package us.obvetra.app.welcome.api.models.application;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ApplicationPinModelData extends AbstractDataModel<List<ApplicationPinModel>> {
}
