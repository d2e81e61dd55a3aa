package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Plays a roll for pawnYellow, pairing against pawnRed with a gap of 26.
 */
public class SlotTwoAction {
	public static void perform() {
		// A 6 or 1 starts a player not yet started and moves topLeft. A roll of 1 never reaches
		// the next branch.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.pawnYellow.visible) {
				GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
				GameScreen.pawnYellow.visible = true;
				TouchHandler.advance(GameScreen.pawnYellow.topLeft);
				GameScreen.hideHands();
				return;
			}
		}
		// A player not yet started records the roll and hands the turn on through a Runnable given
		// to delayActor.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnYellow.visible) {
			GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
			GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					DiceStateController.updateDiceState();
				}
			})));
			return;
		}
		if (GameScreen.pawnYellow.visible) {
			// Recorded for every roll once started, including rolls above 6 that move nothing.
			GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// With a roll of 3, an own token at 30 pairs with an opposing token at 7 (30+3 ==
				// 7+26). The other direction would need 59, which is outside 1 to 51. Only match[0] is
				// moved.
				DiceSprite[] match = MatchFinder.findMatch(GameScreen.pawnYellow, MoveAnimator.remainingSteps, 26, GameScreen.pawnRed);
				if (match != null) {
					TouchHandler.advance(match[0]);
					return;
				}
				if (match != null) {
					return;
				}

				// First token still at home (position -1), if any
				DiceSprite atHome = GameScreen.pawnYellow.topLeft;
				if (atHome.number != -1) {
					atHome = GameScreen.pawnYellow.bottomLeft;
					if (atHome.number != -1) {
						atHome = GameScreen.pawnYellow.topRight;
						if (atHome.number != -1) {
							atHome = GameScreen.pawnYellow.bottomRight;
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
				
				DiceSprite choice = GameScreen.pawnYellow.findBestSlot(GameScreen.pawnYellow, MoveAnimator.remainingSteps);
				// With one active token or none, the findBestSlot result is dropped and the single
				// active token is checked here.
				if (SlotGroup.countMovable(GameScreen.pawnYellow) > 1) {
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
					choice = SlotGroup.firstMovable(GameScreen.pawnYellow);
					if (choice == null) {
						GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
					// Example: position 50 with roll 6 gives 56 and moves. 54 with roll 6 gives 60
					// and passes the turn.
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
				DiceSprite[] match = MatchFinder.findMatch(GameScreen.pawnYellow, MoveAnimator.remainingSteps, 26, GameScreen.pawnRed);
				if (match != null) {
					TouchHandler.advance(match[0]);
					return;
				}
				if (match != null) {
					return;
				}
				DiceSprite choice = GameScreen.pawnYellow.findBestSlot(GameScreen.pawnYellow, MoveAnimator.remainingSteps);
				if (SlotGroup.countMovable(GameScreen.pawnYellow) > 1) {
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
					choice = SlotGroup.firstMovable(GameScreen.pawnYellow);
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
