/*
 * Shows a FeedbackSession's messages, each in a full-width FrameLayout row that holds one content
 * view. The content view is an ImageView for picture messages and a TextView for all others.
 * Binding sets the content's gravity from the sender, so the same row can move between sides when
 * it is recycled.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Message;

import com.bumptech.glide.Glide;

import data.FeedbackSession;

/**
 * A conversation's messages: this user's on the right, the support team's on the left; a picture
 * message shows the picture, and a click on it goes to clickListener.
 */
public final class MessageAdapter extends BaseAdapter {
    public final Context context;
    public final FeedbackSession session;

    public MessageAdapter(Context context, FeedbackSession session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than picture is reported as text, so only two kinds of row are ever
        // created.
        return session.messages.get(position).type == Message.TYPE_PICTURE ? Message.TYPE_PICTURE : Message.TYPE_TEXT;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 8 dp to pixels. A picture gets 16 of these units on each side, which makes a
        // 128 dp square.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        View content;
        if (viewType == Message.TYPE_PICTURE) {
            content = new ImageView(context);
            content.setLayoutParams(new FrameLayout.LayoutParams(padding * 16, padding * 16));
        } else {
            content = new TextView(context);
            content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout row = new FrameLayout(context);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(content);
        Holder holder = new Holder(row);
        // The Holder constructor has just set itself as the row's click listener, so this removal
        // must come after it. Text rows therefore never reach clickListener.
        if (viewType != Message.TYPE_PICTURE) {
            row.setOnClickListener(null);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Message message = session.messages.get(position);
        // Child 0 is the single content view that onCreateViewHolder added.
        View content = ((FrameLayout) holder.itemView).getChildAt(0);
        // sender 1 marks this user's own messages.
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = message.sender == 1 ? Gravity.END : Gravity.START;
        // The gravity was changed inside the existing layout params. Glide loads the message
        // content as the picture's source.
        if (content instanceof ImageView) {
            Glide.with(content).load(message.content).into((ImageView) content);
        } else {
            ((TextView) content).setText(message.content);
        }
        // Editing layout params in place does not trigger a layout by itself, so this request
        // makes the new gravity take effect.
        content.requestLayout();
    }

    @Override
    public int getItemCount() {
        return session.messages.size();
    }
}
