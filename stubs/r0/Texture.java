package r0;

/** The readable name of r0.l_2 (the libGDX Texture). */
public class Texture extends l_2 {
    public Texture(String internalPath) {
        super(internalPath);
    }
}
