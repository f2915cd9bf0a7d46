/*
 * Takes the other user's account and display name from the launch intent. It fetches up to 50 past
 * messages on a worker thread, sends new text the same way, and shows both as "sender: text" rows
 * in a simple list. rows backs the adapter and is changed only on the UI thread, through
 * runOnUiThread or the click handler. A fetch error replaces the loading view with the network
 * error view.
 */
package com.brivomex.imaster.moblib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one chat: the conversation's history from the IM store, and sending text. Opening one
 * collects the IM statistics event about the other user.
 */
public class ChatActivity extends EFBaseActivity {
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String account;
    private String name;

    public static void start(Context context, String account, String name) {
        // The statistics event is sent before the screen opens, on every start.
        StatHelper.statisticsIM(account);
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("account", account).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        account = getIntent().getStringExtra("account");
        name = getIntent().getStringExtra("name");
        initToolbar(R.drawable.back, name, true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.chat_list)).setAdapter(adapter);
        EditText input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Blank or spaces-only input sends nothing; the box is cleared before the send
            // finishes.
            if (!text.isEmpty()) {
                input.setText("");
                send(text);
            }
        });
        showLoadingView();
        ThreadUtils.getInstance().getExecutor().execute(() -> {
            try {
                List<EMMessage> history = EMClient.getInstance().chatManager()
                        .fetchHistoryMessages(account, EMConversation.EMConversationType.Chat, 50, "").getData();
                runOnUiThread(() -> {
                    // Hides the loading view even when the history is empty.
                    hiddenEmptyView();
                    for (EMMessage message : history) {
                        show(message);
                    }
                });
            } catch (HyphenateException e) {
                runOnUiThread(() -> showNetErrorView(e.getMessage(), null));
            }
        });
    }

    private void send(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, account);
        // Sent from the signed-in user's account id, which show compares with the other account to
        // name the sender.
        message.setFrom(UserHelper.getInstance().getUserInfo().getUserAccountId());
        ThreadUtils.getInstance().getExecutor().execute(() -> {
            EMClient.getInstance().chatManager().sendMessage(message);
            runOnUiThread(() -> {
                // The status is read once sendMessage returns; only SUCCESS adds the row, and any
                // other status gives the failure toast.
                if (message.status() == EMMessage.Status.SUCCESS) {
                    show(message);
                } else {
                    showToast(getString(R.string.chat_send_failed));
                }
            });
        });
    }

    private void show(EMMessage message) {
        // Messages without a text body are skipped.
        if (message.getBody() instanceof EMTextMessageBody) {
            // A case-insensitive match on the other account gives that user's name; any other
            // sender is shown as me.
            String who = account.equalsIgnoreCase(message.getFrom()) ? name : getString(R.string.chat_me);
            rows.add(who + ": " + ((EMTextMessageBody) message.getBody()).getMessage());
            adapter.notifyDataSetChanged();
        }
    }
}
