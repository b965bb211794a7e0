package events;

/** Posted sticky when the user's unread-message state changes. */
public class ChatEvent {

    private final boolean newMessage;

    public ChatEvent(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public boolean hasNewMessage() {
        return newMessage;
    }
}
