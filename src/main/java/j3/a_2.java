package j3;

import f3.k_2;

import java.io.Serializable;

/**
 * Frame in a chain of continuations. d() walks up through parents of this same type in a loop
 * instead of recursing, so a long chain does not deepen the Java stack.
 */
public abstract class a_2 implements h3.d_2<Object>, d_2, Serializable {
    /**
     * Parent that receives the final value once no a_2 frame is left above.
     */
    private final h3.d_2<Object> e;

    public a_2(h3.d_2<Object> continuation) {
        this.e = continuation;
    }

    @Override
    public d_2 b() {
        h3.d_2<Object> continuation = this.e;
        if (continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return null;
    }

    public final h3.d_2<Object> h() {
        return this.e;
    }

    @Override
    public final void d(Object obj) {
        a_2 current = this;
        while (true) {
            g_2.b(current);
            a_2 frame = current;
            h3.d_2 continuation = frame.e;
            q3.g_2.b(continuation);
            try {
                Object outcome = frame.i(obj);
                // Identity check. On this value the loop returns and no parent is resumed.
                if (outcome == i3.b_2.c()) {
                    return;
                }
                obj = f3.g_2.a(outcome);
            } catch (Throwable th) {
                f3.g_2.a_2 companion = f3.g_2.e;
                obj = f3.g_2.a(f3.h_2.a(th));
            }
            // Runs after both normal and failed outcomes, before any parent sees the value.
            frame.j();
            // The first parent that is not an a_2 gets a real d() call, which ends the loop.
            if (!(continuation instanceof a_2)) {
                continuation.d(obj);
                return;
            }
            current = (a_2) continuation;
        }
    }

    @Override
    public StackTraceElement e() {
        return f_2.d(this);
    }

    public h3.d_2<k_2> f(Object value, h3.d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /**
     * Hook run by d() each time this frame finishes; empty here.
     */
    protected void j() {
    }

    @Override
    public String toString() {
        Object stackTraceElement = e();
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        return "Continuation at " + stackTraceElement;
    }

    protected abstract Object i(Object obj);
}
