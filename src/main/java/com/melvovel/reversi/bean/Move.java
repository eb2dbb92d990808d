/*
 * Holds the row and column of one board cell.
 */
package com.melvovel.reversi.bean;

public class Move {

    public int row;
    public int col;

    public Move(int row, int col) {
        this.row = row;
        this.col = col;
    }

}
