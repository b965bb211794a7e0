/*
 * Shows a conversation and sends new messages. onCreate builds a MessagesClient, registers itself
 * as the client's view, wires the send button and fetches the messages. The client replies through
 * showMessages or showError, and both hand their UI work to runOnUiThread. The send button passes
 * the raw input text to sendMessage.
 */
package us.obvetra.app.messages.ui.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import base.AppState;
import messages.MessagesClient;
import messages.MessagesView;
import us.obvetra.app.messages.api.models.response.MessageModel;

public class MessagesActivity extends AppState implements MessagesView {

    private MessagesClient client;

    private LinearLayout list;

    private TextView error;

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        list = findViewById(R.id.messages_list);
        error = findViewById(R.id.messages_error);
        input = findViewById(R.id.messages_input);
        NetworkModule network = new NetworkModule();
        client = new MessagesClient(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(), ContextModule.provideApiConfig(new ActivityModule(this)).get());
        client.setView(this);
        findViewById(R.id.messages_send).setOnClickListener(v -> client.sendMessage(input.getText().toString()));
        // When the compose extra is true, the input takes focus at once. The extra defaults to
        // false.
        if (getIntent().getBooleanExtra("compose", false)) {
            input.requestFocus();
        }
        client.fetchMessages();
    }

    @Override
    public void showMessages(List<MessageModel> messages) {
        runOnUiThread(() -> {
            // A successful refresh hides any error left from an earlier failure.
            error.setVisibility(View.GONE);
            // Every list refresh empties the input, including the first fetch, so anything typed
            // before that reply is cleared.
            input.setText("");
            // The list is rebuilt from scratch each time rather than appended to.
            list.removeAllViews();
            for (MessageModel message : messages) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_message, list, false);
                // Sender "Coach" with text "Hi" shows as "Coach: Hi".
                row.setText(message.getSender() + ": " + message.getText());
                row.setGravity(message.isOwn() ? Gravity.END : Gravity.START);
                list.addView(row);
            }
        });
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> {
            error.setText(message);
            error.setVisibility(View.VISIBLE);
        });
    }
}
