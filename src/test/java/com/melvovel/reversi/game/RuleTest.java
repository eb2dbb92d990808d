/*
 * Checks Rule and Util directly on raw byte boards, with 1 for black and -1 for white, without any
 * Android view. Moves are compared as sorted "row,col" strings, so the tests depend neither on the
 * order of the moves Rule returns nor on the Move instances it creates.
 */
package com.melvovel.reversi.game;

import static org.junit.Assert.*;

import com.melvovel.reversi.bean.Move;
import com.melvovel.reversi.bean.Statistic;
import com.melvovel.reversi.util.Util;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class RuleTest {

    private static final byte B = 1, W = -1;

    private static byte[][] start() {
        byte[][] board = new byte[8][8];
        board[3][3] = board[4][4] = W;
        board[3][4] = board[4][3] = B;
        return board;
    }

    /**
     * Move has no equals, so moves are turned into strings before they are compared; the TreeSet
     * also sorts them and drops duplicates.
     */
    private static Set<String> cells(List<Move> moves) {
        Set<String> set = new TreeSet<>();
        for (Move m : moves) {
            set.add(m.row + "," + m.col);
        }
        return set;
    }

    @Test
    public void legalMovesNeedACaptureOnAnEmptyCell() {
        byte[][] board = start();
        // From the start position each of black's four moves flanks a single white disc, for
        // example (2,3), which captures (3,3) against (4,3).
        assertEquals(Set.of("2,3", "3,2", "4,5", "5,4"), cells(Rule.getLegalMoves(board, B)));
        assertFalse(Rule.isLegalMove(board, new Move(3, 4), B)); // occupied
        assertFalse(Rule.isLegalMove(board, new Move(0, 0), B)); // nothing next to it
        assertFalse(Rule.isLegalMove(board, new Move(2, 2), B)); // run ends at an empty cell
        // Row 0 is white from column 1 to 7 with no black disc at the end, so (0,0) has nothing to
        // close the run.
        for (int col = 1; col < 8; col++) {
            board[0][col] = W;
        }
        assertFalse(Rule.isLegalMove(board, new Move(0, 0), B)); // run ends at the edge
        // An empty board yields an empty list rather than an error.
        assertTrue(Rule.getLegalMoves(new byte[8][8], B).isEmpty());
    }

    @Test
    public void moveFlipsEveryCapturedRunAndReturnsOnlyTheFlipped() {
        byte[][] board = new byte[8][8];
        board[2][3] = board[1][3] = W; // up, closed by (0,3)
        board[0][3] = B;
        board[3][4] = W; // right, closed by (3,5)
        board[3][5] = B;
        board[4][4] = board[5][5] = W; // down-right, closed by (6,6)
        board[6][6] = B;
        board[3][2] = W; // left, open
        List<Move> flipped = Rule.move(board, new Move(3, 3), B);
        assertEquals(Set.of("2,3", "1,3", "3,4", "4,4", "5,5"), cells(flipped));
        // The size check catches a cell listed twice, which the set built by cells would hide.
        assertEquals(5, flipped.size());
        assertEquals(B, board[3][3]);
        assertEquals(B, board[5][5]);
        // The run to the left has no black disc closing it, so (3,2) stays white.
        assertEquals(W, board[3][2]);
    }

    @Test
    public void analyseCountsTurnThenOpponentAndNoEmptyCell() {
        byte[][] board = start();
        board[0][0] = B;
        // Counted for white on the start board plus a black disc at (0,0): white has 2 and black
        // has 3, and empty cells count for neither side.
        Statistic stat = Rule.analyse(board, W);
        assertEquals(2, stat.turnDiscs);
        assertEquals(3, stat.opponentDiscs);
    }

    @Test
    public void copyBinaryArrayLeavesTheCopyIndependent() {
        byte[][] src = start();
        byte[][] dst = new byte[8][8];
        Util.copyBinaryArray(src, dst);
        // A change to the source after copying must not reach dst, which shows that each row is
        // copied and not shared.
        src[3][3] = 0;
        assertEquals(W, dst[3][3]);
    }
}
