/*
 * Sends single requests through BaseNewRequest.post with an EFDataCallback and records which
 * callback fired, as a prefix plus its argument. Each test signs in, posts one request and
 * compares the whole recorded string, so a different callback or different text fails the
 * assertion.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;

import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckPaymentStateRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ThemeRequest;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One request through BaseNewRequest / EFDataCallback: its data, the server's refusal, and an
 * expired session (302) that RefreshTokenInterceptor hands back unrefreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Gets one entry per callback call: data:, refused: or failed:, followed by that call's
     * argument. JUnit makes a new instance per test, so each test starts with it empty.
     */
    private final StringBuilder outcome = new StringBuilder();

    private void post(ExhIdRequest request) {
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                outcome.append("data:").append(data);
            }

            @Override
            public void onDevFailed(String message) {
                outcome.append("refused:").append(message);
            }

            @Override
            public void onFailed(String msg) {
                outcome.append("failed:").append(msg);
            }
        });
        // Returns once any of the three callbacks has written to outcome.
        Stand.until(() -> outcome.length() > 0);
    }

    @Test
    public void dataOfTheSignedInUser() {
        Stand.signIn("u1");
        post(new CheckPaymentStateRequest());
        // u1's payment check comes back as the data value false.
        assertEquals("data:false", outcome.toString());
    }

    @Test
    public void aRefusalReachesOnDevFailed() {
        Stand.signIn("u1");
        ThemeRequest request = new ThemeRequest();
        // An unknown exhibition id makes the server refuse the request. The refusal reaches
        // onDevFailed with the server's message.
        request.exhibitionId = "unknown";
        post(request);
        assertEquals("refused:No such exhibition", outcome.toString());
    }

    @Test
    public void anExpiredSessionIsAFailure() {
        Stand.signIn("u1");
        // A saved expired token draws a 302 from the server, which ends in onFailed as HTTP 302.
        ConfigHolder.saveToken("expired");
        post(new CheckPaymentStateRequest());
        assertEquals("failed:HTTP 302", outcome.toString());
        // Resets the token field after the assertion.
        AppConfig.token = "";
    }
}
