/*
 * Robolectric tests for the category list screen: launch from the launcher entry, the navigation
 * drawer and its rows, the back-press exit dialog and the review prompt. setUp builds a fresh
 * activity before each test, so drawer state and started intents never carry over. The static
 * helpers withId, started and shared are also used by ItemActivityTest. started pops intents one
 * at a time in the order they were started, so each assertion that calls it consumes exactly one
 * intent.
 */
package com.tellelio.hindistatus.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellelio.hindistatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The page that Rate, Like and the exit dialog's rate text and icon must all open.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.tellelio.hindistatus";
    /**
     * The colour of a drawer row that is not the last one tapped.
     */
    private static final int BLUE = Color.parseColor("#0091EA");

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The views below root that carry the id, in layout order. */
    static List<View> withId(View root, int id) {
        // The search is depth first, with each view checked before its children, which gives
        // layout order: a matching root with one matching child yields [root, child].
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static Intent started(Activity activity) {
        // Robolectric removes the intent from its queue and returns null when none is left, which
        // reviewNoCancels relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent shared(Activity activity) {
        // Share actions are wrapped in a chooser whose EXTRA_INTENT holds the real ACTION_SEND
        // intent; both asserts fail at once if the tap started something else.
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private Dialog exitDialog() {
        // Back press is expected to show the exit dialog, not finish; getLatestDialog gives the
        // most recently shown dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private boolean drawerOpen() throws Exception {
        // The drawer counts as open when the parent of the Rate row is visible.
        boolean shown = ((View) activity.findViewById(R.id.llNavRating).getParent()).getVisibility() == View.VISIBLE;
        // The activity's private mslideState flag is read by reflection and must agree with what
        // is shown, so renaming that field breaks this helper.
        java.lang.reflect.Field state = MainActivity.class.getDeclaredField("mslideState");
        state.setAccessible(true);
        assertEquals(shown, state.get(activity));
        return shown;
    }

    /** Job 1, and the README's start command: the launcher's activity lists the categories in order. */
    @Test
    public void launcherOpensCategoryList() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tellelio.hindistatus");
        // The class is loaded by the name in the launch intent rather than named here, so the test
        // follows whatever the manifest's launcher entry points at.
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        List<String> captions = new ArrayList<>();
        List<Integer> images = new ArrayList<>();
        for (View row : withId(main.findViewById(R.id.rvMain), R.id.tvRow)) {
            captions.add(((TextView) row).getText().toString());
        }
        for (View image : withId(main.findViewById(R.id.rvMain), R.id.imgRow)) {
            // getCreatedFromResId gives the resource id the image was loaded from, so each row's
            // picture is compared by id.
            images.add(shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
        }
        System.out.println(main.getClass().getSimpleName() + " shows the categories " + captions);
        assertEquals(List.of("दोस्ती", "प्यार", "ज़िंदगी", "मोटिवेशन", "सुप्रभात", "एटीट्यूड"), captions);
        assertEquals(List.of(R.drawable.img2, R.drawable.img1, R.drawable.img3, R.drawable.img7,
                R.drawable.img20, R.drawable.img12), images);
    }

    /** Job 7: the nav image opens the drawer, and the listener follows it open and closed. */
    @Test
    public void navImageOpensDrawer() throws Exception {
        assertFalse(drawerOpen());
        click(R.id.imgNav);
        assertTrue(drawerOpen());
        // Tapping More must close the drawer as well as open its page, which moreOpensOtherApp
        // checks.
        click(R.id.llNavMore);
        assertFalse(drawerOpen());
    }

    /** Job 8: Rate and Like open the store page, paint the tapped row black and close the drawer. */
    @Test
    public void rateAndLikeOpenStorePage() throws Exception {
        click(R.id.imgNav);
        click(R.id.llNavRating);
        assertEquals(STORE_PAGE, started(activity).getDataString());
        assertFalse(drawerOpen());
        int[] rows = {R.id.llNavRating, R.id.llNavShare, R.id.llNavMore, R.id.llNavLike, R.id.llNavFeedback};
        click(R.id.llNavLike);
        assertEquals(STORE_PAGE, started(activity).getDataString());
        int[] colours = new int[rows.length];
        for (int i = 0; i < rows.length; i++) {
            colours[i] = ((ColorDrawable) activity.findViewById(rows[i]).getBackground()).getColor();
        }
        // Rate was tapped before Like and is blue again, so each tap paints its own row black and
        // the other rows back to blue.
        assertArrayEquals(new int[]{BLUE, BLUE, BLUE, Color.BLACK, BLUE}, colours);

        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertEquals(STORE_PAGE, started(activity).getDataString());
        dialog.findViewById(R.id.rateicon).performClick();
        assertEquals(STORE_PAGE, started(activity).getDataString());
    }

    /** Job 9: the drawer's Share row and the exit dialog's share text and icon share the app's text. */
    @Test
    public void shareOffersAppText() {
        // performClick runs the row's listener even while the drawer is hidden, so the drawer need
        // not be opened first.
        click(R.id.llNavShare);
        String text = shared(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Welcome to Hindistatus2018 app"));
        assertTrue(text.contains("Download Now : https://link.example/app"));
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.share).performClick();
        // The exit dialog's share text and icon must send the same text as the drawer's Share row.
        assertEquals(text, shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(R.id.shareicon).performClick();
        assertEquals(text, shared(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 10: More opens the other app's store page. */
    @Test
    public void moreOpensOtherApp() {
        click(R.id.llNavMore);
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.loan.emicalculator", intent.getDataString());
    }

    /** Job 11: with no Gmail app the feedback mail stays implicit. */
    @Test
    public void feedbackSendsMail() {
        click(R.id.llNavFeedback);
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertArrayEquals(new String[]{"feedback@statusapp.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // With no component set the mail intent is implicit and left to the system to resolve.
        assertNull(intent.getComponent());
    }

    /** Job 11: among several mail apps the Gmail app is chosen. */
    @Test
    public void feedbackPrefersGmail() {
        // Both mail apps are registered for a SEND intent of type text/plain; the activity's
        // lookup has to match it for these entries to be found.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (String[] app : new String[][]{{"com.google.android.gm", "com.google.android.gm.ComposeActivity"},
                {"org.example.mail", "org.example.mail.Compose"}}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app[0];
            info.activityInfo.name = app[1];
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, info);
        }
        click(R.id.llNavFeedback);
        assertEquals("com.google.android.gm.ComposeActivity", started(activity).getComponent().getClassName());
    }

    /** Job 12: back shows the exit dialog; "no" dismisses it and "yes" ends the process. */
    @Test
    @SuppressWarnings("removal")
    public void backAsksBeforeExit() {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        exitDialog();
        // A one-element array lets the anonymous security manager record the exit code.
        final int[] status = {-1};
        // checkExit records the code and throws, so System.exit does not stop the test JVM; the
        // empty checkPermission lets every other check pass, including the reset at 415.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            dialog.findViewById(R.id.yes).performClick();
        } catch (SecurityException expected) {
            // System.exit(0) was called.
        } finally {
            // Removing the manager in finally keeps it from affecting later tests even if the
            // click throws something else.
            System.setSecurityManager(null);
        }
        // status stays -1 if exit was never reached, so this proves that yes called exit with code
        // 0.
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
    }

    private AlertDialog review(String text) {
        activity.onReview();
        // The support dialog extends the platform AlertDialog, so Robolectric's latest-alert
        // lookup finds it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(text);
        return dialog;
    }

    /** Job 13: the review prompt's yes shares the trimmed text and finishes. */
    @Test
    public void reviewYesSharesText() {
        review("  बहुत अच्छा ऐप  ").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button handling runs through posted messages, so the main looper is drained
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("बहुत अच्छा ऐप", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    /** Job 13: the review prompt's no cancels it and finishes without sharing. */
    @Test
    public void reviewNoCancels() {
        AlertDialog dialog = review("कुछ नहीं");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Null here means no intent at all was started, so nothing was shared.
        assertNull(started(activity));
        assertTrue(activity.isFinishing());
    }
}
