package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Plays a roll for pawnBlue, pairing against pawnGreen with a gap of 26.
 */
public class SlotThreeAction {
	public static void perform() {
		// A 6 or 1 starts a player not yet started and moves topLeft. Because 1 is caught here,
		// the next branch sees only other rolls below 6.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.pawnBlue.visible) {
				GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
				GameScreen.pawnBlue.visible = true;
				TouchHandler.advance(GameScreen.pawnBlue.topLeft);
				GameScreen.hideHands();
				return;
			}
		}
		// The roll is recorded, then the turn is handed on through a Runnable given to
		// delayActor.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnBlue.visible) {
			GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
			GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					DiceStateController.updateDiceState();
				}
			})));
			return;
		}
		if (GameScreen.pawnBlue.visible) {
			// Once started, every roll is recorded, even above 6, where no branch follows.
			GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// A pairing move comes first. Only match[0], pawnBlue's own token, is moved, and
				// match[1] is unused.
				DiceSprite[] match = MatchFinder.findMatch(GameScreen.pawnBlue, MoveAnimator.remainingSteps, 26, GameScreen.pawnGreen);
				if (match != null) {
					TouchHandler.advance(match[0]);
					return;
				}
				if (match != null) {
					return;
				}
				// First token still at home (position -1), if any
				DiceSprite atHome = GameScreen.pawnBlue.topLeft;
				if (atHome.number != -1) {
					atHome = GameScreen.pawnBlue.bottomLeft;
					if (atHome.number != -1) {
						atHome = GameScreen.pawnBlue.topRight;
						if (atHome.number != -1) {
							atHome = GameScreen.pawnBlue.bottomRight;
							if (atHome.number != -1) {
								atHome = null;
							}
						}
					}
				}

				if (atHome != null) {
					TouchHandler.advance(atHome);
					return;
				}
				if (atHome != null) {
					return;
				}

				DiceSprite choice = GameScreen.pawnBlue.findBestSlot(GameScreen.pawnBlue, MoveAnimator.remainingSteps);
				// With one active token or none, the findBestSlot result is dropped. The single
				// active token moves only while position plus roll is at most 57, so 51+6 moves
				// and 52+6 passes.
				if (SlotGroup.countMovable(GameScreen.pawnBlue) > 1) {
					if (choice != null) {
						TouchHandler.advance(choice);
						return;
					}
					GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
						@Override
						public void run() {
							DiceStateController.updateDiceState();
						}
					})));
					return;
				} else {
					choice = SlotGroup.firstMovable(GameScreen.pawnBlue);
					if (choice == null) {
						GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
					if (choice.number + MoveAnimator.remainingSteps <= 57) {
						choice.setTouchable(Touchable.disabled);
						choice.slotGroup.refreshAll();
						MoveAnimator.animateStep(choice);
						ScreenLayout.disableAllPawns();
					} else {
						GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
				}
			} else if (MoveAnimator.remainingSteps < 6) {
				GameScreen.hideHands();
				DiceSprite[] match = MatchFinder.findMatch(GameScreen.pawnBlue, MoveAnimator.remainingSteps, 26, GameScreen.pawnGreen);
				if (match != null) {
					TouchHandler.advance(match[0]);
					return;
				}
				if (match != null) {
					return;
				}

				DiceSprite choice = GameScreen.pawnBlue.findBestSlot(GameScreen.pawnBlue, MoveAnimator.remainingSteps);
				if (SlotGroup.countMovable(GameScreen.pawnBlue) > 1) {
					if (choice != null) {
						TouchHandler.advance(choice);
						return;
					}
					GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
						@Override
						public void run() {
							DiceStateController.updateDiceState();
						}
					})));
					return;
				} else {
					choice = SlotGroup.firstMovable(GameScreen.pawnBlue);
					if (choice == null) {
						GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
					if (choice.number + MoveAnimator.remainingSteps <= 57) {
						choice.setTouchable(Touchable.disabled);
						choice.slotGroup.refreshAll();
						MoveAnimator.animateStep(choice);
						ScreenLayout.disableAllPawns();
					} else {
						GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
				}
			}
		}
	}
}
