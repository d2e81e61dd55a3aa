package app.board;

/**
 * Plays a roll for fourthPlayer, pairing against thirdPlayer with a gap of 26.
 */
public class SlotThreeAction {
	public static void perform() {
		// A 6 or 1 starts a player not yet started and moves tokenOne. Because 1 is caught here,
		// the next branch sees only other rolls below 6.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.fourthPlayer.started) {
				GameScreen.fourthPlayer.recordValue(MoveAnimator.remainingSteps);
				GameScreen.fourthPlayer.started = true;
				TouchHandler.advance(GameScreen.fourthPlayer.tokenOne);
				GameScreen.hideHands();
				return;
			}
		}
		// The roll is recorded, then the turn is handed on through a Runnable given to
		// hiddenYellow.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.fourthPlayer.started) {
			GameScreen.fourthPlayer.recordValue(MoveAnimator.remainingSteps);
			GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
				@Override
				public void run() {
					TurnSwitcher.next();
				}
			})));
			return;
		}
		if (GameScreen.fourthPlayer.started) {
			// Once started, every roll is recorded, even above 6, where no branch follows.
			GameScreen.fourthPlayer.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// A pairing move comes first. Only s[0], fourthPlayer's own token, is moved, and
				// s[1] is unused.
				Token[] s = MatchFinder.findMatch(GameScreen.fourthPlayer, MoveAnimator.remainingSteps, 26, GameScreen.thirdPlayer);
				if (s != null) {
					Token d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}
				// First token still at home (position -1), if any
				Token b = GameScreen.fourthPlayer.tokenOne;
				if (b.position != -1) {
					b = GameScreen.fourthPlayer.tokenTwo;
					if (b.position != -1) {
						b = GameScreen.fourthPlayer.tokenThree;
						if (b.position != -1) {
							b = GameScreen.fourthPlayer.tokenFour;
							if (b.position != -1) {
								b = null;
							}
						}
					}
				}

				if (b != null) {
					TouchHandler.advance(b);
					return;
				}
				if (b != null) {
					return;
				}

				Token check = null;

				check = GameScreen.fourthPlayer.chooseToken(GameScreen.fourthPlayer, MoveAnimator.remainingSteps);
				// With one active token or none, the chooseToken result is dropped. The single
				// active token moves only while position plus roll is at most 57, so 51+6 moves
				// and 52+6 passes.
				if (Player.activeTokenCount(GameScreen.fourthPlayer) > 1) {
					if (check != null) {
						TouchHandler.advance(check);
						return;
					}
					GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
						@Override
						public void run() {
							TurnSwitcher.next();
						}
					})));
					return;
				} else {
					check = Player.activeToken(GameScreen.fourthPlayer);
					if (check == null) {
						GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
							@Override
							public void run() {
								TurnSwitcher.next();
							}
						})));
						return;
					}
					if (check.position + MoveAnimator.remainingSteps <= 57) {
						check.j0(x0.i_2.disabled);
						check.marker.j();
						MoveAnimator.animateStep(check);
						ScreenLayout.applySlotStates();
					} else {
						GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
							@Override
							public void run() {
								TurnSwitcher.next();
							}
						})));
						return;
					}
				}
			} else if (MoveAnimator.remainingSteps < 6) {
				GameScreen.hideHands();
				Token[] s = MatchFinder.findMatch(GameScreen.fourthPlayer, MoveAnimator.remainingSteps, 26, GameScreen.thirdPlayer);
				if (s != null) {
					Token d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}

				Token check = null;

				check = GameScreen.fourthPlayer.chooseToken(GameScreen.fourthPlayer, MoveAnimator.remainingSteps);
				if (Player.activeTokenCount(GameScreen.fourthPlayer) > 1) {
					if (check != null) {
						TouchHandler.advance(check);
						return;
					}
					GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
						@Override
						public void run() {
							TurnSwitcher.next();
						}
					})));
					return;
				} else {
					check = Player.activeToken(GameScreen.fourthPlayer);
					if (check == null) {
						GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
							@Override
							public void run() {
								TurnSwitcher.next();
							}
						})));
						return;
					}
					if (check.position + MoveAnimator.remainingSteps <= 57) {
						check.j0(x0.i_2.disabled);
						check.marker.j();
						MoveAnimator.animateStep(check);
						ScreenLayout.applySlotStates();
					} else {
						GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
							@Override
							public void run() {
								TurnSwitcher.next();
							}
						})));
						return;
					}
				}
			}
		}
	}
}
