package com.telrivel;

/**
 * Which music track plays. The port ships no sound files, so a track is only marked playing.
 */
public class MediaControl {
	private int playing = -1;

	public void play(int track) {
		playing = track;
	}

	public void stop() {
		playing = -1;
	}
}
