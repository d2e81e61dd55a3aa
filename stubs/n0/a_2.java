package n0;

import com.badlogic.gdx.audio.Sound;

/** Stands in for the libGDX Sound that the files name n0.a_2: x is play, m is setVolume. */
public class a_2 {
    private final Sound sound;

    public a_2(Sound sound) {
        this.sound = sound;
    }

    public long x() {
        return play();
    }

    public void m(long soundId, float volume) {
        setVolume(soundId, volume);
    }

    public long play() {
        return sound.play();
    }

    public void setVolume(long soundId, float volume) {
        sound.setVolume(soundId, volume);
    }
}
