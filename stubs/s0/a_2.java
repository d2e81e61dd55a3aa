package s0;

import com.badlogic.gdx.graphics.g2d.Animation;

/** Stands in for the libGDX Animation that the files name s0.a_2: a getKeyFrame, c isAnimationFinished, e setPlayMode. */
public class a_2<T> extends Animation<T> {
    @SafeVarargs
    public a_2(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }

    public T a(float stateTime) {
        return getKeyFrame(stateTime);
    }

    public boolean c(float stateTime) {
        return isAnimationFinished(stateTime);
    }

    public void e(PlayMode playMode) {
        setPlayMode(playMode);
    }
}
