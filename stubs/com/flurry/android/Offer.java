/*
 * Stand-in for the Flurry ad SDK (com.flurry.android.Offer): the type only.
 */
package com.flurry.android;

public class Offer {
}
