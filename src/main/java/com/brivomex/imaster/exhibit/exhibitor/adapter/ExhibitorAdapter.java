/*
 * Binds each exhibitor from the list into one row and wires the row's clickable children, so the
 * host's child-click listener can tell invite, collect, message, tag switch and the three media
 * slots apart. The open or closed state of each row's tag line lives in a set inside the adapter.
 * toggleTags flips that state and redraws the row, and convert reads it back on every bind.
 */
package com.brivomex.imaster.exhibit.exhibitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exhibitor rows: logo, name, booth, tags (one line until opened), three media slots (the video's
 * cover first when there is a video), collect, invite and chat.
 */
public class ExhibitorAdapter extends BaseQuickAdapter<ExhibitorListData, BaseViewHolder> {
    /**
     * Keyed by exhibitor id, not by position, so a row's open state follows its item if the list
     * is reordered or refreshed.
     */
    private final Set<String> openTags = new HashSet<>();

    public ExhibitorAdapter(Context context, List<ExhibitorListData> data) {
        super(R.layout.item_exhibitor_list, data);
        mContext = context;
    }

    /**
     * Shows all of a row's tags, or only their first line again.
     */
    public void toggleTags(int position) {
        // Set.remove returns false when the id was absent, so one call either closes an open row
        // or, through the add, opens a closed one.
        String id = getItem(position).getId();
        if (!openTags.remove(id)) {
            openTags.add(id);
        }
        // Redrawing the row runs convert again, which reads the new state for the arrow and the
        // line limit.
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitorListData item) {
        boolean open = openTags.contains(item.getId());
        List<String> tags = item.getTags();
        // setGone(id, visible) shows the view when the flag is true: the tag switch appears only
        // with three or more tags, and the media strip only when there is a video or at least one
        // image.
        helper.setText(R.id.tv_item_name, item.getName())
                .setText(R.id.tv_item_booth, item.getBoothNumber())
                .setText(R.id.tv_item_tags, tags == null ? "" : TextUtils.join(" · ", tags))
                .setText(R.id.tv_item_tag_switch, open ? "▲" : "▼")
                .setGone(R.id.tv_item_tag_switch, tags != null && tags.size() > 2)
                .setText(R.id.tv_item_collect, item.getCollected() ? "♥" : "♡")
                .setText(R.id.tv_exhibitor_item_invite, mContext.getString(item.isInvite() ? R.string.exhibitor_invited : R.string.exhibitor_invite))
                .setGone(R.id.iv_item_video_mark, item.isVideoExist())
                .setGone(R.id.ll_item_media, item.isVideoExist() || url(item.getImageUrls(), 0) != null)
                .addOnClickListener(R.id.tv_exhibitor_item_invite)
                .addOnClickListener(R.id.rl_collection)
                .addOnClickListener(R.id.tv_exhibitor_item_message)
                .addOnClickListener(R.id.tv_item_tag_switch)
                .addOnClickListener(R.id.fl_item_video_root)
                .addOnClickListener(R.id.iv_item_image_second)
                .addOnClickListener(R.id.iv_item_image_third);
        ((TextView) helper.getView(R.id.tv_item_tags)).setMaxLines(open ? 10 : 1);
        // Each slot without a URL becomes INVISIBLE rather than GONE, so the three media slots
        // keep their places in the row.
        image(helper.getView(R.id.iv_item_logo), item.getAtrLogo());
        List<String> urls = item.getImageUrls();
        // A video takes the first slot with its cover image and pushes the pictures one slot
        // right. With a video and urls [a, b, c] the slots show cover, a, b; without one they show
        // a, b, c.
        int shift = item.isVideoExist() ? 1 : 0;
        image(helper.getView(R.id.iv_item_image_first), shift == 1 ? item.getAdvertsVideoImage() : url(urls, 0));
        image(helper.getView(R.id.iv_item_image_second), url(urls, 1 - shift));
        image(helper.getView(R.id.iv_item_image_third), url(urls, 2 - shift));
    }

    private static String url(List<String> urls, int index) {
        // Returns null for a null list or an index past the end, e.g. index 2 on a two-item list;
        // shift is 0 or 1, so the index is never negative.
        return urls != null && urls.size() > index ? urls.get(index) : null;
    }

    private void image(ImageView view, String url) {
        view.setVisibility(url == null ? View.INVISIBLE : View.VISIBLE);
        if (url != null) {
            // Glide shows the placeholder drawable until the image arrives, and it is tied to the
            // adapter's context.
            Glide.with(mContext).load(url).placeholder(R.drawable.sy_zhttbanner_img).into(view);
        }
    }
}
