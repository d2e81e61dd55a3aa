package f3;

/** Stands in for the unit type that j3 names f3.k_2. */
public final class k_2 {
    private k_2() {
    }
}
