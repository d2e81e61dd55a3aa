package l0;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

/** Stands in for the libGDX InputMultiplexer that the files name l0.m_2. */
public class m_2 extends InputMultiplexer {
    public m_2(InputProcessor... processors) {
        super(processors);
    }
}
