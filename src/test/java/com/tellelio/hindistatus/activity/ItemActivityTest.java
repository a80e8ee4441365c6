/*
 * Robolectric tests for the screen that shows one category's statuses. Each test first builds the
 * category list screen, taps its second row, and then builds the status screen from the intent
 * that tap started. The tests then check the title, colour, image and first status, paging with
 * next and previous, share, copy and the back image. The helpers from MainActivityTest find views
 * by id, pop started intents and unwrap the share chooser.
 */
package com.tellelio.hindistatus.activity;

import static com.tellelio.hindistatus.activity.MainActivityTest.shared;
import static com.tellelio.hindistatus.activity.MainActivityTest.started;
import static com.tellelio.hindistatus.activity.MainActivityTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellelio.hindistatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {
    private static final String[] LOVE = {
            "तुम्हारी एक मुस्कान मेरी सारी थकान मिटा देती है।",
            "प्यार शब्दों में नहीं, आँखों में पढ़ा जाता है।",
            "हर सुबह तुम्हारे ख़याल से शुरू होती है।"};

    private Intent opened;
    private ItemActivity activity;

    /** Taps the second row of the category list, the love category (id 1). */
    @Before
    public void setUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // withId returns matches in layout order, so index 1 is the second row; the tap is
        // performed on the caption's parent view, not on the caption text view itself.
        View row = withId(main.findViewById(R.id.rvMain), R.id.tvRow).get(1);
        ((View) row.getParent()).performClick();
        // started pops the next started intent from the shadow's queue, so this intent is consumed
        // here and later calls see only intents started after it.
        opened = started(main);
        // The status screen gets exactly the extras the tap put in the intent, so rowOpensCategory
        // can check both the intent and the screen it produced.
        activity = Robolectric.buildActivity(ItemActivity.class, opened).setup().get();
    }

    private String status() {
        // toString drops any styling, which is why rowOpensCategory casts the same text to Spanned
        // when it checks the bold or italic span.
        return ((TextView) activity.findViewById(R.id.tvItemDetail)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Job 2: a tapped row opens its category with title, colour, image and first status. */
    @Test
    public void rowOpensCategory() {
        assertEquals(ItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("categoryId", 0));
        assertEquals("प्यार", ((TextView) activity.findViewById(R.id.tvItemTitle)).getText().toString());
        assertEquals(Color.parseColor("#E53935"),
                ((ColorDrawable) activity.findViewById(R.id.llMainItem).getBackground()).getColor());
        assertEquals(R.drawable.img1,
                shadowOf(((ImageView) activity.findViewById(R.id.imgItem)).getDrawable()).getCreatedFromResId());
        assertEquals(LOVE[0], status());
        Spanned shown = (Spanned) ((TextView) activity.findViewById(R.id.tvItemDetail)).getText();
        // The whole shown status must carry exactly one StyleSpan, counted from index 0 to its
        // length.
        assertEquals(1, shown.getSpans(0, shown.length(), StyleSpan.class).length);
    }

    /** Job 3: next and previous step through the category's statuses and stop at both ends. */
    @Test
    public void nextAndPreviousStopAtEnds() {
        // Previous on the first status must leave it unchanged: this is the lower end.
        click(R.id.imgPrev);
        assertEquals(LOVE[0], status());
        click(R.id.imgNext);
        assertEquals(LOVE[1], status());
        click(R.id.imgNext);
        // From the second status one next reaches the third and last, so this extra next must
        // neither move past it nor wrap around to the first.
        click(R.id.imgNext);
        assertEquals(LOVE[2], status());
        click(R.id.imgPrev);
        assertEquals(LOVE[1], status());
    }

    /** Job 4: share sends the status on screen with the download line. */
    @Test
    public void shareSendsStatus() {
        click(R.id.share);
        // The shared text joins status and download line with a bare newline, while the copied
        // text at 175 has a space after its first newline, so the two expected strings differ by
        // that one character.
        assertEquals(LOVE[0] + "\nfor more Download Now...\nhttps://app.example/download",
                shared(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 5: copy puts the status with its suffix on the clipboard and says so. */
    @Test
    public void copyPutsStatusOnClipboard() {
        click(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LOVE[0] + "\n for more Download Now...\nhttps://app.example/download",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // ShadowToast records the text of the most recent toast, so the message is checked without
        // a toast being drawn.
        assertEquals("copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    /** Job 6: the back image leaves the category. */
    @Test
    public void backImageFinishes() {
        click(R.id.imgBack);
        // isFinishing turns true once finish has been called, even though the activity is not yet
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
