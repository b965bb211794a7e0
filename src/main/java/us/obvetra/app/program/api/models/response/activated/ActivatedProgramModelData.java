/*
 * Fixes AbstractDataModel's type argument to a list of HomeActivatedProgramModel and adds no
 * members of its own.
 */
package us.obvetra.app.program.api.models.response.activated;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;

public class ActivatedProgramModelData extends AbstractDataModel<List<HomeActivatedProgramModel>> {
}
