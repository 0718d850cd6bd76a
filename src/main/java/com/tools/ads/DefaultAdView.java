package com.tools.ads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.tools.ads.util.FileHelper;

/**
 * The default text ad: its content and brand, after the icon that the fetch saved.
 */
public class DefaultAdView extends TextView {
    private final String content;
    private final String iconName;
    private final String brand;

    public DefaultAdView(Context context, String content, String iconName, String brand) {
        super(context);
        this.content = content;
        this.iconName = iconName;
        this.brand = brand;
    }

    /** Shows the content and the saved icon anew. */
    public void requestFreshAd() {
        setText(brand == null ? content : content + " - " + brand);
        BitmapDrawable icon = null;
        if (iconName != null && FileHelper.getFile(iconName).exists()) {
            icon = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(FileHelper.getFile(iconName).getPath()));
        }
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
}
