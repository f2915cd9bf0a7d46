/*
 * Shows a dialog built from an inflated layout holding an image, a video view and a close button.
 * The dialog cannot be dismissed with the back key. Once it is on screen, the video path is loaded
 * if the video view is visible, and playback starts as soon as the media is prepared. The dialog
 * closes either when the close button is tapped, which first stops any visible video, or when
 * playback completes.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.API;

public class TestActivity extends EFBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.pavilion_rootview);

        //添加具体的对话框布局
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog, null);
        //获取从xml中加载的图片和视频
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        final VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);

        //创建对话框
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)//将dialog的内容填充成指定的view
                .setCancelable(false)//dialog不可以点击返回键退出弹窗
                .create();
        // The video source is set only when the dialog appears, so nothing loads until it is
        // shown. The visibility check keeps a hidden video view from loading anything.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    //加载播放视频的url或是path
                    videoView.setVideoPath(API.host("http://video-cdn.example/upload/90685985%E8%A7%86%E9%A2%91s.mp4"));
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before dismissing, so audio does not go on after the dialog
                // is gone. For a hidden video view there is nothing to stop.
                if (videoView.getVisibility() == View.VISIBLE) {
                    //停止
                    videoView.stopPlayback();
                }
                dialog.dismiss();
            }
        });
        // Playback starts here and not right after `setVideoPath`, because the media must be
        // prepared first.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                // A new `MediaController` is created on every size change, attached to the video
                // view, hidden with GONE and anchored to the video view. Each call replaces the
                // controller set by the previous one.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        MediaController controller = new MediaController(TestActivity.this);
                        //为videoView绑定控制器
                        videoView.setMediaController(controller);
                        //控制controller的隐藏
                        controller.setVisibility(View.GONE);
                        //设置controller的parent
                        controller.setAnchorView(videoView);
                    }
                });
            }
        });
        // On completion the dialog is dismissed directly. `stopPlayback` is not called here,
        // unlike on the close path.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完了 自动关闭弹窗
                dialog.dismiss();
            }
        });

        // Showing the dialog fires the show listener above, which starts loading the video.
        dialog.show();
    }
}
