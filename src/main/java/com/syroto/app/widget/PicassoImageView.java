package com.syroto.app.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.syroto.app.R;
import com.syroto.app.model.bean.User;

/**
 * Avatar or picture view.
 */
public class PicassoImageView extends AppCompatImageView {

    public PicassoImageView(Context context) {
        super(context);
    }

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicassoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The user record carries no avatar address, so the default picture is shown: the one the
     * layout sets, else the app icon.
     */
    public void loadProfile(User user) {
        if (getDrawable() == null) setImageResource(R.mipmap.ic_launcher);
    }

    /** A photo file is decoded here; other Uris go the usual way. */
    @Override
    public void setImageURI(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        else super.setImageURI(uri);
    }
}
