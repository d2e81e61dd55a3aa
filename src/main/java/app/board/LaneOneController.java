/*
 * Acts on a new roll, MoveAnimator.remainingSteps, for the GameScreen.pawnRed set. While the set
 * is hidden, a 6 or 1 reveals and places it, and any other roll below 6 is recorded and handed to
 * DiceStateController.updateDiceState after 0.6 s. Once the set is visible, a pawn is moved
 * automatically only when no pawn can start and at most one can move; otherwise the method returns
 * without moving one.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LaneOneController {
    public static void deploy() {
        // A 6 or 1 on a hidden set only reveals and places it, and this call moves no pawn.
        if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
            if (!GameScreen.pawnRed.visible) {
                GameScreen.pawnRed.recordValue(MoveAnimator.remainingSteps);
                GameScreen.pawnRed.visible = true;
                GameScreen.pawnRed.place(MoveAnimator.remainingSteps);
                GameScreen.hideHands();
                return;
            }
        }
        // Catches rolls below 6 other than 1 while the set is hidden. A hidden set with a roll
        // above 6 instead reaches the return below, and nothing is scheduled.
        if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnRed.visible) {
            GameScreen.hideHands();
            GameScreen.pawnRed.recordValue(MoveAnimator.remainingSteps);
            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    DiceStateController.updateDiceState();
                }
            })));
            return;
        }

        if (!GameScreen.pawnRed.visible) return;
        GameScreen.pawnRed.recordValue(MoveAnimator.remainingSteps);
        GameScreen.pawnRed.place(MoveAnimator.remainingSteps);
        GameScreen.hideHands();

        // Each flag is true when that pawn's number is -1 and the roll is 6 or 1. Any true flag
        // returns below without an automatic move.
        boolean topLeftCanStart = GameScreen.pawnRed.topLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomLeftCanStart = GameScreen.pawnRed.bottomLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean topRightCanStart = GameScreen.pawnRed.topRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomRightCanStart = GameScreen.pawnRed.bottomRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);

        if (topLeftCanStart || bottomLeftCanStart || topRightCanStart || bottomRightCanStart) return;

        if (SlotGroup.countMovable(GameScreen.pawnRed) > 1) return;

        DiceSprite pawnSprite = SlotGroup.firstMovable(GameScreen.pawnRed);
        // The move is automatic only if number + roll is at most 57. For example, number 51 with a
        // roll of 6 reaches 57 and moves, while number 52 with 6 gives 58 and the turn passes
        // after 0.6 s. A null firstMovable also passes the turn.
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
