package app.wheel;

/**
 * One slice of the lobby spin wheel: the text drawn on it, the kind of value it pays, its fill
 * colour and the id of the promotion reward it stands for.
 */
public class WheelItem {
    public String label;
    public String valueType;
    public int color;
    public int id;
}
