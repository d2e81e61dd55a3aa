/*
 * Holds one player's four pieces and decides where they sit and when they can be touched. Each
 * piece's number drives this: layoutSlots parks pieces at -1 on their home slots, place frees
 * those pieces on a roll of 6 or 1, and the fitting checks only allow moves that end at 57 or
 * below. The counting and choosing methods test pieces against MoveAnimator.remainingSteps or a
 * given step count. getSlotPosition maps GameScreen.pickedPiece to the same home coordinates, and
 * recordValue feeds the two-roll history read by hasDoubleSix.
 */
package app.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

// The four pieces of one player, with their home slots.
public class SlotGroup {
    /**
     * Single vector reused by getSlotPosition: each call overwrites and returns it, so a caller
     * that keeps the result sees it change on the next call.
     */
    Vector2 positions = new Vector2();
    DiceSprite topLeft;
    DiceSprite bottomLeft;
    DiceSprite topRight;
    DiceSprite bottomRight;

    /**
     * Board corner 1 to 4 that picks the home coordinates in layoutSlots and getSlotPosition; any
     * other value leaves pieces where they are and makes getSlotPosition return null.
     */
    public final int position;
    int counter;
    boolean isComputer;
    /**
     * The last two rolls, oldest first, as kept by recordValue and read by hasDoubleSix.
     */
    int[] recent = {0, 0};
    boolean visible;
    /**
     * placedInLine and placedAny keep the latest results of placeFittingSlotsAll and
     * placeFittingSlots.
     */
    boolean placedInLine;
    boolean placedAny;

    public SlotGroup(String imageName, Group parent, int position) {
        this.position = position;
        // All four pieces share the image object/<imageName>.png, the size 52 * 0.72 = 37.44 by 56
        // * 0.8 = 44.8 and the start point (0, -128), and start with touch disabled. They differ
        // only in the index 1 to 4, given in the order topLeft, bottomLeft, topRight, bottomRight.
        topLeft = SpriteFactory.addAnimatedSprite(this, "object/" + imageName + ".png", 0f, -128f, 52f * 0.72f, 56f * 0.8f, 1f, 1f, 1, -1, true, Touchable.disabled, parent);
        bottomLeft = SpriteFactory.addAnimatedSprite(this, "object/" + imageName + ".png", 0f, -128f, 52f * 0.72f, 56f * 0.8f, 1f, 1f, 2, -1, true, Touchable.disabled, parent);
        topRight = SpriteFactory.addAnimatedSprite(this, "object/" + imageName + ".png", 0f, -128f, 52f * 0.72f, 56f * 0.8f, 1f, 1f, 3, -1, true, Touchable.disabled, parent);
        bottomRight = SpriteFactory.addAnimatedSprite(this, "object/" + imageName + ".png", 0f, -128f, 52f * 0.72f, 56f * 0.8f, 1f, 1f, 4, -1, true, Touchable.disabled, parent);
        // Each piece gets its own TouchHandler bound to that piece.
        topLeft.addListener(new TouchHandler(topLeft));
        bottomLeft.addListener(new TouchHandler(bottomLeft));
        topRight.addListener(new TouchHandler(topRight));
        bottomRight.addListener(new TouchHandler(bottomRight));
        // Runs last, once all four pieces exist, because layoutSlots reads the number of each one.
        layoutSlots();
    }

    // Number of the group's pieces on the track that can still move the current steps.
    public static int countMovable(SlotGroup group) {
        // Uses MoveAnimator.remainingSteps instead of a parameter. For example, with 5 steps left
        // and numbers 52, 53, -1 and 10, it counts 52 (reaching exactly 57) and 10, skips 53 (58)
        // and the piece at -1, and returns 2.
        int count;
        if (group.topLeft.number > 0 && group.topLeft.number + MoveAnimator.remainingSteps <= 57) {
            count = 1;
        } else {
            count = 0;
        }
        if (group.bottomLeft.number > 0 && group.bottomLeft.number + MoveAnimator.remainingSteps <= 57) {
            count++;
        }
        if (group.topRight.number > 0 && group.topRight.number + MoveAnimator.remainingSteps <= 57) {
            count++;
        }
        if (group.bottomRight.number > 0 && group.bottomRight.number + MoveAnimator.remainingSteps <= 57) {
            count++;
        }
        return count;
    }

    // First of the group's pieces on the track that can still move the current steps, or null.
    public static DiceSprite firstMovable(SlotGroup group) {
        // Tests in the fixed order topLeft, bottomLeft, topRight, bottomRight, so with the numbers
        // above it returns topLeft even though the piece at 10 could also move.
        if (group.topLeft.number > 0 && group.topLeft.number + MoveAnimator.remainingSteps <= 57) {
            return group.topLeft;
        }
        if (group.bottomLeft.number > 0 && group.bottomLeft.number + MoveAnimator.remainingSteps <= 57) {
            return group.bottomLeft;
        }
        if (group.topRight.number > 0 && group.topRight.number + MoveAnimator.remainingSteps <= 57) {
            return group.topRight;
        }
        if (group.bottomRight.number > 0 && group.bottomRight.number + MoveAnimator.remainingSteps <= 57) {
            return group.bottomRight;
        }
        return null;
    }

    // For a roll of 6 or 1 also enable the pieces still at home, then enable every piece
    // that can move the given steps.  Returns true if any piece was enabled by that last step.
    public boolean place(int steps) {
        // Any roll other than 6 or 1 goes straight to placeFittingSlots and leaves pieces at -1
        // untouched.
        if (steps != 6 && steps != 1) {
            return placeFittingSlots(steps);
        }
        // Only pieces at -1 are freed here; a piece already on the track is handled by the call at
        // the end.
        if (topLeft.number == -1) {
            topLeft.animateIn();
            topLeft.setTouchable(Touchable.enabled);
        }
        if (bottomLeft.number == -1) {
            bottomLeft.animateIn();
            bottomLeft.setTouchable(Touchable.enabled);
        }
        if (topRight.number == -1) {
            topRight.animateIn();
            topRight.setTouchable(Touchable.enabled);
        }
        if (bottomRight.number == -1) {
            bottomRight.animateIn();
            bottomRight.setTouchable(Touchable.enabled);
        }
        // placeFittingSlotsAll tests number >= 0, so the freed pieces at -1 never make it return
        // true. A roll that only frees home pieces therefore returns false while those pieces are
        // touchable.
        return placeFittingSlotsAll(steps);
    }

    // True if both recent rolls were 6.
    public boolean hasDoubleSix(int i) {
        // With the starting {0, 0}, or after rolls of 6 then 3, this is false; only two
        // recordValue(6) calls in a row make it true.
        return recent[0] == recent[1] && recent[0] == 6;
    }

    // Put the pieces that are still at home on their home slots for this group's position.
    public void layoutSlots() {
        // Only pieces whose number is -1 move, so pieces on the track keep their place. Corners 1
        // and 4 use y values from 390.4 to 486.4, and corners 2 and 3 use 812.8 to 908.8. In
        // corners 2 and 3, topRight takes the lower row and bottomRight the upper row, the reverse
        // of corners 1 and 4.
        if (position == 1) {
            if (topLeft.number == -1) {
                topLeft.setPosition(86.4f, 485.12f - GameScreen.TOFFSETY);
            }
            if (bottomLeft.number == -1) {
                bottomLeft.setPosition(86.4f, 390.40002f - GameScreen.TOFFSETY);
            }
            if (topRight.number == -1) {
                topRight.setPosition(180f, 486.4f - GameScreen.TOFFSETY);
            }
            if (bottomRight.number == -1) {
                bottomRight.setPosition(180f, 390.40002f - GameScreen.TOFFSETY);
            }
        } else if (position == 2) {
            if (topLeft.number == -1) {
                topLeft.setPosition(86.4f, 908.8f - GameScreen.TOFFSETY);
            }
            if (bottomLeft.number == -1) {
                bottomLeft.setPosition(86.4f, 812.8f - GameScreen.TOFFSETY);
            }
            if (topRight.number == -1) {
                topRight.setPosition(180f, 812.8f - GameScreen.TOFFSETY);
            }
            if (bottomRight.number == -1) {
                bottomRight.setPosition(180f, 908.8f - GameScreen.TOFFSETY);
            }
        } else if (position == 3) {
            if (topLeft.number == -1) {
                topLeft.setPosition(509.76f, 908.8f - GameScreen.TOFFSETY);
            }
            if (bottomLeft.number == -1) {
                bottomLeft.setPosition(509.76f, 812.8f - GameScreen.TOFFSETY);
            }
            if (topRight.number == -1) {
                topRight.setPosition(604.08f, 812.8f - GameScreen.TOFFSETY);
            }
            if (bottomRight.number == -1) {
                bottomRight.setPosition(604.08f, 908.8f - GameScreen.TOFFSETY);
            }
        } else if (position == 4) {
            if (topLeft.number == -1) {
                topLeft.setPosition(509.76f, 485.12f - GameScreen.TOFFSETY);
            }
            if (bottomLeft.number == -1) {
                bottomLeft.setPosition(509.76f, 390.40002f - GameScreen.TOFFSETY);
            }
            if (topRight.number == -1) {
                topRight.setPosition(604.08f, 486.4f - GameScreen.TOFFSETY);
            }
            if (bottomRight.number == -1) {
                bottomRight.setPosition(604.08f, 390.40002f - GameScreen.TOFFSETY);
            }
        }
    }

    // Home slot position of the picked piece for this group's position, or null.
    public Vector2 getSlotPosition() {
        // Gives the same coordinates layoutSlots uses, with pickedPiece.index 1 to 4 matching
        // topLeft, bottomLeft, topRight and bottomRight. It reads GameScreen.pickedPiece, which
        // must be set before the call.
        if (position == 1) {
            if (GameScreen.pickedPiece.index == 1) {
                return positions.set(86.4f, 485.12f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 2) {
                return positions.set(86.4f, 390.40002f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 3) {
                return positions.set(180f, 486.4f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 4) {
                return positions.set(180f, 390.40002f - GameScreen.TOFFSETY);
            }
        } else if (position == 2) {
            if (GameScreen.pickedPiece.index == 1) {
                return positions.set(86.4f, 908.8f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 2) {
                return positions.set(86.4f, 812.8f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 3) {
                return positions.set(180f, 812.8f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 4) {
                return positions.set(180f, 908.8f - GameScreen.TOFFSETY);
            }
        } else if (position == 3) {
            if (GameScreen.pickedPiece.index == 1) {
                return positions.set(509.76f, 908.8f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 2) {
                return positions.set(509.76f, 812.8f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 3) {
                return positions.set(604.08f, 812.8f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 4) {
                return positions.set(604.08f, 908.8f - GameScreen.TOFFSETY);
            }
        } else if (position == 4) {
            if (GameScreen.pickedPiece.index == 1) {
                return positions.set(509.76f, 485.12f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 2) {
                return positions.set(509.76f, 390.40002f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 3) {
                return positions.set(604.08f, 486.4f - GameScreen.TOFFSETY);
            }
            if (GameScreen.pickedPiece.index == 4) {
                return positions.set(604.08f, 390.40002f - GameScreen.TOFFSETY);
            }
        }
        // Reached for a position outside 1 to 4 or a picked index outside 1 to 4.
        return null;
    }

    // Pick a movable piece of the group, preferring one at least as far along as another
    // movable piece.  Order: topLeft, bottomLeft, topRight, bottomRight.  Null if none can move.
    public DiceSprite findBestSlot(SlotGroup group, int steps) {
        // Uses only the group argument, not this group, and tests each piece with fits, so pieces
        // at home never qualify.
        boolean topLeftFits = fits(group.topLeft, steps);
        boolean bottomLeftFits = fits(group.bottomLeft, steps);
        boolean topRightFits = fits(group.topRight, steps);
        boolean bottomRightFits = fits(group.bottomRight, steps);
        // A piece is chosen if it is the only one that fits, or if it fits together with another
        // fitting piece whose number is no larger. With steps 4 and numbers 10, 30, -1, 20,
        // topLeft loses every comparison and bottomLeft wins since 30 >= 10. The result need not
        // be the furthest piece: with 10, 5 and 30 on topLeft, bottomLeft and topRight, topLeft
        // wins because 10 >= 5.
        if ((topLeftFits && !bottomLeftFits && !topRightFits && !bottomRightFits) ||
            (topLeftFits && bottomLeftFits && group.topLeft.number >= group.bottomLeft.number) ||
            (topLeftFits && topRightFits && group.topLeft.number >= group.topRight.number) ||
            (topLeftFits && bottomRightFits && group.topLeft.number >= group.bottomRight.number)) {
            return group.topLeft;
        }
        if ((bottomLeftFits && !topLeftFits && !topRightFits && !bottomRightFits) ||
            (topLeftFits && bottomLeftFits && group.bottomLeft.number >= group.topLeft.number) ||
            (bottomLeftFits && topRightFits && group.bottomLeft.number >= group.topRight.number) ||
            (bottomLeftFits && bottomRightFits && group.bottomLeft.number >= group.bottomRight.number)) {
            return group.bottomLeft;
        }
        if ((topRightFits && !topLeftFits && !bottomLeftFits && !bottomRightFits) ||
            (topRightFits && topLeftFits && group.topRight.number >= group.topLeft.number) ||
            (bottomLeftFits && topRightFits && group.topRight.number >= group.bottomLeft.number) ||
            (topRightFits && bottomRightFits && group.topRight.number >= group.bottomRight.number)) {
            return group.topRight;
        }
        if ((bottomRightFits && !topLeftFits && !bottomLeftFits && !topRightFits) ||
            (bottomRightFits && topLeftFits && group.bottomRight.number >= group.topLeft.number) ||
            (bottomLeftFits && bottomRightFits && group.bottomRight.number >= group.bottomLeft.number) ||
            (topRightFits && bottomRightFits && group.bottomRight.number >= group.topRight.number)) {
            return group.bottomRight;
        }
        return null;
    }

    // Enable the pieces that can move the given steps without passing 57.
    // Returns true if any piece was enabled.
    public boolean placeFittingSlots(int steps) {
        // Reset first so a true from an earlier call does not leak into this result. The test here
        // is number >= 0, unlike fits, which needs more than 0, so a piece at 0 is enabled here
        // but not counted by countMovable. Pieces that do not fit are left as they are, not
        // disabled.
        placedAny = false;
        // With 5 steps, a piece at 52 is enabled and ends exactly on 57, while one at 53 would
        // reach 58 and is skipped.
        if (topLeft.number >= 0 && topLeft.number + steps <= 57) {
            topLeft.animateIn();
            topLeft.setTouchable(Touchable.enabled);
            placedAny = true;
        }
        if (bottomLeft.number >= 0 && bottomLeft.number + steps <= 57) {
            bottomLeft.animateIn();
            bottomLeft.setTouchable(Touchable.enabled);
            placedAny = true;
        }
        if (topRight.number >= 0 && topRight.number + steps <= 57) {
            topRight.animateIn();
            topRight.setTouchable(Touchable.enabled);
            placedAny = true;
        }
        if (bottomRight.number >= 0 && bottomRight.number + steps <= 57) {
            bottomRight.animateIn();
            bottomRight.setTouchable(Touchable.enabled);
            placedAny = true;
        }
        return placedAny;
    }

    // Shift recent[1] -> recent[0] and record the new roll into recent[1].
    public void recordValue(int value) {
        // For example, {6, 6} followed by recordValue(2) becomes {6, 2}.
        recent[0] = recent[1];
        recent[1] = value;
    }

    // True if this piece is on the track and can move the given steps without exceeding 57.
    public boolean fits(DiceSprite piece, int steps) {
        // A piece at -1 or 0 fails the first test whatever the step count.
        return piece.number > 0 && piece.number + steps <= 57;
    }

    /**
     * Calls hide on each of the four pieces and nothing else.
     */
    public void refreshAll() {
        topLeft.hide();
        bottomLeft.hide();
        topRight.hide();
        bottomRight.hide();
    }

    // Identical to placeFittingSlots but tracks the result in the member field placedInLine.
    public boolean placeFittingSlotsAll(int steps) {
        // Runs at the end of place, after home pieces were freed; those at -1 fail the number >= 0
        // test, so they never set placedInLine.
        placedInLine = false;
        if (topLeft.number >= 0 && topLeft.number + steps <= 57) {
            topLeft.animateIn();
            topLeft.setTouchable(Touchable.enabled);
            placedInLine = true;
        }
        if (bottomLeft.number >= 0 && bottomLeft.number + steps <= 57) {
            bottomLeft.animateIn();
            bottomLeft.setTouchable(Touchable.enabled);
            placedInLine = true;
        }
        if (topRight.number >= 0 && topRight.number + steps <= 57) {
            topRight.animateIn();
            topRight.setTouchable(Touchable.enabled);
            placedInLine = true;
        }
        if (bottomRight.number >= 0 && bottomRight.number + steps <= 57) {
            bottomRight.animateIn();
            bottomRight.setTouchable(Touchable.enabled);
            placedInLine = true;
        }
        return placedInLine;
    }

    @Override
    public String toString() {
        // For example, position 3 with visible false gives "3 false".
        return position + " " + visible;
    }
}
