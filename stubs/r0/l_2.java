package r0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/** Stands in for the libGDX Texture that the files name r0.l_2: i is setFilter, a_2 the filter. */
public class l_2 extends Texture {
    public l_2(String internalPath) {
        super(internalPath);
    }

    public l_2(FileHandle file) {
        super(file);
    }

    public void i(TextureFilter minFilter, TextureFilter magFilter) {
        setFilter(minFilter, magFilter);
    }

    public static class a_2 {
        public static final TextureFilter Linear = TextureFilter.Linear;
    }
}
