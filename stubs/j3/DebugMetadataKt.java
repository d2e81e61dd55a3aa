package j3;

/**
 * Stands in for the kotlin library's DebugMetadataKt.getStackTraceElement, which reads a frame's
 * source position from its debug metadata. That one takes the library's own frame type, not
 * j3.BaseContinuationImpl, and no frame here records a position, so this gives none.
 */
public final class DebugMetadataKt {
    private DebugMetadataKt() {
    }

    public static StackTraceElement getStackTraceElement(BaseContinuationImpl frame) {
        return null;
    }
}
