/*
 * Draws red, green and blue each uniformly from 0 to 255 with full alpha, giving a random opaque
 * colour.
 */
package com.cyrimex.fatawasection;

import android.graphics.Color;

import java.util.Random;

/**
 * Gives random opaque colours for categories.
 */
public class RandColors {

    private final Random random = new Random();

    int getRandomColor() {
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
