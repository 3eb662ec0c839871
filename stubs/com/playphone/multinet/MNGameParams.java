/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.MNGameParams): the type only; the
 * stand-in never starts a game with parameters.
 */
package com.playphone.multinet;

public class MNGameParams {
}
