package f1;

/** Stand-in for the ad service's ad listener; the stand-in AdView never calls it. */
public abstract class d_2 {
    public void d() {
    }

    public void h() {
    }
}
