package j3;

public interface d_2 {

    /**
     * Frame above this one, or null where the chain ends.
     */
    d_2 b();

    StackTraceElement e();
}
