/*
 * Shows a rating prompt in which the star bar drives the icon and the button text, and reports the
 * user's choice through an OnPress callback. The constructor builds the full-width window, finds
 * the views, then wires the button clicks and the rating listener, so the dialog works without an
 * onCreate step. Callers must pass the callback through init before the user can tap a button,
 * because both click handlers call onPress directly. The Rate button splits on the current rating:
 * low ratings go to send, higher ones to rating, and Not Now goes to later.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class RatingDialog extends Dialog {
    /**
     * Kept so the rating listener can read string resources after the constructor returns.
     */
    private final Context context;
    private OnPress onPress;
    private final RatingBar rtb;
    private final ImageView imgIcon;
    private final TextView btnRate;
    private final TextView btnNotNow;

    public RatingDialog(Context context) {
        super(context, R.style.BaseDialog);
        this.context = context;
        setContentView(R.layout.dialog_rating_app);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Lets the window resize when a soft keyboard opens instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rtb = findViewById(R.id.rtb);
        imgIcon = findViewById(R.id.imgIcon);
        btnRate = findViewById(R.id.btnRateUs);
        btnNotNow = findViewById(R.id.btnNotNow);
        onclick();
        changeRating();
    }
    public void changeRating() {
        rtb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Switches on the text form of the float, so 3f matches "3.0". Any value that is
                // not a whole 1 to 5, such as 0.0 or 2.5, falls to the default branch, which
                // restores the unrated icon and text and shows Not Now again.
                switch (String.valueOf(rtb.getRating())) {
                    case "1.0":
                        btnRate.setText(context.getResources().getString(R.string.Thankyou));
                        btnNotNow.setVisibility(View.GONE);
                        imgIcon.setImageResource(R.drawable.rating_1);
                        break;
                    case "2.0":
                        btnNotNow.setVisibility(View.GONE);
                        btnRate.setText(context.getResources().getString(R.string.Thankyou));
                        imgIcon.setImageResource(R.drawable.rating_2);
                        break;
                    case "3.0":
                        btnNotNow.setVisibility(View.GONE);
                        btnRate.setText(context.getResources().getString(R.string.Thankyou));
                        imgIcon.setImageResource(R.drawable.rating_3);
                        break;
                    case "4.0":
                        btnNotNow.setVisibility(View.GONE);
                        btnRate.setText(context.getResources().getString(R.string.Thankyou));
                        imgIcon.setImageResource(R.drawable.rating_4);
                        break;
                    case "5.0":
                        btnNotNow.setVisibility(View.GONE);
                        btnRate.setText(context.getResources().getString(R.string.Thankyou));
                        imgIcon.setImageResource(R.drawable.rating_5);
                        break;
                    default:
                        btnRate.setText(context.getResources().getString(R.string.rate_us));
                        btnNotNow.setVisibility(View.VISIBLE);
                        imgIcon.setImageResource(R.drawable.rating_0);
                        break;
                }
            }
        });
    }
    /**
     * Returns the rating in the same text form the listener switches on, for example "4.0".
     */
    public String getRating() {
        return String.valueOf(rtb.getRating());
    }
    /**
     * Only stores the callback, and the context argument is not kept. It must run before any
     * button tap, since the click handlers call onPress directly.
     */
    public void init(Context context,  OnPress onPress) {
        this.onPress = onPress;
    }
    public void onclick() {
        btnRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A tap with no stars selected does nothing.
                if (rtb.getRating() == 0.0f) {
                    return;
                }
                // Ratings up to 3, such as 2.5 or 3.0, hide the icon and go to send; 3.5 and above
                // show the icon and go to rating.
                if (rtb.getRating() <= 3.0f) {
                    imgIcon.setVisibility(View.GONE);
                    onPress.send();
                    return;
                }
                imgIcon.setVisibility(View.VISIBLE);
                onPress.rating();
            }
        });
        btnNotNow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onPress.later();
            }
        });
    }
    /**
     * Outcomes of the dialog: in this class the Rate button calls rating or send, and Not Now
     * calls later.
     */
    public interface OnPress {
        void rating();

        void send();

        void cancel();
        void later();
    }
}
