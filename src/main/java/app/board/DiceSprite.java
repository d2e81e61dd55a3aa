package app.board;

import java.util.ArrayList;
import r0.l_2;
import x0.e_2;
import y0.a_2;
import z0.b_2;
import u0.i_2;

import static x0.i_2.disabled;

public class DiceSprite extends b_2 {
    ArrayList<i_2> frames;
    public int index;
    public int number;
    public b_2 circleImage;
    public SlotGroup dice = null;


    public DiceSprite (l_2 tex, int idx) {
        super(tex);

        index = idx;
    }

    public void i (float delta) {
        super.i(delta);
    }

    public void animateIn () {
        //zapętlona animacja kółka
        if (circleImage != null) {
            circleImage.c0(I() + 3, K());
            circleImage.j(a_2.g(a_2.p(a_2.h(I() + 3, K() + 75, 0.2f), a_2.h(I() + 3, K() + 30, 0.4f))));

            circleImage.k0(true);
        }
    }

    // When a move ends the pawn is at rest: its selection circle goes.
    public void refreshFrame () {
        hide();
    }

    public void hide () {
        circleImage.m();
        circleImage.e0(0);
        circleImage.k0(false);
    }

    public DiceSprite (l_2 texture, int index, int number, SlotGroup dice, e_2 group) {
        super(texture);
        this.dice = dice;
        this.index = index;
        this.number = number;
        // frames maps dice.position 1 to 4 onto path1 to path4, and any other position leaves it
        // null. dice must be non-null in this constructor.
        if (dice.position == 1) {
            frames = GameScreen.redPath;
        } else if (dice.position == 3) {
            frames = GameScreen.yellowPath;
        } else if (dice.position == 2) {
            frames = GameScreen.greenPath;
        } else if (dice.position == 4) {
            frames = GameScreen.bluePath;
        }
        // Each instance built here gets its own circle sprite in GameScreen.topGroup, which
        // animateIn and hide both use. The first constructor leaves circleImage null.
        circleImage = SpriteFactory.addSprite("object/circle.png", 0, -100, 32, 32, 1, 1, false, disabled, GameScreen.root);;
    }
}
