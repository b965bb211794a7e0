package us.obvetra.app.progress.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching progress photos (all, or the first and last) and to deleting one.
 */
public class ProgressPhotoModelData extends AbstractDataModel<List<FirstAndLastProgressPhotoModel>> {
}
