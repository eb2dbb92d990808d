/*
 * Copies an 8x8 byte board row by row into an existing destination.
 */
package com.melvovel.reversi.util;

public class Util {

    public static void copyBinaryArray(byte[][] src, byte[][] dst) {
        for (int row = 0; row < 8; row++) {
            System.arraycopy(src[row], 0, dst[row], 0, 8);
        }
    }

}
