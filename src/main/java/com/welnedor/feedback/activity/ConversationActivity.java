/*
 * Shows the conversation list in a RecyclerView whose ConversationAdapter draws from a
 * ConversationPoller that this activity creates. The activity registers itself as a poller
 * listener and redraws every row on each update, ignoring the event value. The poller's
 * refreshTask is posted to its handler in onCreate and again on every onStart. onDestroy
 * unregisters the listeners and drops any pending task.
 */
package com.welnedor.feedback.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.ConversationPoller;
import data.UpdateListener;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

import feedback.ui.ContextWrappingActivity;
import feedback.ui.ConversationCloseListener;
import feedback.ui.ConversationItemClickListener;

import adapters.ConversationAdapter;

public class ConversationActivity extends ContextWrappingActivity implements UpdateListener<Integer> {
    public RecyclerView recyclerView;
    public ConversationPoller poller;
    public ConversationAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ConversationCloseListener(this));

        recyclerView = findViewById(R.id.recyclerView);

        poller = new ConversationPoller();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new ConversationAdapter(this, poller);
        recyclerView.setAdapter(adapter);

        poller.listeners.add(this);
        // restart the refresh right away
        poller.handler.removeCallbacks(poller.refreshTask);
        poller.handler.post(poller.refreshTask);

        adapter.clickListener = new ConversationItemClickListener(this);
    }

    @Override
    public final void onDestroy() {
        poller.listeners.remove(this);
        // clear() drops every listener on the poller, not only this activity, so no update reaches
        // it after destruction.
        poller.listeners.clear();
        poller.handler.removeCallbacks(poller.refreshTask);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Removing before posting leaves at most one queued copy, even though onCreate has just
        // posted it by the time onStart runs.
        poller.handler.removeCallbacks(poller.refreshTask);
        poller.handler.post(poller.refreshTask);
    }

    @Override
    public final void onUpdate(Integer event) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
