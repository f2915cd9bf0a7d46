package com.brivomex.imaster.exhibit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.Stand;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Json;

@RunWith(RobolectricTestRunner.class)
public class InvitationEditTest {

    private InvitationEditActivity invite(String from) {
        Stand.signIn(from);
        InvitationEditActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), new InvitationIntentExtra("ex1", "Brightweave Textiles", "", "", ""));
        InvitationEditActivity screen = Stand.follow(InvitationEditActivity.class);
        assertEquals("Brightweave Textiles", ((TextView) screen.findViewById(R.id.tv_invite_name)).getText().toString());
        screen.findViewById(R.id.btn_invite_send).performClick();
        return screen;
    }

    @Test
    public void sendingStoresTheInviteAndCloses() {
        InvitationEditActivity screen = invite("u1");
        Stand.until(screen::isFinishing);
        assertEquals("Invitation sent", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Stand.server().store.where("invites", i -> Json.str(i, "from").equals("u1") && Json.str(i, "userId").equals("ex1")).size());
    }

    @Test
    public void aRefusalIsShownAndTheEditorStays() {
        InvitationEditActivity screen = invite("u2");
        Stand.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Already invited", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
