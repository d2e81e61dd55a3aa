/*
 * Frames are walked upward through getCallerFrame, and each frame describes its own position.
 */
package j3;

public interface CoroutineStackFrame {

    /**
     * Frame above this one, or null where the chain ends.
     */
    CoroutineStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
