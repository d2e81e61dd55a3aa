import h3.d_2;
import j3.c_2;

/**
 * A caller chains two continuation frames from j3 and reads the result. The inner frame adds one to
 * what it is resumed with, its parent frame doubles that, and the caller's own continuation above them
 * receives the final value. Resuming the inner frame with 20 prints:
 *
 *     inner frame got 20
 *     outer frame got 21
 *     result: 42
 */
public class ChainExample {
    public static void main(String[] args) {
        Object[] result = new Object[1];
        d_2<Object> caller = new d_2<Object>() {
            @Override
            public h3.g_2 getContext() {
                return key -> null;
            }

            @Override
            public void d(Object value) {
                result[0] = value;
            }
        };
        c_2 outer = new c_2(caller) {
            @Override
            protected Object i(Object value) {
                System.out.println("outer frame got " + value);
                return (Integer) value * 2;
            }
        };
        c_2 inner = new c_2(outer) {
            @Override
            protected Object i(Object value) {
                System.out.println("inner frame got " + value);
                return (Integer) value + 1;
            }
        };
        inner.d(20);
        System.out.println("result: " + result[0]);
    }
}
