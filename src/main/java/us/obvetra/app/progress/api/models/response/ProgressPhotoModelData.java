/*
 * Fixes AbstractDataModel's type argument to a list of FirstAndLastProgressPhotoModel and adds no
 * members.
 */
package us.obvetra.app.progress.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class ProgressPhotoModelData extends AbstractDataModel<List<FirstAndLastProgressPhotoModel>> {
}
