package l0;

/** The readable name of l0.r_2 (the libGDX Screen). */
public interface Screen extends r_2 {
}
