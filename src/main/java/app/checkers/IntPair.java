/*
 * Mutable pair of ints, with public fields set together by the constructor.
 */
package app.checkers;

public class IntPair {
    public int first;
    public int second;
    public IntPair(int first, int second) {
        super();
        this.first = first; this.second = second;
    }
}
