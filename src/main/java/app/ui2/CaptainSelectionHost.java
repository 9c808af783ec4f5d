package app.ui2;

/** Implemented by the screen where captain and vice captain are picked. */
public interface CaptainSelectionHost {
}
