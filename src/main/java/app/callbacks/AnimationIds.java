/*
 * Holds integer resource ids for two slide animations and one zoom animation as mutable static
 * fields.
 */
package app.callbacks;

/**
 * Animation resource ids.
 */
public abstract class AnimationIds {
	public static int slide_leftcorner_out = 2130772024;
	public static int slide_leftcorner_in = 2130772023;

	public static int zoom_out_animation = 2130772029;
}
