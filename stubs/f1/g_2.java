package f1;

/** Stand-in for the ad service's ad request; a_2 is its builder, g builds it. It carries nothing. */
public class g_2 {
    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
