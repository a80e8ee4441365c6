/*
 * Builds the app's home screen: a vertical list of categories read from the local database, a side
 * navigation drawer with rate, share, more, like and feedback entries, and a reusable exit dialog
 * that also offers rate and share shortcuts. onCreate runs initView, then performAction, then
 * setUpAdapter; each later step depends on fields filled by the one before. The category list is
 * loaded once at startup and handed to the adapter. Navigation entries and dialog controls each
 * fire an outgoing Intent, usually a view-URL or plain-text send. The back key is rerouted to the
 * exit dialog.
 */
package com.tellelio.hindistatus.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelio.hindistatus.R;
import com.tellelio.hindistatus.adapter.AllTaskAdapter;
import com.tellelio.hindistatus.database.DatabaseHandler;
import com.tellelio.hindistatus.model.Category;

import java.util.List;

/**
 * Holds all views and the dialog as fields so that listeners created in initView and performAction
 * can reach them after those methods return.
 */
public class MainActivity extends AppCompatActivity {
    private DrawerLayout dlMain;
    private ImageView imgNav;
    private AllTaskAdapter allTaskAdapter;
    /**
     * Boxed flag that starts false, becomes true in onDrawerOpened and false again in
     * onDrawerClosed; partial slides leave it unchanged.
     */
    private Boolean mslideState = false;
    /**
     * Filled once in initView from the database and passed to the adapter in setUpAdapter; later
     * database changes are not reloaded here.
     */
    List<Category> mCategoryArrayList;
    DatabaseHandler mDatabaseHandler;
    private RecyclerView rvMain;
    private LinearLayout llNavRating;
    private LinearLayout llNavShare;
    private LinearLayout llNavMore;
    private LinearLayout llNavLike;
    private LinearLayout llNavFeedback;
    /**
     * Built once in initView and reused on every back press, so its click listeners are attached
     * only one time.
     */
    Dialog dialog;
    TextView d_no;
    TextView d_yes;
    TextView d_rate;
    TextView d_share;

    ImageView d_shareicon;
    ImageView d_rateicon;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must come first: performAction attaches listeners to the views it looks up, and
        // setUpAdapter needs both rvMain and mCategoryArrayList.
        initView();
        performAction();
        setUpAdapter();
    }

    /**
     * Looks up the views, loads categories, and builds the exit dialog with its listeners. Any
     * view id missing from the inflated layouts would leave a field null and fail at the first
     * setter call below.
     */
    private void initView() {
        dlMain = findViewById(R.id.dlMain);
        imgNav = findViewById(R.id.imgNav);
        mDatabaseHandler=new DatabaseHandler(MainActivity.this);
        // Runs on the main thread during onCreate, so a slow query here delays the first frame.
        mCategoryArrayList=mDatabaseHandler.GetCategoryList();

        rvMain = findViewById(R.id.rvMain);
        // A RecyclerView shows nothing without a layout manager; this one stacks category rows
        // vertically.
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        llNavRating = findViewById(R.id.llNavRating);
        llNavShare = findViewById(R.id.llNavShare);
        llNavMore = findViewById(R.id.llNavMore);
        llNavLike = findViewById(R.id.llNavLike);
        llNavFeedback = findViewById(R.id.llNavFeedback);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        // The window size must be set after setContentView. MATCH_PARENT width with WRAP_CONTENT
        // height makes the dialog span the screen width and size its height to its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        d_no = dialog.findViewById(R.id.no);
        d_yes = dialog.findViewById(R.id.yes);
        d_rate = dialog.findViewById(R.id.rate);
        d_share = dialog.findViewById(R.id.share);
        d_shareicon = dialog.findViewById(R.id.shareicon);
        d_rateicon = dialog.findViewById(R.id.rateicon);
        // The no button only hides the dialog; the activity stays on screen and the dialog can be
        // shown again on the next back press.
        d_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        d_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Dismissing first keeps the window from lingering, then System.exit ends the
                // whole process instead of just this activity, bypassing the normal finish path.
                System.exit(0);
            }
        });
        // The text label and the share icon below build identical send intents, so a change to the
        // message must be made in both.
        d_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareText = "Welcome to Hindistatus2018 app, here you will get Best Hindi Status for daily life and update on social networking depending on your mood.\n" +
                        "I hope you will really like this app who want to update status by mood on socially.\n\n" +
                        "Application contains all time best status in our language in Hindi and also in Hindi font. \n\n" +
                        "In this app you will find more than 2000+ status and over 20+ categories.\n\n" +
                        "Please download, share with others and give us your valuable reviews.\n\n" +
                        "Download Now : https://link.example/app\n\n" +
                        "Website : www.statusapp.example\n\n" +
                        "Join Whatsapp Group: https://link.example/group";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                // Wrapping in a chooser makes the system list every app that accepts text/plain
                // and always ask, rather than using a remembered default.
                startActivity(Intent.createChooser(sharingIntent, "Share text"));

            }
        });
        d_shareicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareText = "Welcome to Hindistatus2018 app, here you will get Best Hindi Status for daily life and update on social networking depending on your mood.\n" +
                        "I hope you will really like this app who want to update status by mood on socially.\n\n" +
                        "Application contains all time best status in our language in Hindi and also in Hindi font. \n\n" +
                        "In this app you will find more than 2000+ status and over 20+ categories.\n\n" +
                        "Please download, share with others and give us your valuable reviews.\n\n" +
                        "Download Now : https://link.example/app\n\n" +
                        "Website : www.statusapp.example\n\n" +
                        "Join Whatsapp Group: https://link.example/group";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                startActivity(Intent.createChooser(sharingIntent, "Share text"));

            }
        });
        // The rate label and rate icon open the same store listing URL; the system chooses the app
        // that handles it.
        d_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=com.tellelio.hindistatus";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                // Closes the drawer too, so the screen returns to the list when the user comes
                // back; the exit dialog itself is not dismissed.
                dlMain.closeDrawer(Gravity.START);

            }
        });
        d_rateicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=com.tellelio.hindistatus";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                dlMain.closeDrawer(Gravity.START);

            }
        });

    }

    /**
     * Wires the drawer toggle, the drawer state listener and the five navigation entries. Each
     * entry handler first paints its own row with the highlight color and the other four with the
     * shared default color, then fires its intent and closes the drawer.
     */
    private void performAction() {
        imgNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the left-edge drawer; on left-to-right layouts this is the same edge that
                // START refers to in the close calls.
                dlMain.openDrawer(Gravity.LEFT);
            }
        });
        // Only the opened and closed callbacks do work; slide and state-change events are ignored.
        dlMain.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mslideState = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mslideState = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        llNavRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting all five backgrounds on every click keeps exactly one row highlighted,
                // for example tapping rating after share turns share back to the default color.
                llNavRating.setBackgroundColor(Color.parseColor("#000000"));
                llNavShare.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavMore.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavLike.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavFeedback.setBackgroundColor(Color.parseColor("#0091EA"));

                // Opens the store page for this package, the same target used by the like entry
                // and the dialog's rate controls.
                String url = "https://play.google.com/store/apps/details?id=com.tellelio.hindistatus";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                dlMain.closeDrawer(Gravity.START);
            }
        });
        // Shares the same promotional text as the dialog's share controls, then closes the drawer
        // after the chooser is launched.
        llNavShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNavRating.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavShare.setBackgroundColor(Color.parseColor("#000000"));
                llNavMore.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavLike.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavFeedback.setBackgroundColor(Color.parseColor("#0091EA"));
                String shareText = "Welcome to Hindistatus2018 app, here you will get Best Hindi Status for daily life and update on social networking depending on your mood.\n" +
                        "I hope you will really like this app who want to update status by mood on socially.\n\n" +
                        "Application contains all time best status in our language in Hindi and also in Hindi font. \n\n" +
                        "In this app you will find more than 2000+ status and over 20+ categories.\n\n" +
                        "Please download, share with others and give us your valuable reviews.\n\n" +
                        "Download Now : https://link.example/app\n\n" +
                        "Website : www.statusapp.example\n\n" +
                        "Join Whatsapp Group: https://link.example/group";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                startActivity(Intent.createChooser(sharingIntent, "Share text"));
                dlMain.closeDrawer(Gravity.START);
            }
        });

        // Opens a store page for a different package than the rating and like entries.
        llNavMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNavRating.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavShare.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavMore.setBackgroundColor(Color.parseColor("#000000"));
                llNavLike.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavFeedback.setBackgroundColor(Color.parseColor("#0091EA"));
                String url = "https://play.google.com/store/apps/details?id=com.loan.emicalculator";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                dlMain.closeDrawer(Gravity.START);
            }
        });
        // Behaves like the rating entry, apart from which row gets highlighted.
        llNavLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNavRating.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavShare.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavMore.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavLike.setBackgroundColor(Color.parseColor("#000000"));
                llNavFeedback.setBackgroundColor(Color.parseColor("#0091EA"));

                String url = "https://play.google.com/store/apps/details?id=com.tellelio.hindistatus";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                dlMain.closeDrawer(Gravity.START);
            }
        });

        // Prepares a plain-text send addressed to the feedback mailbox with a preset subject and
        // body hint, then tries to pin it to a mail app.
        llNavFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNavRating.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavShare.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavMore.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavLike.setBackgroundColor(Color.parseColor("#0091EA"));
                llNavFeedback.setBackgroundColor(Color.parseColor("#000000"));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String to = "feedback@statusapp.example";
                // EXTRA_EMAIL takes an array of recipients; passing a single String would not be
                // read as an address.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, "enter your feedback here..");


                // prefer the Gmail app when it is installed
                PackageManager pm = getPackageManager();
                // Lists every installed activity that can handle this send intent; flag 0 applies
                // no extra filtering.
                List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
                ResolveInfo best = null;
                // A match is accepted if its package name ends in .gm or its class name contains
                // gmail in any case. When several qualify, best keeps the last one in the list
                // order.
                for (final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") ||
                            info.activityInfo.name.toLowerCase().contains("gmail"))
                        best = info;
                // With no match, the intent stays implicit and the system resolves it, possibly
                // showing its own picker.
                if (best != null)
                    intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                // Started directly, without createChooser, so if a mail activity was pinned above
                // no picker appears.
                startActivity(intent);
                dlMain.closeDrawer(Gravity.START);

            }
        });
    }

    /**
     * Binds the list loaded in initView to rvMain; calling this before initView would pass a null
     * list and a null view.
     */
    private void setUpAdapter() {
        allTaskAdapter = new AllTaskAdapter(this, mCategoryArrayList);
        rvMain.setAdapter(allTaskAdapter);
    }

    /**
     * Shows the exit dialog built in initView; showing it again while it is visible has no added
     * effect.
     */
    public void onAlert() {

        dialog.show();

    }

    /**
     * super.onBackPressed is never called, so the back key alone no longer closes the activity;
     * leaving goes through the dialog's yes button.
     */
    @Override
    public void onBackPressed() {

        onAlert();
    }

    /**
     * Builds a fresh non-cancelable review dialog on each call, with a colored title and a text
     * box whose content is shared on the positive button.
     */
    public  void onReview(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        String titleText="हिंदी स्टेटस";
        View view = LayoutInflater.from(this).inflate(R.layout.sample_two, null);
        alertDialogBuilder.setView(view);
        // Declared final so the positive-button listener can read the box's text when the button
        // is pressed, not when the dialog is built.
        final EditText dialog_edittext = view.findViewById(R.id.dialog_edittext);

        // A span is needed because setTitle takes a CharSequence; a plain String title would carry
        // no color.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.colorPrimaryDark));
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(titleText);
        // The span covers the whole title from index 0 to its length; EXCLUSIVE_EXCLUSIVE means
        // text inserted at either end would not take the color.
        ssBuilder.setSpan(
                foregroundColorSpan,
                0,
                titleText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setCancelable(false) blocks the back key and outside touches, so the dialog closes only
        // through one of its two buttons.
        alertDialogBuilder.setTitle(ssBuilder)
                .setMessage(" हमे अपना सुझाव दे")
                .setCancelable(false)
                .setPositiveButton("हाँ",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                        // Trims leading and trailing whitespace; an empty box still sends an empty
                        // text extra.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, dialog_edittext.getText().toString().trim());
                        startActivity(Intent.createChooser(sharingIntent, "Share text"));
                        // finish is called right after the chooser is started, so this activity
                        // closes whether or not the user completes the share.
                        finish();
                    }
                })
                .setNegativeButton("नहीं",new DialogInterface.OnClickListener() {
                    // The negative button cancels the dialog and also finishes the activity, so
                    // both buttons end this screen.
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                        finish();
                    }
                });

// create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

// show it
        alertDialog.show();

    }




}
