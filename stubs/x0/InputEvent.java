package x0;

/** The readable name of x0.f_2 (the libGDX InputEvent); the stage's events are made of this class. */
public class InputEvent extends f_2 {
}
