/*
 * Lists past feedback records as one text row each. The category label and date sit on the first
 * line and the sent content on the next. Every row is read straight from poller.records, and the
 * category names come from a string array loaded once in the constructor.
 */
package adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Conversation;

import data.ConversationPoller;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * The past feedbacks: category and date over the text that was sent.
 */
public final class ConversationAdapter extends BaseAdapter {
    public final ConversationPoller poller;
    public final String[] categories;

    public ConversationAdapter(Context context, ConversationPoller poller) {
        this.poller = poller;
        // The category names are read once here, so rows use the array as it was when the adapter
        // was built.
        categories = context.getResources().getStringArray(R.array.feedback_category);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 16 dp to pixels, for example 32 px at density 2, so the padding looks the same
        // on every screen.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A category outside 1..n gets an empty label rather than an index error. The date prints
        // createTime as year-month-day hour:minute.
        Conversation record = poller.records.get(position);
        // Category ids run from 1 to n over the feedback_category array.
        String category = record.category >= 1 && record.category <= categories.length ? categories[record.category - 1] : "";
        ((TextView) holder.itemView).setText(category + "  " + DateFormat.format("yyyy-MM-dd HH:mm", record.createTime)
                + "\n" + record.content);
    }

    @Override
    public int getItemCount() {
        // The count comes live from poller.records, so the list reflects changes there only once
        // the adapter is notified.
        return poller.records.size();
    }
}
