/*
 * Stand-in for the Flurry ad SDK (com.flurry.android.AdImage): the type only.
 */
package com.flurry.android;

public class AdImage {
}
