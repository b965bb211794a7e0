package us.obvetra.app.messages.api.models.response;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

/**
 * The answer to fetching the user's messages or sending one: the conversation, oldest first.
 */
public class MessageModelData extends AbstractDataModel<List<MessageModel>> {
}
