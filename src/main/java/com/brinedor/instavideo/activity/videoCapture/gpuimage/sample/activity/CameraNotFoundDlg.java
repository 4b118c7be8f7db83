/*
 * Shows a camera-error dialog listing one button for each permission tool that
 * CameraNoPermissionHelper finds on the device. The whole view is built during construction by
 * init, which runs the package lookup on the calling thread. The confirm button only forwards its
 * click to the listener; it does not dismiss the dialog.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.R;
import com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity.CameraNoPermissionHelper.SecurityInfo;
import com.brinedor.instavideo.application.InstaVideoApplication;

import java.util.ArrayList;

public class CameraNotFoundDlg extends Dialog {
    /**
     * Receives clicks on the confirm button. The dialog stays open unless the implementer closes
     * it.
     */
    public interface dlgFinishListener{
        void dlgFinishClicked();
    }

    /**
     * Null unless assigned, and a confirm click is ignored while it is null.
     */
    private dlgFinishListener mListener;

    public CameraNotFoundDlg(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public CameraNotFoundDlg(Context context) {
        super(context);
        init(context);
    }


    /**
     * Called from both constructors, so the content view is set when the dialog is created.
     */
    private void init(Context ctx) {
        // Clears the dimming behind the dialog, so the screen underneath stays at full brightness.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setCanceledOnTouchOutside(false);

        View camErrorLayout = (LinearLayout)LayoutInflater.from(ctx).inflate(R.layout.hint_dialog_view, null);
        LinearLayout camerrorContainer = (LinearLayout)camErrorLayout.findViewById(R.id.camerrorContainer);


        CameraNoPermissionHelper noPermissionHelper = new CameraNoPermissionHelper();
        ArrayList<SecurityInfo> seculist = noPermissionHelper.getSysSecurityAppPacgName();
         // Hides the container when nothing matches, so no empty area is left in the layout.
         if(seculist.size() > 0){
            camerrorContainer.setVisibility(View.VISIBLE);
             // Buttons appear in list order, with package-based tools first and the manufacturer
             // tool after them.
             for(SecurityInfo info : seculist){
                 addSecurityBtn(info,camerrorContainer);
             }
         }
        else{
            camerrorContainer.setVisibility(View.GONE);
        }


        // Makes the inflated root fill the dialog window in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button btnSureClose = (Button)camErrorLayout.findViewById(R.id.surebutton);
        btnSureClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.dlgFinishClicked();
                }
            }
        });

        setContentView(camErrorLayout, params);
    }

    private void addSecurityBtn(SecurityInfo info,LinearLayout container){
        String text = info.Name;
        Button btn = new Button(getContext());
        // The tag carries the matched entry, so later code can get it back from the button.
        btn.setTag(info);
        btn.setTextSize(14);
        btn.setText(text);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(InstaVideoApplication.context.getResources().getColor(R.color.color_truegray));
        btn.setBackgroundResource(R.drawable.bg_btn_cameraerror);

        // -1 is MATCH_PARENT. The height is then replaced by 30 dp converted to pixels, and a
        // weight of 1 splits any spare space equally among the buttons.
        LinearLayout.LayoutParams lnparams  = new LinearLayout.LayoutParams(-1, -1);
        lnparams.height = TCommUtil.dip2px(InstaVideoApplication.context,30);
        lnparams.width  = -1;
        lnparams.weight = 1;
        container.addView(btn,lnparams);
    }



}
