package u0;

/** The readable name of u0.c_2 (the libGDX Interpolation constants). */
public class Interpolation extends c_2 {
}
