/*
 * Builder collects the title, the message resource, its gravity and the two button settings.
 * create inflates the layout, applies them and returns the dialog without showing it. Unset fields
 * keep sentinel defaults: a null title, 0 resource ids and -1 gravity. create reads each of these
 * as "hide it" or "keep what the layout has".
 */
package com.brinedor.instavideo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinedor.instavideo.R;

/**
 * The app's confirm dialog: a title (hidden when empty), a message and two buttons, the negative
 * one on the left.
 */
public class CustomStyleDialog extends Dialog {

	public CustomStyleDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private int messageId;
		/**
		 * -1 keeps the layout's gravity; any Gravity value replaces it.
		 */
		private int messageGravity = -1;
		private int negativeTextId;
		private int positiveTextId;
		private DialogInterface.OnClickListener negativeListener;
		private DialogInterface.OnClickListener positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(int messageId) {
			this.messageId = messageId;
			return this;
		}

		public Builder setMessageGravity(int gravity) {
			this.messageGravity = gravity;
			return this;
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			this.negativeTextId = textId;
			this.negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			this.positiveTextId = textId;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * A button without text is hidden. A button click calls its listener with the dialog and
		 * DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE; the listener closes the dialog.
		 */
		public CustomStyleDialog create() {
			final CustomStyleDialog dialog = new CustomStyleDialog(context, R.style.CustomStyleDialog);
			// Inflated without a parent, then set as the dialog's content.
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_style, null);

			TextView titleView = (TextView) layout.findViewById(R.id.custom_dialog_title);
			if (TextUtils.isEmpty(title)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setText(title);
			}

			TextView messageView = (TextView) layout.findViewById(R.id.custom_dialog_message);
			// 0 is never a valid resource id, so an unset message keeps the layout's text.
			if (messageId != 0) {
				messageView.setText(messageId);
			}
			if (messageGravity != -1) {
				messageView.setGravity(messageGravity);
			}

			// Both buttons go through one helper that passes the matching DialogInterface
			// constant, so a single listener can tell them apart.
			setupButton((Button) layout.findViewById(R.id.custom_dialog_negative), negativeTextId, negativeListener,
					dialog, DialogInterface.BUTTON_NEGATIVE);
			setupButton((Button) layout.findViewById(R.id.custom_dialog_positive), positiveTextId, positiveListener,
					dialog, DialogInterface.BUTTON_POSITIVE);

			dialog.setContentView(layout);
			return dialog;
		}

		private void setupButton(Button button, int textId, final DialogInterface.OnClickListener listener,
				final CustomStyleDialog dialog, final int which) {
			// A text id of 0 hides the button, and its listener is then never attached.
			if (textId == 0) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(textId);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A button with text but no listener does nothing when clicked, and the dialog
					// stays open.
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
		}
	}
}
