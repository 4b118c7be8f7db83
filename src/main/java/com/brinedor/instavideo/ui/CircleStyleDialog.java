/*
 * Builds a dialog that shows an optional line of text over a background at 0.8 alpha, together
 * with a round progress bar. Callers set the text on the Builder and call create(), then update
 * progress through the same Builder, which keeps the progress bar found in the inflated layout.
 */
package com.brinedor.instavideo.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinedor.instavideo.R;

public class CircleStyleDialog extends Dialog {

	public CircleStyleDialog(Context context) {
		super(context);
	}

	public CircleStyleDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String texString;
		private View contentView;
		private RelativeLayout bg;
		private RoundProgressBar progressBar;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Must be called before create(); text set afterwards does not reach the dialog that was
		 * already built.
		 */
		public void setText(String text) {
			this.texString = text;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public CircleStyleDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			CircleStyleDialog dialog = new CircleStyleDialog(context, R.style.CircleDialog);
			View layout = inflater.inflate(R.layout.dialog_circle_style_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// Null or empty text becomes "", which hides the label with INVISIBLE so that it still
			// takes up its space.
			String value = texString != null && !TextUtils.isEmpty(texString) ? texString : "";
			if (value.equals("")) {
				((TextView) layout.findViewById(R.id.upload)).setVisibility(View.INVISIBLE);
			} else {
				((TextView) layout.findViewById(R.id.upload)).setVisibility(View.VISIBLE);
			}
			((TextView) layout.findViewById(R.id.upload)).setText(value);

			bg = (RelativeLayout) layout.findViewById(R.id.background_layout);
			bg.setAlpha(0.8f);
			progressBar = (RoundProgressBar) layout.findViewById(R.id.progress_bar);

			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Has no effect before create(), because progressBar is only assigned there.
		 */
		public void setProgress(int progrssValue) {
			if (progressBar != null) {
				progressBar.setProgress(progrssValue);
			}
		}

		/**
		 * Returns 0 until create() has found the progress bar.
		 */
		public int getProgressMax() {
			if (progressBar != null) {
				return progressBar.getMax();
			} else {
				return 0;
			}
		}
	}

}
