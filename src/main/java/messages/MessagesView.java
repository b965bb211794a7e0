/*
 * Receives the message list or an error text from MessagesClient.
 */
package messages;

import java.util.List;

import us.obvetra.app.messages.api.models.response.MessageModel;

public interface MessagesView {
    void showMessages(List<MessageModel> messages);

    void showError(String message);
}
