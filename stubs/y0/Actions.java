package y0;

/** The readable name of y0.a_2 (the libGDX Actions). */
public class Actions extends a_2 {
}
