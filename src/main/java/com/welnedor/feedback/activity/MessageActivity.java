/*
 * Shows one feedback conversation and lets the user append text or pick pictures. onCreate needs a
 * Conversation in the conversation extra. It titles the toolbar with the matching category name,
 * creates a FeedbackSession for the conversation's feedId, binds a MessageAdapter to it and starts
 * the session's PollTask at once. The session reports through onUpdate, which redraws the list and
 * scrolls to its end. A sent text message goes out on the draft the session prepares and is added
 * to the session at once. onDestroy detaches the listener and stops polling.
 */
package com.welnedor.feedback.activity;

import app.model.Conversation;
import app.model.Label;
import app.model.Message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telemetry.StringUtils;

import app.ui2.ImagePicker;

import data.FeedbackDraft;
import data.FeedbackSession;
import data.PollTask;
import data.UpdateListener;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

import feedback.ui.ContextWrappingActivity;
import feedback.ui.MessageCloseListener;
import feedback.ui.MessagePictureClickListener;
import feedback.ui.MessagePictureSelectedListener;

import adapters.MessageAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;

public class MessageActivity extends ContextWrappingActivity implements UpdateListener<Integer>, View.OnClickListener {
    public static final int DEFAULT_RES = 0x00;

    public RecyclerView recyclerView;
    public EditText inputView;
    public ImagePicker picturePicker;

    public FeedbackSession session;
    public MessageAdapter adapter;

    /**
     * True until the first update. That update jumps to the last message; later ones scroll
     * smoothly unless the event is null or -1.
     */
    public boolean firstLoad = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new MessageCloseListener(this));

        // Without a conversation extra the activity finishes at once and session, adapter and
        // inputView stay null. onDestroy and onUpdate check for null for this reason.
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        if (null != conversation) {
            ArrayList<Label> categories;
            // Same 1-based numbering as the category buttons in FeedbackActivity.
            String[] list = getResources().getStringArray(R.array.feedback_category);
            categories = new ArrayList<>(list.length);
            for (int i = 0; i < list.length; i++) {
                Label label = new Label();
                label.name = list[i];
                label.id = i + 1;
                categories.add(label);
            }

            int resId = StringUtils.getResourceId(this, "string", "app_name");
            String head = resId == 0 ? "" : getString(resId);
            // conversation.category is compared with the 1-based category ids. If nothing matches, the
            // title stays as the app name, or empty when that string is absent.
            int category = conversation.category;
            for (Label it : categories) {
                if (category == it.id) {
                    head = it.name;
                    break;
                }
            }
            toolbar.setTitle(head);

            // Messages and polling are tied to this feedId for the life of the screen.
            session = new FeedbackSession(conversation.feedId);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MessageAdapter(this, session);
            recyclerView.setAdapter(adapter);

            session.listener = this;
            // restart polling right away
            PollTask pollTask = session.pollTask;
            pollTask.handler.removeCallbacks(pollTask.runnable);
            pollTask.handler.post(pollTask.runnable);

            inputView = findViewById(R.id.et_content);
            findViewById(R.id.ic_add).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

            adapter.clickListener = new MessagePictureClickListener(this);
        } else {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (null != picturePicker) {
            picturePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // session is null when onCreate finished early without a conversation.
        if (null != session) {
            session.listener = null;
            PollTask pollTask = session.pollTask;
            // Clearing the callback and removing the queued runnable stops polling once the screen
            // is gone.
            pollTask.callback = null;
            pollTask.handler.removeCallbacks(pollTask.runnable);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ic_add == id) {
            if (null == picturePicker) {
                picturePicker = new ImagePicker(this);
                picturePicker.listener = new MessagePictureSelectedListener(this);
            }

            picturePicker.pickImage();
        } else if (R.id.btn_submit == id) {
            String content = inputView.getText().toString();
            // Only empty input is ignored; text made only of whitespace is still sent.
            if (!TextUtils.isEmpty(content)) {
                // The draft is read only after prepareSend; a null draft makes requireNonNull
                // throw NullPointerException.
                session.prepareSend();
                FeedbackDraft draft = session.draft;
                Objects.requireNonNull(draft);
                Message message = new Message(content, System.currentTimeMillis(), 1, Message.TYPE_TEXT);
                TreeMap<String, String> params = new TreeMap<>();
                params.put("feed_id", draft.feedId);
                params.put("content", content);
                draft.sendRequest("/v1.0/feedback/append_feed/", params, null);
                // The pending message is filed under requestKey as it reads after sendRequest
                // returns.
                draft.pendingMessages.put(draft.requestKey, message);
                // The message is added to the session right away, before any reply to the request.
                session.addMessage(message);
                inputView.setText("");

                View view = inputView;
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when it is active for this input.
                if (null != imm && imm.isActive(view)) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    public final void onUpdate(Integer event) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
            if (firstLoad) {
                firstLoad = false;
                // The first update jumps to the end without animation.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            } else if (null != event){
                // An event of -1 redraws the list without scrolling.
                if (event != -1) {
                    firstLoad = false;
                    recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
    }
}
