/*
 * Response wrapper whose payload is a list of chat messages.
 */
package us.obvetra.app.messages.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class MessageModelData extends AbstractDataModel<List<MessageModel>> {
}
