package app.board;

/**
 * Plays a roll for secondPlayer, pairing against firstPlayer with a gap of 26.
 */
public class SlotTwoAction {
	public static void perform() {
		// A 6 or 1 starts a player not yet started and moves tokenOne. A roll of 1 never reaches
		// the next branch.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.secondPlayer.started) {
				GameScreen.secondPlayer.recordValue(MoveAnimator.remainingSteps);
				GameScreen.secondPlayer.started = true;
				TouchHandler.advance(GameScreen.secondPlayer.tokenOne);
				GameScreen.hideHands();
				return;
			}
		}
		// A player not yet started records the roll and hands the turn on through a Runnable given
		// to hiddenYellow.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.secondPlayer.started) {
			GameScreen.secondPlayer.recordValue(MoveAnimator.remainingSteps);
			GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
				@Override
				public void run() {
					TurnSwitcher.next();
				}
			})));
			return;
		}
		if (GameScreen.secondPlayer.started) {
			// Recorded for every roll once started, including rolls above 6 that move nothing.
			GameScreen.secondPlayer.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// With a roll of 3, an own token at 30 pairs with an opposing token at 7 (30+3 ==
				// 7+26). The other direction would need 59, which is outside 1 to 51. Only s[0] is
				// moved.
				Token[] s = MatchFinder.findMatch(GameScreen.secondPlayer, MoveAnimator.remainingSteps, 26, GameScreen.firstPlayer);
				if (s != null) {
					Token d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}

				// First token still at home (position -1), if any
				Token b = GameScreen.secondPlayer.tokenOne;
				if (b.position != -1) {
					b = GameScreen.secondPlayer.tokenTwo;
					if (b.position != -1) {
						b = GameScreen.secondPlayer.tokenThree;
						if (b.position != -1) {
							b = GameScreen.secondPlayer.tokenFour;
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

				check = GameScreen.secondPlayer.chooseToken(GameScreen.secondPlayer, MoveAnimator.remainingSteps);
				// With one active token or none, the chooseToken result is dropped and the single
				// active token is checked here.
				if (Player.activeTokenCount(GameScreen.secondPlayer) > 1) {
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
					check = Player.activeToken(GameScreen.secondPlayer);
					if (check == null) {
						GameScreen.hiddenYellow.j(y0.a_2.p(y0.a_2.c(0.6f), y0.a_2.k(new Runnable() {
							@Override
							public void run() {
								TurnSwitcher.next();
							}
						})));
						return;
					}
					// Example: position 50 with roll 6 gives 56 and moves. 54 with roll 6 gives 60
					// and passes the turn.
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
				Token[] s = MatchFinder.findMatch(GameScreen.secondPlayer, MoveAnimator.remainingSteps, 26, GameScreen.firstPlayer);
				if (s != null) {
					Token d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}
				Token check = null;

				check = GameScreen.secondPlayer.chooseToken(GameScreen.secondPlayer, MoveAnimator.remainingSteps);
				if (Player.activeTokenCount(GameScreen.secondPlayer) > 1) {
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
					check = Player.activeToken(GameScreen.secondPlayer);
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
