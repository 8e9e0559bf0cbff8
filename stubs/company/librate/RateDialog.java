/*
 * Stand-in for the rate-dialog library: asks the user to rate the app. Rating opens the app's store
 * page and is remembered, so isRate() answers true from then on; leaving closes the dialog and,
 * with the flag set, also finishes the Activity that showed it.
 */
package company.librate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateDialog extends Dialog {

    private static final String PREFS = "rate_dialog";
    private static final String KEY_RATED = "rated";

    private final SharedPreferences prefs;

    public RateDialog(final Context context, String text, final boolean finishOnLeave) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);

        TextView message = new TextView(context);
        message.setText(text != null && text.length() > 0 ? text
                : "Enjoying the app? Please take a moment to rate it.");
        message.setPadding(0, 0, 0, padding);

        Button rate = new Button(context);
        rate.setText("Rate");
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putBoolean(KEY_RATED, true).apply();
                dismiss();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
        });

        Button leave = new Button(context);
        leave.setText(finishOnLeave ? "Exit" : "Later");
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (finishOnLeave && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(message);
        layout.addView(rate);
        layout.addView(leave);
        setContentView(layout);
    }

    public boolean isRate() {
        return prefs.getBoolean(KEY_RATED, false);
    }
}
