/*
 * Plays a sequence of texture regions as an actor drawn at a fixed rectangle. act adds the global
 * frame time to elapsed and zeroes it once the animation reports finished. draw then asks for the
 * key frame at that elapsed time and draws it at frameX, frameY with frameWidth by frameHeight,
 * never using the actor's own position or size.
 */
package app.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FrameAnimation extends Actor
{

float frameX;
float frameY;
  Animation animation;
  /**
   * Seconds since the last reset to zero; the key frame for this time is chosen under the play
   * mode given to the constructor.
   */
  float elapsed;
  float frameWidth;
  float frameHeight;

    public FrameAnimation(TextureRegion[] regions, float frameDuration, Animation.PlayMode playMode, float frameX, float frameY, float frameWidth, float frameHeight)
    {
        animation = new Animation<TextureRegion>(frameDuration, regions);
        animation.setPlayMode(playMode);
        this.frameX = frameX;
        this.frameY = frameY;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    // Advances by the global frame time instead of the given delta.
    @Override
    public void act(float delta)
    {
        elapsed += Gdx.graphics.getDeltaTime();
        // At the end the animation starts again from its first frame.
        if (animation.isAnimationFinished(elapsed))
        {
            elapsed = 0;
        }
    }

    @Override
    public void draw(Batch batch, float delta)
    {
        if (animation.getKeyFrame(elapsed) != null)
        {
            batch.draw((TextureRegion) animation.getKeyFrame(elapsed), frameX, frameY, frameWidth, frameHeight);
        }
    }

}
