package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;

/**
 * Opens what a configured entry (home button, banner, ad, mine function) points at: the screen its inClass names
 * by class, else its web page.
 */
public class AppRouter {

    /**
     * A detail entry's url is the product's or exhibitor's id.
     */
    public static void open(Context context, MainIndexFunc func) {
        // Detail types win over inClass and url. Their url holds an id, not an address.
        if ("PRODUCT_DETAILS".equals(func.getUrlType())) {
            ExhibitDetailActivity.start(context, "", func.getUrl());
        } else if ("ACTOR_DETAILS".equals(func.getUrlType()) || "TAG_EXHIBITOR".equals(func.getUrlType())) {
            ExhibitorDetailActivity.start(context, func.getUrl());
        } else {
            // Other entries go by class name first, then by web address.
            open(context, func.getInClass(), func.getUrl());
        }
    }

    public static void open(Context context, HomeBannerModel model) {
        // Banners name no class, so only their web address can open.
        open(context, null, model.getUrl());
    }

    public static void openFunction(Context context, MineFunctionModel model) {
        open(context, model.getInClass(), model.getUrl());
    }

    private static void open(Context context, String inClass, String url) {
        Class<?> screen = screen(inClass);
        // The publish screen is never started directly, whatever the entry. Outside the main
        // screen, CLEAR_TOP with SINGLE_TOP reuses the existing main screen, closes what is above
        // it, and hands it the chooseReceivers extra.
        if (screen == DemandPublishActivity.class && context instanceof MainActivity) {
            // the receivers are chosen first; the main screen then opens the publish screen
            ((MainActivity) context).chooseReceivers(new DemandModel());
        } else if (screen == DemandPublishActivity.class) {
            // elsewhere (the list of all functions) the tap goes back to the main screen, which chooses them
            context.startActivity(new Intent(context, MainActivity.class).putExtra("chooseReceivers", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (screen != null) {
            // Started without extras.
            context.startActivity(new Intent(context, screen));
        } else if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            APIWebDetailActivity.start(context, url);
        } else {
            // Nothing opens; the entry is only logged.
            LogUtils.e("no route for " + inClass + " / " + url);
        }
    }

    /**
     * Null for an empty name, an unknown class or a class that is not an Activity, so a bad
     * inClass falls back to the url.
     */
    private static Class<?> screen(String inClass) {
        if (TextUtils.isEmpty(inClass)) {
            return null;
        }
        try {
            Class<?> type = Class.forName(inClass);
            return Activity.class.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void toExhibitorDetail(Context context, ExhibitorListData exhibitor) {
        ExhibitorDetailActivity.start(context, exhibitor.getId());
    }

    /**
     * An exhibitor's invite to a user (their account id): the invite editor.
     */
    public static void startInvite(Context context, String userAccountId, InvitationIntentExtra invitee) {
        InvitationEditActivity.start(context, invitee);
    }
}
