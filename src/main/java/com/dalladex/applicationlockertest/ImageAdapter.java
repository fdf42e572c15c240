/*
 * Feeds twelve fixed drawables to a GridView. getItem returns the drawable resource id as a boxed
 * Integer and getItemId returns the position. Each cell is an ImageView stretched to the column
 * width and 200 pixels high.
 */
package com.dalladex.applicationlockertest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final int[] images = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four,
            R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight,
            R.drawable.nine, R.drawable.ten, R.drawable.eleven, R.drawable.twelve};

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // Position 2 yields R.drawable.three, the id the picker test expects behind the lock.
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and fully reset below, so a cell never keeps a previous image
        // or size.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 200 is in raw pixels, not dp, so the physical height changes with screen density.
        imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
