/*
 * RecyclerView adapter that shows a list of NotificationModel items, one inflated
 * NotificationItemBinding per row, and forwards a row click to the NotificationsPresenter. The
 * list is read directly for each count and bind, so it must not change without the adapter being
 * told. The text shown depends on the notification type, and the time line is formatted by
 * DateFormatter.
 */
package app.ui.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.NotificationItemBinding;

import app.util.DateFormatter;

import java.util.List;

import us.obvetra.app.notifications.api.models.response.NotificationModel;

import notifications.NotificationsPresenter;
import formatting.NotificationFormatter;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    private final NotificationsPresenter presenter;

    private List<NotificationModel> notifications;

    public NotificationsAdapter(NotificationsPresenter presenter, List<NotificationModel> notifications) {
        this.presenter = presenter;
        this.notifications = notifications;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because the RecyclerView adds the row view itself.
        NotificationItemBinding notificationItemBinding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new NotificationViewHolder(notificationItemBinding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final NotificationItemBinding binding;

        NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        void bind(NotificationModel data) {
            // Switches on the type string. ScheduledEvent builds title and message from the event
            // status through NotificationFormatter, MacronutrientsUpdated uses the model's own
            // title and message, and any other type sets neither.
            switch (data.getNotificationType()){
                case ("ScheduledEvent"):
                    binding.title.setText(NotificationFormatter.getEventTitle(data.getEventStatus()));
                    binding.message.setText(NotificationFormatter.getEventMessage(data.getEventStatus(),data.getTimestamp()));
                    break;
                case ("MacronutrientsUpdated"):
                    binding.title.setText(data.getTitle());
                    binding.message.setText(data.getMessage());
                    break;
            }

            binding.time.setText(DateFormatter.formatTimestamp(data.getNotificationTimestamp()));
            // The listener captures this row's model, so a click reports the item bound most
            // recently to this holder.
            binding.getRoot().setOnClickListener(view -> onItemClicked(data,view));
            // Only the last item shows the divider.
            binding.divider.setVisibility(getAdapterPosition() == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        }

        private void onItemClicked(NotificationModel model, View view){
           // Goes through getPresenter() to the adapter's presenter; the view argument is not
           // used.
           getPresenter().onNotificationClicked(model);
        }
    }


    private  NotificationsPresenter getPresenter(){
        return presenter;
    }


    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
