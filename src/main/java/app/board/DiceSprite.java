package app.board;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Vector2;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;

public class DiceSprite extends Image {
    ArrayList<Vector2> path;
    public int index;
    public int number;
    public Image circleImage;
    public SlotGroup slotGroup = null;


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
        this.slotGroup = dice;
        this.index = index;
        this.number = number;
        // path maps slotGroup.position 1 to 4 onto redPath, greenPath, yellowPath and bluePath,
        // and any other position leaves it null. slotGroup must be non-null in this constructor.
        if (dice.position == 1) {
            path = GameScreen.redPath;
        } else if (dice.position == 3) {
            path = GameScreen.yellowPath;
        } else if (dice.position == 2) {
            path = GameScreen.greenPath;
        } else if (dice.position == 4) {
            path = GameScreen.bluePath;
        }
        // Each instance built here gets its own circle sprite in GameScreen.root, which
        // animateIn and hide both use. The first constructor leaves circleImage null.
        circleImage = SpriteFactory.addSprite("object/circle.png", 0, -100, 32, 32, 1, 1, false, disabled, GameScreen.root);;
    }
}
