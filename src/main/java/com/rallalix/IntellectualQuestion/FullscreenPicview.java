/*
 * Shows one image full screen, using the URL from the "url" intent extra and the bitmap the app's
 * ImageManager returns for it. imageName is derived from the URL bytes by DeviceUtil.md5Hex, and
 * imagePath places that name under the app's files directory. The save, touch and close listeners
 * and DownloadHandler each receive this activity and work on its fields. onStart stops the app
 * timer and onPause starts it again.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.puzzlezhentan.R;

public class FullscreenPicview extends Activity {
    private String imageUrl = null;
    String imagePath = null;
    String imageName = null;
    private ImageView imageView = null;
    private RelativeLayout rootLayout = null;
    long touchTime = 0;
    private Handler handler;
    private boolean loaded = false;

    /**
     * Requires imageUrl to contain a dot. The extension is taken from the last dot and lowercased,
     * so "…/a.PNG" gives imageName + ".png". Without a dot, substring(-1) throws.
     */
    final String getSaveFileName() {
        int p = imageUrl.lastIndexOf(".");
        String s = imageUrl.substring(p).toLowerCase();
        return imageName + s;
    }

    /**
     * Sends the code as a message to the handler; before onCreate creates the handler, the call
     * does nothing.
     */
    final void notifyDownload(int what) {
        if (handler != null) {
            Message m = handler.obtainMessage();
            m.what = what;
            handler.sendMessage(m);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_picview);

        Intent si = getIntent();
        imageUrl = si.getStringExtra("url");

        imageView = (ImageView) findViewById(R.id.fullscreen_pic);
        ImageButton save = (ImageButton) findViewById(R.id.fullpic_save);
        // The "url" extra is required, because both imageName and imagePath are derived from
        // its bytes.
        imageName = DeviceUtil.md5Hex(imageUrl.getBytes());
        // imagePath has no extension, while getSaveFileName adds one to imageName.
        imagePath = getFilesDir().getPath() + "/" + imageName;

        save.setOnClickListener(new SavePicClickListener(this));

        handler = new DownloadHandler(this);

        Bitmap bmp = MainApp.getInstance().imageManager.getImage(imageUrl);
        imageView.setImageBitmap(bmp);

        rootLayout = (RelativeLayout) findViewById(R.id.root);

        imageView.setOnTouchListener(new PicTouchListener(this));
        imageView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen schedules ReadyFlagTask through startTimer, and the next onStart
        // cancels it again.
        MainApp.getInstance().startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    float touchX;
    float touchY;

    @Override
    protected void onStart() {
        super.onStart();
        // stopTimer also sets MainApp.initialized to false.
        MainApp.getInstance().stopTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
