package app.board;

public class FrameAnimation extends x0.b_2
{

float frameX;
float frameY;
  s0.a_2 animation;
  float elapsed;
  float frameWidth;
  float frameHeight;

    public FrameAnimation(s0.g_2[] regions, float frameDuration, s0.a_2.PlayMode playMode, float frameX, float frameY, float frameWidth, float frameHeight)
    {
        animation = new s0.a_2<s0.g_2>(frameDuration, regions);
        animation.e(playMode);
        this.frameX = frameX;
        this.frameY = frameY;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    // Advances by the global frame time instead of the given delta.
    @Override
    public void i(float delta)
    {
        elapsed += l0.i_2.b.a();
        // At the end the animation starts again from its first frame.
        if (animation.c(elapsed))
        {
            elapsed = 0;
        }
    }

    @Override
    public void q(s0.b_2 batch, float delta)
    {
        // Nothing is drawn while no frame comes back for the current elapsed time.
        if (animation.a(elapsed) != null)
        {
            batch.B((s0.g_2) animation.a(elapsed), frameX, frameY, frameWidth, frameHeight);
        }
    }

}
