package x0;

/** The readable name of x0.e_2 (the libGDX Group). */
public class Group extends e_2 {
}
