/*
 * Wraps an AlertDialog that lists the FetchVideo string array under a title. The dialog is built
 * once in the constructor, and the supplied listener receives the index of the tapped item.
 */
package com.brinedor.instavideo.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brinedor.instavideo.R;

public class FetchVideoDialog {
    private Context mContext = null;
    private Dialog mDialog = null;
    private DialogInterface.OnClickListener mOnClickListener = null;

    public FetchVideoDialog(Context context, DialogInterface.OnClickListener listener) {
        mContext = context;
        mOnClickListener = listener;

        init();
    }

    public void show() {
        mDialog.show();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.fetch_video).setItems(
                R.array.FetchVideo, mOnClickListener);

        mDialog = builder.create();
    }
}
