/*
 * Shows one message in a dialog with no title and a bold font, plus an OK button that closes it.
 */
package com.melvovel.reversi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvovel.reversi.R;

public class MessageDialog extends Dialog {

    public MessageDialog(final Context context, String message) {
        super(context);
        // The no-title feature must be requested before content is set, which is why
        // setContentView comes last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with a null parent, so its root layout parameters are not
        // resolved against any parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.message_dialog, null);
        TextView tv = view.findViewById(R.id.msg);
        tv.setTypeface(ResourcesCompat.getFont(context,R.font.clearsans_bold));
        tv.setText(message);
        Button btn = view.findViewById(R.id.ok);
        // The font resource is fetched again here rather than shared with the text view.
        btn.setTypeface(ResourcesCompat.getFont(context,R.font.clearsans_bold));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        super.setContentView(view);
    }
}
