/*
 * Acts on a new roll, MoveAnimator.remainingSteps, for the GameScreen.pawnBlue set. While the set
 * is not visible, a 6 or 1 makes it visible and places it, and any other roll below 6 hands the
 * turn on through DiceStateController.updateDiceState after 0.6 s. Once the set is visible, a pawn
 * is moved automatically only when no pawn can start and at most one can move; otherwise the
 * method returns without moving one.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LaneFourController {
    public static void deploy() {
        // With the set not yet visible, a 6 or 1 only reveals and places it, and no pawn moves on
        // this call.
        if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
            if (!GameScreen.pawnBlue.visible) {
                GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
                GameScreen.pawnBlue.visible = true;
                GameScreen.pawnBlue.place(MoveAnimator.remainingSteps);
                GameScreen.hideHands();
                return;
            }
        }
        // Catches rolls below 6 other than 1 while the set is hidden; the value is still recorded
        // before the delayed hand-off. A hidden set with a roll above 6 reaches the return below,
        // and nothing is scheduled.
        if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnBlue.visible) {
            GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
            GameScreen.hideHands();
            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    DiceStateController.updateDiceState();
                }
            })));
            return;
        }
        if (!GameScreen.pawnBlue.visible) return;
        GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
        GameScreen.pawnBlue.place(MoveAnimator.remainingSteps);
        GameScreen.hideHands();

        // Each flag is true when that pawn's number is -1 and the roll is 6 or 1. Any true flag
        // returns below without an automatic move.
        boolean topLeftCanStart = GameScreen.pawnBlue.topLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomLeftCanStart = GameScreen.pawnBlue.bottomLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean topRightCanStart = GameScreen.pawnBlue.topRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomRightCanStart = GameScreen.pawnBlue.bottomRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);

        if (topLeftCanStart || bottomLeftCanStart || topRightCanStart || bottomRightCanStart) return;

        if (SlotGroup.countMovable(GameScreen.pawnBlue) > 1) return;

        GameScreen.hideHands();
        DiceSprite pawnSprite = SlotGroup.firstMovable(GameScreen.pawnBlue);
        // A pawn moves automatically only if number + roll stays at or below 57. For example,
        // number 53 with a roll of 4 gives 57 and moves, while a roll of 5 gives 58 and takes the
        // delayed hand-off. A null firstMovable also takes the hand-off.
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
