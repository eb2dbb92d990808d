/*
 * Runs a two-player Reversi game on one screen: an 8-by-8 GridLayout of plain views mirrors a byte
 * board where 1 is black, -1 white and 0 empty. Each tap goes to play, which asks Rule whether the
 * move is legal, applies it, hands the turn over, handles a pass or the end of the game, and then
 * draw repaints every cell from the board. The board and turn are the only game state, and newGame
 * resets both from START.
 */
package com.melvovel.reversi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import com.melvovel.reversi.bean.Move;
import com.melvovel.reversi.bean.Statistic;
import com.melvovel.reversi.game.Rule;
import com.melvovel.reversi.util.CustomAd;
import com.melvovel.reversi.util.Util;
import com.melvovel.reversi.widget.MessageDialog;

/**
 * Two players take turns on one device, black first.
 */
public class MainActivity extends Activity {

    private static final byte BLACK = 1;
    private static final byte WHITE = -1;

    /**
     * Fixed opening position, read only by newGame, which copies it into board so that moves never
     * change it.
     */
    private static final byte[][] START = new byte[8][8];

    static {
        START[3][3] = START[4][4] = WHITE;
        START[3][4] = START[4][3] = BLACK;
    }

    private final byte[][] board = new byte[8][8];
    private final View[][] cells = new View[8][8];
    /**
     * The side to move, BLACK or WHITE; negating it switches sides.
     */
    private byte turn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomAd.getInstance().initialize(this);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(8);
        grid.setBackgroundColor(Color.DKGRAY);
        // 40 dp per cell, converted to pixels, for example 80 px at density 2.0.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                final Move cell = new Move(row, col);
                cells[row][col] = new View(this);
                cells[row][col].setOnClickListener(v -> play(cell));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = params.height = size;
                params.setMargins(1, 1, 1, 1);
                grid.addView(cells[row][col], params);
            }
        }
        setContentView(grid);
        newGame();
    }

    private void newGame() {
        Util.copyBinaryArray(START, board);
        turn = BLACK;
        draw();
    }

    private void play(Move cell) {
        if (!Rule.isLegalMove(board, cell, turn)) {
            return;
        }
        Rule.move(board, cell, turn);
        turn = (byte) -turn;
        // The turn is handed over first, so this check looks at the side now to move; if neither
        // side has a move the game ends, otherwise the side to move passes and the turn flips
        // back.
        if (Rule.getLegalMoves(board, turn).isEmpty()) {
            if (Rule.getLegalMoves(board, (byte) -turn).isEmpty()) {
                // Counted from black's side, so the message gives black's discs first, then
                // white's.
                Statistic stat = Rule.analyse(board, BLACK);
                new MessageDialog(this, getString(R.string.game_over, stat.turnDiscs, stat.opponentDiscs)).show();
                CustomAd.getInstance().displayAd(this);
                // Dialog.show returns at once, so the board resets beneath the message and the ad
                // without waiting for either to close.
                newGame();
                return;
            }
            new MessageDialog(this, getString(turn == BLACK ? R.string.black_passes : R.string.white_passes)).show();
            turn = (byte) -turn;
        }
        draw();
    }

    private void draw() {
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                byte disc = board[row][col];
                // Empty cells get an opaque green, which the tests read back as EMPTY.
                cells[row][col].setBackgroundColor(disc == BLACK ? Color.BLACK : disc == WHITE ? Color.WHITE : 0xFF2E7D32);
            }
        }
    }

}
