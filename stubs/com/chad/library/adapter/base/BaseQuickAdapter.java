// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BRVAH): a RecyclerView adapter over a list, binding each
// row through convert(holder, item); rows are data, then the footer views, then the load-more row.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int FOOTER_VIEW = 0x00000555, LOADING_VIEW = 0x00000546;
    private static final int READY = 0, LOADING = 1, FAIL = 2, END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    OnItemChildClickListener childClick;
    private OnItemClickListener itemClick;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled, endClick, animate;
    private int loadState = READY, lastAnimated = -1;
    private LinearLayout footerLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the rows; load-more starts afresh. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loadState = READY;
        }
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClick = listener;
    }

    /** Rows fade in the first time they appear. */
    public void openLoadAnimation() {
        animate = true;
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footerLayout != null && footerLayout.getChildCount() > 0) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** When the load-more row shows, the listener is asked (once) for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnabled = true;
        loadState = READY;
    }

    /** Lets a tap on the "no more" row ask for more again. */
    public void enableLoadMoreEndClick(boolean enable) {
        endClick = enable;
    }

    public void loadMoreComplete() {
        setLoadState(READY);
    }

    public void loadMoreFail() {
        setLoadState(FAIL);
    }

    /** No more pages: the load-more row goes (gone) or reads "no more". */
    public void loadMoreEnd(boolean gone) {
        loadMoreEnabled = !gone;
        loadState = END;
        notifyDataSetChanged();
    }

    private void setLoadState(int state) {
        loadState = state;
        if (loadMoreCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int loadMoreCount() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Only data, footer and load-more rows are counted, while BRVAH also counts header views
        // and an empty view, which this stub lacks.
        return mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return position == mData.size() && footerCount() > 0 ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == FOOTER_VIEW) {
            holder = createBaseViewHolder(footerLayout);
        } else if (viewType == LOADING_VIEW) {
            TextView view = new TextView(mContext);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(v -> {
                if (loadState == FAIL || (loadState == END && endClick)) {
                    setLoadState(READY);
                }
            });
            holder = createBaseViewHolder(view);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            K row = holder;
            holder.itemView.setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.onItemClick(this, v, row.getLayoutPosition());
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Makes the holder class K named by the subclass (an inner class gets this adapter as its outer instance). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> type = null;
        for (Class<?> c = getClass(); type == null && c != null; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        type = (Class<?>) arg;
                    }
                }
            }
        }
        if (type == null || type == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                Constructor<?> ctor = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(this, view);
            }
            Constructor<?> ctor = type.getDeclaredConstructor(View.class);
            ctor.setAccessible(true);
            return (K) ctor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            bindLoadMore((TextView) holder.itemView);
        } else if (type != FOOTER_VIEW) {
            convert(holder, getItem(position));
        }
    }

    private void bindLoadMore(TextView view) {
        if (loadState == READY) {
            loadState = LOADING;
            recyclerView.post(loadMoreListener::onLoadMoreRequested);
        }
        // The load-more row is plain text in every state, while BRVAH's default load-more view
        // shows a progress bar while loading.
        view.setText(loadState == LOADING ? "Loading…" : loadState == FAIL ? "Load failed, tap to retry" : "No more");
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        if (animate && position < mData.size() && position > lastAnimated) {
            lastAnimated = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }
}
