/*
 * Drives MainActivity under Robolectric by clicking the grid's cell views and reading their
 * background colors, so every check passes through the real tap handler and redraw. A tap sequence
 * is a flat list of row and column pairs. The child index row * 8 + col works because onCreate
 * adds the cells row by row to an 8-column grid.
 */
package com.melvovel.reversi;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvovel.reversi.util.CustomAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Must match the color that draw gives an empty cell.
     */
    private static final int EMPTY = 0xFF2E7D32;

    private ViewGroup grid;

    @Before
    public void launch() throws Exception {
        // getDeclaredField throws if the private static field is renamed, so every test would then
        // fail during setup.
        Field instance = CustomAd.class.getDeclaredField("instance"); // no ad from another test
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame holds the view passed to setContentView, so its first child is the
        // grid.
        grid = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int color(int row, int col) {
        // The cast holds only while draw paints cells with setBackgroundColor, which gives the
        // view a ColorDrawable.
        return ((ColorDrawable) grid.getChildAt(row * 8 + col).getBackground()).getColor();
    }

    private void tap(int... moves) {
        for (int i = 0; i < moves.length; i += 2) {
            grid.getChildAt(moves[i] * 8 + moves[i + 1]).performClick();
        }
    }

    private void assertStart() {
        assertEquals(Color.WHITE, color(3, 3));
        assertEquals(Color.WHITE, color(4, 4));
        assertEquals(Color.BLACK, color(3, 4));
        assertEquals(Color.BLACK, color(4, 3));
        assertEquals(EMPTY, color(2, 3));
    }

    @Test
    public void startsFromTheStartingPosition() {
        assertStart();
    }

    @Test
    public void legalTapsFlipAndHandOverIllegalOnesChangeNothing() {
        tap(3, 3, 0, 0, 2, 2); // occupied, no capture, run ends at an empty cell
        assertStart();
        tap(2, 3); // black
        assertEquals(Color.BLACK, color(2, 3));
        assertEquals(Color.BLACK, color(3, 3));
        tap(2, 2); // white
        assertEquals(Color.WHITE, color(2, 2));
        assertEquals(Color.WHITE, color(3, 3));
    }

    @Test
    public void aSideWithNoMovePassesInAMessageDialogAndTheOtherMovesAgain() {
        // Eight moves alternate, starting with black; after white's last one black has no legal
        // move, so play shows the pass message and hands the turn back to white.
        tap(2, 3, 2, 2, 2, 1, 1, 1, 4, 5, 2, 0, 0, 0, 0, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog.findViewById(R.id.msg);
        assertEquals("Black has no move and passes.", msg.getText().toString());
        assertSame(ResourcesCompat.getFont(dialog.getContext(), R.font.clearsans_bold), msg.getTypeface());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        tap(5, 5); // white again
        assertEquals(Color.WHITE, color(5, 5));
    }

    @Test
    public void aFinishedGameShowsTheCountsAndTheAdThenStartsAgain() {
        // After these nine taps neither side can move, so the first dialog shown is the game-over
        // message and the latest one is the ad that displayAd opens after it.
        tap(2, 3, 2, 2, 2, 1, 1, 3, 0, 4, 5, 3, 6, 3, 2, 4, 3, 5);
        TextView msg = ShadowDialog.getShownDialogs().get(0).findViewById(R.id.msg);
        assertEquals("Game over. Black 13, white 0.", msg.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog); // the ad
        // The board is back at the start because newGame runs right after both dialogs are shown.
        assertStart();
    }
}
