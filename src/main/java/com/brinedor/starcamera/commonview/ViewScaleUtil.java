/*
 * Scales the layout sizes and margins of every descendant of a view group by one factor. It walks
 * each child in turn and pushes the new parameters back to the view. It then recurses into any
 * child that is itself a non-empty group.
 */
package com.brinedor.starcamera.commonview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ViewScaleUtil {
	
	// 递归调整子 view 的大小和边距, rate 为尺寸比例
	public static void resizeChildRecursive(ViewGroup vg, float rate)
	{
		int count = vg.getChildCount();
		for (int i = 0; i < count; ++i) {
			View v = vg.getChildAt(i);
			if (v instanceof View) {
				ViewGroup.LayoutParams layout = v.getLayoutParams();
				// Only fixed sizes of 0 or more are scaled; the negative MATCH_PARENT and
				// WRAP_CONTENT constants are left as they are. The cast truncates, so 33 at rate
				// 0.5 becomes 16.
				if (layout.width>=0) {
					int n_width = (int) (layout.width * rate);
					layout.width = n_width;
				}
				if (layout.height>=0) {
					int n_height = (int) (layout.height * rate);
					layout.height = n_height;
				}
				
				// Margins are scaled only for frame, relative and linear layout parameters; other
				// parameter types keep their margins unchanged.
				if( layout instanceof FrameLayout.LayoutParams ){
					FrameLayout.LayoutParams f_layout =(FrameLayout.LayoutParams)layout;
					int n_margin_left = (int) (f_layout.leftMargin * rate);
					int n_margin_right= (int) (f_layout.rightMargin * rate);
					int n_margin_top = (int) (f_layout.topMargin * rate);
					int n_margin_bottom= (int) (f_layout.bottomMargin * rate);
					f_layout.setMargins(n_margin_left,n_margin_top,n_margin_right,n_margin_bottom);
				}else if ( layout instanceof RelativeLayout.LayoutParams ){
					RelativeLayout.LayoutParams f_layout =(RelativeLayout.LayoutParams)layout;
					int n_margin_left = (int) (f_layout.leftMargin * rate);
					int n_margin_right= (int) (f_layout.rightMargin * rate);
					int n_margin_top = (int) (f_layout.topMargin * rate);
					int n_margin_bottom= (int) (f_layout.bottomMargin * rate);
					f_layout.setMargins(n_margin_left,n_margin_top,n_margin_right,n_margin_bottom);
				} else if (layout instanceof LinearLayout.LayoutParams) {
					LinearLayout.LayoutParams f_layout =(LinearLayout.LayoutParams)layout;
					int n_margin_left = (int) (f_layout.leftMargin * rate);
					int n_margin_right= (int) (f_layout.rightMargin * rate);
					int n_margin_top = (int) (f_layout.topMargin * rate);
					int n_margin_bottom= (int) (f_layout.bottomMargin * rate);
					f_layout.setMargins(n_margin_left,n_margin_top,n_margin_right,n_margin_bottom);
				}
				// Setting the parameters again makes the view take up the edited values on the
				// next layout pass.
				v.setLayoutParams(layout);
				
				if (v instanceof ViewGroup) {
					ViewGroup vGp = (ViewGroup) v;
					int alive_son_child = vGp.getChildCount();
					// Empty groups are skipped, because recursing into them would scale nothing.
					if (alive_son_child > 0) {
						ViewScaleUtil.resizeChildRecursive(vGp, rate);
					}
				}
			}
		}
	}
}
