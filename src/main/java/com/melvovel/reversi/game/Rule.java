package com.melvovel.reversi.game;

import com.melvovel.reversi.bean.Move;
import com.melvovel.reversi.bean.Statistic;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells hold 0 when empty or a player's value, and the opponent is the negated value. The board is
 * 8x8, indexed [row][col].
 */
public class Rule {

	/**
	 * Legal means on the board, empty, and in some direction a run of opponent discs ends at one
	 * of turn's own discs.
	 */
	public static boolean isLegalMove(byte[][] board, Move cell, byte turn) {

		int row = cell.row;
		int col = cell.col;

		if (!isOnBoard(row, col) || board[row][col] != 0) {
			return false;
		}

		for (int dc = -1; dc < 2; dc++) {
			for (int dr = -1; dr < 2; dr++) {
				if (dc == 0 && dr == 0) {
					continue;
				}
				int tempCol = col + dc;
				int tempRow = row + dr;
				if (!isOnBoard(tempRow, tempCol)) {
					continue;
				}

				// the neighbouring cell at (tempRow, tempCol) must hold a disc
				// of the opponent
				if (board[tempRow][tempCol] == -turn) {

					// x and y are the (row, col) of the next position, reached
					// using the dr and dc steps of this direction
					int x = row + 2 * dr;
					// Start two steps out, since the adjacent cell is already known to be an
					// opponent disc.
					int y = col + 2 * dc;

					// go in that direction in search of the player disc(s)
					while (isOnBoard(x, y)) {
						// We found another opponent disc in the taken
						// direction, continue searching
						if (board[x][y] == -turn) {
							x += dr;
							y += dc;
						}
						// We found our player's disc, so the move is legal
						else if (board[x][y] == turn) {
							return true;
						} else {
							// An empty cell ends this direction with no capture.
							break;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Places turn's disc and flips every captured run, returning the flipped cells but not the
	 * placed one. Legality is not checked, so call isLegalMove first.
	 */
	public static List<Move> move(byte[][] board, Move cell, byte turn) {
		int row = cell.row;
		int col = cell.col;
		List<Move> list = new ArrayList<Move>();
		// the logic here is:
		// - dr and dc represent the row / column steps towards a given
		// direction
		// - diffX represents the distance up to which we must flip the
		// positions (the number of opponent discs found in that direction)
		for (int dc = -1; dc < 2; dc++) {
			for (int dr = -1; dr < 2; dr++) {
				if (dc == 0 && dr == 0) {
					continue;
				}
				int tempCol = col + dc;
				int tempRow = row + dr;
				if (!isOnBoard(tempRow, tempCol)) {
					continue;
				}

				// the neighbouring cell at (tempRow, tempCol) must hold a disc
				// of the opponent
				if (board[tempRow][tempCol] == -turn) {

					int diffX = 1;

					// x and y are the (row, col) of the next position, reached
					// using the dr and dc steps of this direction
					int x = row + 2 * dr;
					int y = col + 2 * dc;

					// go in that direction in search of the player disc(s)
					while (isOnBoard(x, y)) {
						// We found another opponent disc in the taken
						// direction, continue searching
						if (board[x][y] == -turn) {
							diffX++;
							x += dr;
							y += dc;
						}
						// We found our player's disc: flip the opponent discs
						// from the neighbouring cell up to distance diffX
						else if (board[x][y] == turn) {
							// diffX bounds the walk by distance from (row, col). With opponents at
							// distances 1 and 2 and an own disc at 3, diffX is 2 and both are
							// flipped.
							while (tempCol <= col + diffX
									&& tempCol >= col - diffX
									&& tempRow <= row + diffX
									&& tempRow >= row - diffX) {
								board[tempRow][tempCol] = turn;
								list.add(new Move(tempRow, tempCol));
								tempCol += dc;
								tempRow += dr;
							}
							break;
						} else {
							break;
						}
					}
				}
			}
		}
		board[row][col] = turn;
		return list;
	}

	/**
	 * An empty result means turn has no legal move.
	 */
	public static List<Move> getLegalMoves(byte[][] board, byte turn) {
		List<Move> list = new ArrayList<Move>();
		Move cell;
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				cell = new Move(row, col);
				if (isLegalMove(board, cell, turn)) {
					list.add(cell);
				}
			}
		}
		return list;
	}

	/**
	 * The first count is turn's discs and the second the opponent's. Empty cells count in neither.
	 */
	public static Statistic analyse(byte[][] board, byte turn) {
		int turnDiscs = 0, opponentDiscs = 0;
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				if (board[row][col] == turn) {
					turnDiscs++;
				} else if (board[row][col] == -turn) {
					opponentDiscs++;
				}
			}
		}
		return new Statistic(turnDiscs, opponentDiscs);
	}

	public static boolean isOnBoard(int row, int col) {
		return !(row < 0 || row > 7 || col < 0 || col > 7);
	}

}
