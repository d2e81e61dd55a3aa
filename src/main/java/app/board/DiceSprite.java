package app.board;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Vector2;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;

public class DiceSprite extends Image {
    ArrayList<Vector2> frames;
    public int index;
    public int number;
    public Image circleImage;
    public SlotGroup dice = null;


    public DiceSprite (Texture tex, int idx) {
        super(tex);

        index = idx;
    }

    public void act (float delta) {
        super.act(delta);
    }

    public void animateIn () {
        //zapętlona animacja kółka
        if (circleImage != null) {
            circleImage.setPosition(getX() + 3, getY());
            circleImage.addAction(Actions.forever(Actions.sequence(Actions.moveTo(getX() + 3, getY() + 75, 0.2f), Actions.moveTo(getX() + 3, getY() + 30, 0.4f))));

            circleImage.setVisible(true);
        }
    }

    // When a move ends the pawn is at rest: its selection circle goes.
    public void refreshFrame () {
        hide();
    }

    public void hide () {
        circleImage.clearActions();
        circleImage.setZIndex(0);
        circleImage.setVisible(false);
    }

    public DiceSprite (Texture texture, int index, int number, SlotGroup dice, Group group) {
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
