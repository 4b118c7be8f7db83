/*
 * Scales an inflated layout tree by one factor. Each child's fixed width and height are multiplied
 * by rate, and so are its margins when it has frame or relative layout parameters; the method then
 * descends into child groups. MainFontFitTextView children also get a maximum font size derived
 * from their scaled height.
 */
package com.brinedor.instavideo.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brinedor.comlib.TCommUtil;
import com.brinedor.instavideo.application.InstaVideoApplication;
import com.calmedex.activity.mainpage.MainFontFitTextView;

public class TInstaVideoCommUtil extends TCommUtil {
	/**
	 * <pre>
	 * Scales sizes and margins of all children by rate, recursively.
	 * </pre>
	 * 
	 * @param vGp
	 */
	public static void resizeChildRecursive(ViewGroup vGp, float rate) {
		int chileCount = vGp.getChildCount();
		for (int i = 0; i < chileCount; i++) {
			View v = vGp.getChildAt(i);
			if (v instanceof View) {
				ViewGroup.LayoutParams layParam = v.getLayoutParams();

				// Only fixed sizes are scaled, because MATCH_PARENT and WRAP_CONTENT are negative
				// constants and stay as they are. Example: width 101 at rate 1.5 becomes (int)
				// 151.5 = 151, since the cast truncates.
				if (layParam.width >= 0) {
					int n_width = (int) (layParam.width * rate);
					layParam.width = n_width;
				}

				if (layParam.height >= 0) {
					int n_height = (int) (layParam.height * rate);
					layParam.height = n_height;
				}

				if (layParam instanceof FrameLayout.LayoutParams) {
					FrameLayout.LayoutParams f_layout = (FrameLayout.LayoutParams) layParam;
					int n_margin_left = (int) (f_layout.leftMargin * rate);
					int n_margin_right = (int) (f_layout.rightMargin * rate);
					int n_margin_top = (int) (f_layout.topMargin * rate);
					int n_margin_bottom = (int) (f_layout.bottomMargin * rate);
					f_layout.setMargins(n_margin_left, n_margin_top,
							n_margin_right, n_margin_bottom);
				}

				if (layParam instanceof RelativeLayout.LayoutParams) {
					RelativeLayout.LayoutParams f_layout = (RelativeLayout.LayoutParams) layParam;
					int n_margin_left = (int) (f_layout.leftMargin * rate);
					int n_margin_right = (int) (f_layout.rightMargin * rate);
					int n_margin_top = (int) (f_layout.topMargin * rate);
					int n_margin_bottom = (int) (f_layout.bottomMargin * rate);
					f_layout.setMargins(n_margin_left, n_margin_top,
							n_margin_right, n_margin_bottom);
				}

				if (v instanceof MainFontFitTextView) {
					// ly is the same params object modified above, so the font size follows the
					// already scaled height.
					android.view.ViewGroup.LayoutParams ly = v
							.getLayoutParams();
					if (ly != null) {
						MainFontFitTextView text = (MainFontFitTextView) v;

						int height = 0;

						height = ly.height;
						int height_dp = px2dip(InstaVideoApplication.context,
								height);
						if (height_dp > 0) {
							float fontScale = fontFactory(InstaVideoApplication.context);
							// Example: a height of 50 dp with fontScale 1 gives a maximum of 40;
							// heights whose px2dip result is not positive are skipped.
							float size = fontScale * (height_dp - 10);
							text.setMaxFontSize(size);
						}

					}
				}
				// Writing the params back makes the view apply the new size and margins.
				v.setLayoutParams(layParam);
				if (v instanceof ViewGroup) {
					ViewGroup vGp_child = (ViewGroup) v;
					int son_child = vGp_child.getChildCount();
					if (son_child > 0) {
						resizeChildRecursive(vGp_child, rate);
					}
				}
			}

		}
	}

}
