package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Plays a roll for pawnGreen, pairing against pawnYellow with a gap of 13.
 */
public class SlotOneAction {

	public static void perform() {

		// A 6 or 1 starts a player not yet started and moves topLeft. A 1 is caught here, so the
		// next branch only sees other rolls below 6.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.pawnGreen.visible) {
				GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
				GameScreen.pawnGreen.visible = true;
				TouchHandler.advance(GameScreen.pawnGreen.topLeft);
				GameScreen.hideHands();
				return;
			}
		}

		// The roll is still recorded, then the turn is handed on through a Runnable given to
		// delayActor rather than a direct call.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnGreen.visible) {
			GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
			GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					DiceStateController.updateDiceState();
				}
			})));
			return;
		}
		// Once started, every roll is recorded, even one above 6 that then matches neither branch
		// and moves nothing.
		if (GameScreen.pawnGreen.visible) {
			GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// Preference order: a token lining up with an opponent, then the first token at
				// -1, then findBestSlot. Only match[0], pawnGreen's own token, is moved.
				DiceSprite[] match = MatchFinder.findMatch(GameScreen.pawnGreen, MoveAnimator.remainingSteps, 13, GameScreen.pawnYellow);
				if (match != null) {
					TouchHandler.advance(match[0]);
					return;
				}

				if (match != null) {
					return;
				}

				// First token still at home (position -1), if any
				DiceSprite atHome = GameScreen.pawnGreen.topLeft;
				if (atHome.number != -1) {
					atHome = GameScreen.pawnGreen.bottomLeft;
					if (atHome.number != -1) {
						atHome = GameScreen.pawnGreen.topRight;
						if (atHome.number != -1) {
							atHome = GameScreen.pawnGreen.bottomRight;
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

				DiceSprite choice = GameScreen.pawnGreen.findBestSlot(GameScreen.pawnGreen, MoveAnimator.remainingSteps);
				// With one active token or none, the findBestSlot result is dropped. The single
				// active token moves only if position plus roll stays at or below 57: 52+5 moves,
				// 53+5 passes the turn.
				if (SlotGroup.countMovable(GameScreen.pawnGreen) > 1) {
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
					choice = SlotGroup.firstMovable(GameScreen.pawnGreen);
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
				DiceSprite[] match = MatchFinder.findMatch(GameScreen.pawnGreen, MoveAnimator.remainingSteps, 13, GameScreen.pawnYellow);
				if (match != null) {
					TouchHandler.advance(match[0]);
					return;
				}
				if (match != null) {
					return;
				}

				DiceSprite choice = GameScreen.pawnGreen.findBestSlot(GameScreen.pawnGreen, MoveAnimator.remainingSteps);
				if (SlotGroup.countMovable(GameScreen.pawnGreen) > 1) {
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
					choice = SlotGroup.firstMovable(GameScreen.pawnGreen);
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
