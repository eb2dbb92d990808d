/*
 * A plain holder that Rule.analyse fills and MainActivity reads for the game-over message.
 */
package com.melvovel.reversi.bean;

/**
 * The disc counts of Rule.analyse: turn's, then the opponent's.
 */
public class Statistic {

    public int turnDiscs;
    public int opponentDiscs;

    public Statistic(int turnDiscs, int opponentDiscs) {
        this.turnDiscs = turnDiscs;
        this.opponentDiscs = opponentDiscs;
    }

}
