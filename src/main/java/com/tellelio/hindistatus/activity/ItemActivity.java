/*
 * Displays a category's captions one at a time, with the title, background color and category
 * number taken from the launching Intent and the captions loaded from DatabaseHandler. onCreate
 * runs initView and then performAction. initView fills the views, itemList and the first caption,
 * and the click handlers attached by performAction depend on all of these. The next and previous
 * handlers share itemList and mPosition: they move the index, render that caption as HTML into
 * tvItemDetail and play the zoom-out animation. The share and copy handlers read back whatever
 * text tvItemDetail currently shows, so they always act on the caption on screen.
 */
package com.tellelio.hindistatus.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellelio.hindistatus.R;
import com.tellelio.hindistatus.database.DatabaseHandler;
import com.tellelio.hindistatus.model.Item;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * A single screen that owns the caption list and the current index for as long as it lives, with
 * no saving or restoring of mPosition in the code here.
 */
public class ItemActivity extends AppCompatActivity {

    DatabaseHandler databaseHandler;
    TextView tvItemTitle, tvItemDetail;
    ImageView imgBack, imgPrev, imgNext, share, copy;
    LinearLayout llMainItem;
    /**
     * Filled once in initView from the category id and never reloaded, so every handler works on
     * the same list that was read at startup.
     */
    ArrayList<Item> itemList;
    /**
     * Index into itemList of the caption on screen; it starts at 0, and the next button may push
     * it to itemList.size() - 1 but never beyond it.
     */
    int mPosition = 0;
    private Button btnShare;
    private Animation zoomIn;
    private Animation zoomOut,fadeOut;
    private CircleImageView imgItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_new);
        // initView must run first because the listeners attached in performAction read itemList
        // and the view fields that initView assigns.
        initView();
        performAction();

    }

    /**
     * Binds the views, applies the Intent extras and picks the header image. It then loads the
     * category's captions and renders the one at mPosition, which is still 0 here.
     */
    private void initView() {
        databaseHandler = new DatabaseHandler(this);
        tvItemTitle = findViewById(R.id.tvItemTitle);
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        tvItemDetail = findViewById(R.id.tvItemDetail);
        imgBack = findViewById(R.id.imgBack);
        imgNext = findViewById(R.id.imgNext);
        imgPrev = findViewById(R.id.imgPrev);
        llMainItem = findViewById(R.id.llMainItem);

        btnShare = findViewById(R.id.btnShare);
        imgItem = findViewById(R.id.imgItem);

        // Defaults to 0 when the extra is absent; 0 matches no case in the switch below and is
        // still passed to GetItemList.
        int id = getIntent().getIntExtra("categoryId", 0);
        String caption = getIntent().getStringExtra("caption");
        tvItemTitle.setText(caption);

        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color; any
        // other string throws IllegalArgumentException and ends onCreate.
        String color = getIntent().getStringExtra("background");
        //               COLOR
        llMainItem.setBackgroundColor(Color.parseColor(color));

        //              ANIMATION
        zoomIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom_in);
        // This is the animation SetAnimation plays on each caption change; it is loaded once here
        // and the same object is reused on every tap.
        zoomOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom_out);
        fadeOut=AnimationUtils.loadAnimation(getBaseContext(),R.anim.abc_fade_out);


        // Maps category ids 1 to 54 onto drawables img1 to img54 with the same number, so id 7
        // shows img7; any other id leaves whatever image the layout gives imgItem.
        switch (id) {
            case 1:
                imgItem.setImageResource(R.drawable.img1);
                break;

            case 2:
                imgItem.setImageResource(R.drawable.img2);
                break;

            case 3:
                imgItem.setImageResource(R.drawable.img3);

                break;
            case 4:
                imgItem.setImageResource(R.drawable.img4);

                break;
            case 5:
                imgItem.setImageResource(R.drawable.img5);

                break;
            case 6:
                imgItem.setImageResource(R.drawable.img6);

                break;
            case 7:
                imgItem.setImageResource(R.drawable.img7);

                break;
            case 8:
                imgItem.setImageResource(R.drawable.img8);

                break;
            case 9:
                imgItem.setImageResource(R.drawable.img9);
                break;
            case 10:
                imgItem.setImageResource(R.drawable.img10);

                break;
            case 11:
                imgItem.setImageResource(R.drawable.img11);

                break;
            case 12:
                imgItem.setImageResource(R.drawable.img12);


                break;
            case 13:
                imgItem.setImageResource(R.drawable.img13);

                break;
            case 14:
                imgItem.setImageResource(R.drawable.img14);

                break;
            case 15:
                imgItem.setImageResource(R.drawable.img15);

                break;
            case 16:
                imgItem.setImageResource(R.drawable.img16);

                break;
            case 17:
                imgItem.setImageResource(R.drawable.img17);

                break;
            case 18:
                imgItem.setImageResource(R.drawable.img18);

                break;
            case 19:
                imgItem.setImageResource(R.drawable.img19);

                break;
            case 20:
                imgItem.setImageResource(R.drawable.img20);

                break;
            case 21:
                imgItem.setImageResource(R.drawable.img21);

                break;
            case 22:

                imgItem.setImageResource(R.drawable.img22);

                break;
            case 23:
                imgItem.setImageResource(R.drawable.img23);

                break;
            case 24:
                imgItem.setImageResource(R.drawable.img24);

                break;
            case 25:
                imgItem.setImageResource(R.drawable.img25);

                break;
            case 26:
                imgItem.setImageResource(R.drawable.img26);
                break;

            case 27:
                imgItem.setImageResource(R.drawable.img27);

                break;
            case 28:
                imgItem.setImageResource(R.drawable.img28);
                break;
            case 29:
                imgItem.setImageResource(R.drawable.img29);

                break;
            case 30:
                imgItem.setImageResource(R.drawable.img30);
                break;
            case 31:
                imgItem.setImageResource(R.drawable.img31);
                break;
            case 32:
                imgItem.setImageResource(R.drawable.img32);
                break;
            case 33:
                imgItem.setImageResource(R.drawable.img33);
                break;
            case 34:
                imgItem.setImageResource(R.drawable.img34);
                break;
            case 35:
                imgItem.setImageResource(R.drawable.img35);
                break;
            case 36:
                imgItem.setImageResource(R.drawable.img36);
                break;
            case 37:
                imgItem.setImageResource(R.drawable.img37);
                break;
            case 38:
                imgItem.setImageResource(R.drawable.img38);
                break;
            case 39:
                imgItem.setImageResource(R.drawable.img39);
                break;
            case 40:
                imgItem.setImageResource(R.drawable.img40);
                break;
            case 41:
                imgItem.setImageResource(R.drawable.img41);
                break;
            case 42:
                imgItem.setImageResource(R.drawable.img42);
                break;
            case 43:
                imgItem.setImageResource(R.drawable.img43);
                break;
            case 44:
                imgItem.setImageResource(R.drawable.img44);
                break;
            case 45:
                imgItem.setImageResource(R.drawable.img45);
                break;
            case 46:
                imgItem.setImageResource(R.drawable.img46);
                break;
            case 47:
                imgItem.setImageResource(R.drawable.img47);
                break;
            case 48:
                imgItem.setImageResource(R.drawable.img48);
                break;
            case 49:
                imgItem.setImageResource(R.drawable.img49);
                break;
            case 50:
                imgItem.setImageResource(R.drawable.img50);
                break;
            case 51:
                imgItem.setImageResource(R.drawable.img51);
                break;
            case 52:
                imgItem.setImageResource(R.drawable.img52);
                break;
            case 53:
                imgItem.setImageResource(R.drawable.img53);
                break;
            case 54:
                imgItem.setImageResource(R.drawable.img54);
                break;

        }

        // Reading index 0 right after this assumes the category has at least one caption in the
        // database.
        itemList = databaseHandler.GetItemList(id);

        // Captions are stored as HTML markup, so tags become styled text. API 24 and later take
        // the mode flag, and older versions use the one-argument form. Both click handlers repeat
        // this same branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvItemDetail.setText(Html.fromHtml(itemList.get(mPosition).getCaption(),Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvItemDetail.setText(Html.fromHtml(itemList.get(mPosition).getCaption()));
        }

    }

    /**
     * Attaches six click listeners. Only next and previous change mPosition, while back, share and
     * copy leave it as it is.
     */
    private void performAction() {

        // Advances one caption but clamps at the end of itemList.
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a list of 3 items, repeated taps move mPosition 0, 1, 2 and then stay at
                // 2, where the last caption is shown and animated again.
                int size = itemList.size();

                // Stop advancing at the last item so going back stays in range.
                if (mPosition < size - 1) {
                    ++mPosition;
                }
                // Only updates the text once mPosition has left the first item, so a list of one
                // item is never redrawn.
                if (mPosition > 0 && mPosition < size) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvItemDetail.setText(
                                Html.fromHtml(
                                        itemList.get(mPosition).getCaption(),
                                        Html.FROM_HTML_MODE_COMPACT));
                    }
                    else {
                        tvItemDetail.setText(Html.fromHtml(itemList.get(mPosition).getCaption()));
                    }
                    SetAnimation();
                }

            }
        });


        // Steps back one caption, clamped at index 0.
        imgPrev.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // From position 2 in a 3-item list the first tap goes to 1 and shows the middle
                // caption; at 0 nothing changes.
                if (mPosition > 0) {
                    --mPosition;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvItemDetail.setText(
                                Html.fromHtml(
                                        itemList.get(mPosition).getCaption(),
                                        Html.FROM_HTML_MODE_COMPACT));
                    }
                    else {
                        tvItemDetail.setText(Html.fromHtml(itemList.get(mPosition).getCaption()));
                    }

                }
                // Sits outside the if, so a tap at position 0 still plays the zoom-out on the
                // unchanged first caption.
                SetAnimation();

            }
        });

        // The on-screen back arrow does the same as the system back key.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sends the shown caption as plain text through any app that handles ACTION_SEND.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // toString drops the HTML styling, so the shared body is the caption's visible
                // text followed by a fixed promotional suffix with a download link.
                String shareBody = tvItemDetail.getText().toString()+"\nfor more Download Now...\nhttps://app.example/download";
                String shareSub = "Subject Here";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser asks the user to pick the target app each time, instead of reusing
                // a default.
                startActivity(Intent.createChooser(sharingIntent, "Share text"));
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the same shown caption on the system clipboard. Its suffix differs from the
                // share text only by a leading space before "for".
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", tvItemDetail.getText().toString()+"\n for more Download Now...\nhttps://app.example/download");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ItemActivity.this, "copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Plays zoomOut on the caption view, starting the shared Animation again from the beginning on
     * each call. This also happens when a tap arrives while an earlier run is still going.
     */
    private void SetAnimation() {

        tvItemDetail.startAnimation(zoomOut);

        zoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }



        });
    }

    // Called by ItemActivityAdListener once an ad has loaded.
    void onAdReady() {
    }


}
