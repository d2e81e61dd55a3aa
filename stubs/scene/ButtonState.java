package scene;

/** The name some files give the libGDX Touchable constants (x0.i_2). */
public class ButtonState extends x0.i_2 {
}
