/*
 * Builds the screen in code: a VideoView as the whole content, with a MediaController anchored to
 * it, playing the path or URL from the "url" extra at once.
 */
package com.brivomex.video.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video (a local path or a URL) full screen, with play/pause and seek controls.
 */
public class VideoPlayerActivity extends Activity {

    public static void start(Context context, String pathOrUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class).putExtra("url", pathOrUrl);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the
            // Application, needs a new task, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.start();
    }
}
