/*
 * Loads circle posts ten at a time into ExhibitorsCircleAdapter, using page as the next page to
 * fetch and the adapter's load-more callback to ask for more. Likes and comments go through post,
 * which replaces the affected row with the post the server returns. Commenting takes two steps:
 * onCommentClick stores the row and the receiver in commentPosition and receiverId, and the send
 * button later reads them in sendComment.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.circle.view.listener.OnCircleItemActionListener;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitorCircleRequest;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The business circle: the exhibition's posts page by page; like a post, comment on it or reply
 * to a commenter in the bar at the bottom.
 */
public class ExhibitorsActivity extends EFBaseActivity implements OnCircleItemActionListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_ROWS = 10;

    private ExhibitorsCircleAdapter adapter;
    private View commentBar;
    private EditText commentInput;
    /**
     * The next page to request, counted from 1. It advances only after a successful load, so a
     * failed page is requested again on retry.
     */
    private int page = 1;
    /**
     * Set by onCommentClick and read by sendComment, so a comment target must be chosen before
     * send is pressed.
     */
    private int commentPosition;
    private String receiverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitors);
        initToolbar(R.drawable.back, getString(R.string.business_movement_title), true);
        StatHelper.trackTradeCycleEnter(this);
        RecyclerView list = findViewById(R.id.rv_exhibitors_circle);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExhibitorsCircleAdapter(this, new ArrayList<>(), this);
        adapter.setOnLoadMoreListener(this, list);
        // a post's avatar: its exhibitor (a visitor's post names none)
        adapter.setOnItemChildClickListener((view, position) -> {
            ExhibitorCircleData post = adapter.getItem(position);
            if (post != null && "ACTOR".equals(post.getOperateSubjectType())) {
                ExhibitorDetailActivity.start(this, post.getOperateSubjectId());
            }
        });
        list.setAdapter(adapter);
        commentBar = findViewById(R.id.ll_circle_comment);
        commentInput = findViewById(R.id.et_circle_comment);
        findViewById(R.id.tv_circle_comment_send).setOnClickListener(v -> sendComment());
        showLoadingView();
        load();
    }

    private void load() {
        new BaseNewRequest<>(ExhibitorCircleRequest.list(page, PAGE_ROWS)).post(new EFDataCallback<List<ExhibitorCircleData>>(ExhibitorCircleData.class, true) {
            @Override
            public void onDataSuccess(List<ExhibitorCircleData> data) {
                // Clears any earlier error or empty view first; an empty first page then shows the
                // no-data view again.
                hiddenEmptyView();
                // Page 1 replaces the list, also on a first-page retry, and later pages append. A
                // short page, such as 7 rows against PAGE_ROWS 10, ends load-more with
                // loadMoreEnd(true). A full page of 10 allows another request, so an exactly full
                // last page is followed by one empty fetch.
                if (page == 1) {
                    adapter.setNewData(data);
                    if (data.isEmpty()) {
                        showNoneDataView();
                    }
                } else {
                    adapter.addData(data);
                }
                if (data.size() < PAGE_ROWS) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
                page++;
            }

            @Override
            public void onDevFailed(String message) {
                onFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                // After page 1, a failure shows the adapter's load-more failure state. The first
                // page instead gets a full-screen error whose retry shows the loading view and
                // reloads.
                if (page > 1) {
                    adapter.loadMoreFail();
                } else {
                    showNetErrorView(msg, v -> {
                        showLoadingView();
                        load();
                    });
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        load();
    }

    @Override
    public void onLikeClick(String circleId, int position, ExhibitorsCircleAdapter.BaseTextViewHolder holder) {
        // Goes through post, so the row is redrawn from the server's reply.
        post(ExhibitorCircleRequest.praise(circleId), position);
    }

    @Override
    public void setCommentMode(boolean commentMode) {
        // Shows or hides the bar together with the keyboard; the input takes focus before
        // showSoftInput so the keyboard targets it.
        commentBar.setVisibility(commentMode ? View.VISIBLE : View.GONE);
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (commentMode) {
            commentInput.requestFocus();
            keyboard.showSoftInput(commentInput, 0);
        } else {
            keyboard.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
    }

    /**
     * On a post (comment null: targetId is the post's id) or a reply to the commenter targetId.
     */
    @Override
    public void onCommentClick(View itemView, int position, String targetId, EFCommentWidgetRootView comment) {
        commentPosition = position;
        // A comment on the post sends an empty receiverId and a reply sends the commenter's id;
        // the hint names the commenter being replied to.
        receiverId = comment == null ? "" : targetId;
        commentInput.setHint(comment == null ? getString(R.string.business_movement_reply)
                : getString(R.string.business_movement_reply_to, comment.getData().getCommentName()));
    }

    private void sendComment() {
        // Rows are looked up by position, so commentPosition must still point at the same post.
        // The text is sent as typed, without trimming.
        String circleId = adapter.getItem(commentPosition).getCommercialDistrictId();
        post(ExhibitorCircleRequest.comment(circleId, commentInput.getText().toString(), receiverId), commentPosition);
    }

    /**
     * A like or comment; the post as the server now has it takes the row's place.
     */
    private void post(ExhibitorCircleRequest request, int position) {
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorCircleData>(ExhibitorCircleData.class) {
            @Override
            public void onDataSuccess(ExhibitorCircleData data) {
                // The returned post replaces the row in place and only that row is redrawn. Only
                // requests with non-null content also clear the input and close the comment bar.
                adapter.getData().set(position, data);
                adapter.notifyItemChanged(position);
                if (request.content != null) {
                    commentInput.setText("");
                    setCommentMode(false);
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Both failure paths only toast, so the row and any typed text stay as they were
                // for another try.
                showToast(message);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
