/*
 * Acts on a new roll, MoveAnimator.remainingSteps, for the GameScreen.pawnGreen set. While the set
 * is hidden, a 6 or 1 reveals and places it, and any other roll below 6 is recorded and handed to
 * DiceStateController.updateDiceState after 0.6 s. Once the set is visible, a pawn is moved
 * automatically only when no pawn can start and at most one can move; otherwise the method returns
 * and leaves the pawns as they are.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LaneTwoController {
    public static void deploy() {
        // On a hidden set, a 6 or 1 only makes it visible and places it, and this call moves no
        // pawn.
        if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
            if (!GameScreen.pawnGreen.visible) {
                GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
                GameScreen.pawnGreen.visible = true;
                GameScreen.pawnGreen.place(MoveAnimator.remainingSteps);
                GameScreen.hideHands();
                return;
            }
        }
        // Catches rolls below 6 other than 1 on a hidden set. A roll above 6 on a hidden set ends
        // at the return below, with nothing scheduled.
        if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnGreen.visible) {
            GameScreen.hideHands();
            GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    DiceStateController.updateDiceState();
                }
            })));
            return;
        }
        if (!GameScreen.pawnGreen.visible) return;
        GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
        GameScreen.pawnGreen.place(MoveAnimator.remainingSteps);
        GameScreen.hideHands();

        // Each flag is true when that pawn's number is -1 and the roll is 6 or 1. A single true
        // flag is enough to return below without moving anything.
        boolean topLeftCanStart = GameScreen.pawnGreen.topLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomLeftCanStart = GameScreen.pawnGreen.bottomLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean topRightCanStart = GameScreen.pawnGreen.topRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomRightCanStart = GameScreen.pawnGreen.bottomRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);

        if (topLeftCanStart || bottomLeftCanStart || topRightCanStart || bottomRightCanStart) return;

        if (SlotGroup.countMovable(GameScreen.pawnGreen) > 1) return;

        DiceSprite pawnSprite = SlotGroup.firstMovable(GameScreen.pawnGreen);
        // Moves on its own only while number + roll is at most 57. For example, number 55 with a
        // roll of 2 reaches 57 and moves, while a roll of 3 gives 58 and the turn passes after 0.6
        // s, as it does when firstMovable returns null.
        if (pawnSprite != null && pawnSprite.number + MoveAnimator.remainingSteps <= 57) {
            pawnSprite.setTouchable(Touchable.disabled);
            pawnSprite.slotGroup.refreshAll();
            MoveAnimator.animateStep(pawnSprite);
            ScreenLayout.disableAllPawns();
        } else {
            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    DiceStateController.updateDiceState();
                }
            })));
        }
    }
}
