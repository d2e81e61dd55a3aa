/*
 * Acts on a new roll, MoveAnimator.remainingSteps, for the GameScreen.pawnYellow set. While the
 * set is hidden, a 6 or 1 reveals and places it, and any other roll below 6 is recorded and passed
 * to DiceStateController.updateDiceState after a 0.6 s delay. Once the set is visible, it moves
 * the single movable pawn on its own only when no pawn can start; otherwise it returns without
 * moving one.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LaneThreeController {
    public static void deploy() {
        // Revealing a hidden set on a 6 or 1 is the whole of this call, and no pawn moves.
        if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
            if (!GameScreen.pawnYellow.visible) {
                GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
                GameScreen.pawnYellow.visible = true;
                GameScreen.pawnYellow.place(MoveAnimator.remainingSteps);
                GameScreen.hideHands();
                return;
            }
        }
        // Catches rolls below 6 other than 1 on a hidden set. A roll above 6 on a hidden set
        // reaches the return below, and no hand-off is scheduled.
        if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnYellow.visible) {
            GameScreen.hideHands();
            GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    DiceStateController.updateDiceState();
                }
            })));
            return;
        }
        if (!GameScreen.pawnYellow.visible) return;
        GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
        GameScreen.pawnYellow.place(MoveAnimator.remainingSteps);
        GameScreen.hideHands();

        // Each flag is true when that pawn's number is -1 and the roll is 6 or 1. If any flag is
        // true, the method returns below with no automatic move.
        boolean topLeftCanStart = GameScreen.pawnYellow.topLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomLeftCanStart = GameScreen.pawnYellow.bottomLeft.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean topRightCanStart = GameScreen.pawnYellow.topRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);
        boolean bottomRightCanStart = GameScreen.pawnYellow.bottomRight.number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1);

        if (topLeftCanStart || bottomLeftCanStart || topRightCanStart || bottomRightCanStart) return;
        if (SlotGroup.countMovable(GameScreen.pawnYellow) > 1) return;

        DiceSprite pawnSprite = SlotGroup.firstMovable(GameScreen.pawnYellow);
        // The automatic move needs number + roll at most 57. For example, number 54 with a roll of
        // 3 gives 57 and moves, while a roll of 4 gives 58 and the turn passes after 0.6 s. A null
        // firstMovable also passes.
        if (pawnSprite != null && pawnSprite.number + MoveAnimator.remainingSteps <= 57) {
            pawnSprite.setTouchable(Touchable.disabled );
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
