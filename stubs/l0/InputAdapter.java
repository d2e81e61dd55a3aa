package l0;

/** The readable name of l0.l_2 (the libGDX InputAdapter). */
public class InputAdapter extends l_2 {
}
