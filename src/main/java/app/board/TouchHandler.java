package app.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import ludo.core.LudoGame;

/**
 * Each listener is bound to one sprite at construction, and every touch on it runs advance() for
 * that sprite.
 */
public class TouchHandler extends InputListener {

    // El objeto con el que se interactuó
    DiceSprite token;

    // El constructor inicializa 'token'
    public TouchHandler(DiceSprite sprite) {
        this.token = sprite;
    }

    // endTurn(): refresca la ficha, la anima por el camino y actualiza los slots
    public static void endTurn(DiceSprite sprite) {

        // Solicita el refresco de la ficha en el tablero
        GameScreen.group.addActor(sprite);
        // Mueve la ficha paso a paso por el camino del jugador
        MoveAnimator.animateStep(sprite);
        // Se requiere que "slotGroup" (ref. propio) se refresque completamente
        sprite.slotGroup.refreshAll();
        // Revisar y aplicar estados de los slots
        ScreenLayout.disableAllPawns();

    }

    // advance(): maneja el toque sobre una ficha, ya sea para sacarla de casa o para moverla

    public static void advance(DiceSprite sprite) {

        // asigna temporalmente el numero de la ficha (ref. propio)
        int sprite_number = sprite.number;

        // Si la ficha está en casa (-1) y los pasos restantes son 6 ó 1 (salida del tablero)

        if (sprite_number == -1 && (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1)) {

            // Caso el turno sea por un 1
            if (MoveAnimator.remainingSteps == 1) {
                // Si el sonido está activo reproduce el sonido de casa
                if (!LudoGame.soundMuted) {LudoGame.homeSound.setVolume(LudoGame.homeSound.play(),0.5f);}
                sprite.slotGroup.refreshAll();
                // Asigna el número a la ficha (ref. propio)
                sprite.number = 1;
                // Coloca la ficha junto a la primera casilla, con un desplazamiento según la posición
                if (sprite.slotGroup.position==1) {
                    // The piece gets number 1 but is placed beside path.get(0) with a
                    // per-position offset. For example, position 2 lands 8 px left of and 7 px
                    // below frame 0. A position outside 1 to 4 still sets number to 1 without
                    // moving the sprite.
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-6, 0.5f));
                } else if (sprite.slotGroup.position==2) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-8, (sprite.path.get(0).y)-7, 0.5f));
                } else if (sprite.slotGroup.position==3) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-8, 0.5f));
                } else if (sprite.slotGroup.position==4) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-9, 0.5f));
                }
                ScreenLayout.disableAllPawns();
                sprite.refreshFrame();

                // Ahora informa a group que 'sprite' necesita refresco
                GameScreen.group.addActor(sprite);

                ScreenLayout.hideAllHands();

                // Acción retardada que actualiza nuevamente los slots
                GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // This sequence is queued on delayActor before the 0.8 s action added
                        // further down. Its reset of remainingSteps to -1 decides whether that
                        // later check for remainingSteps == 1 still matches.
                        ScreenLayout.disableAllPawns();
                        DiceStateController.updateDiceState();
                        // Reinicia el numero de pasos a -1
                        MoveAnimator.remainingSteps = -1;

                    }
                })));

                // Si se obtuvo 6 pasos iniciales
            } else if (MoveAnimator.remainingSteps == 6) {

                // Si el sonido está activo reproduce el sonido de casa
                if (!LudoGame.soundMuted) {LudoGame.homeSound.setVolume(LudoGame.homeSound.play(),0.5f);}

                // La función es análoga a la del 1 anterior
                sprite.slotGroup.refreshAll();
                // This mirrors the entry on a 1, except that remainingSteps is not reset here. It
                // stays 6, so the delayed check below takes its 6 branch.
                sprite.number = 1;
                if (sprite.slotGroup.position==1) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-6, 0.5f));
                } else if (sprite.slotGroup.position==2) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-8, (sprite.path.get(0).y)-7, 0.5f));
                } else if (sprite.slotGroup.position==3) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-8, 0.5f));
                } else if (sprite.slotGroup.position==4) {
                    sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-9, 0.5f));
                }
                ScreenLayout.disableAllPawns();
                sprite.refreshFrame();
                // Ejecuta el refrescado de la ficha
                GameScreen.group.addActor(sprite);
                ScreenLayout.hideAllHands();

            }

            // Acción retardada que habilita el dado y continúa según los pasos restantes
            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                // This runs 0.8 s after entering with either 1 or 6. The dice is always enabled
                // first, and the 6 branch disables it again.
                @Override
                public void run() {

                    GameScreen.diceImage.setTouchable(Touchable.enabled);

                    ScreenLayout.showScreenForState();
                    // Nothing more happens unless slotGroup.isComputer is set and remainingSteps
                    // still holds 1 or 6. In that case the dice is simply left enabled.
                    if (sprite.slotGroup.isComputer && (MoveAnimator.remainingSteps == 1)) {
                        if (sprite.slotGroup.position==1) {
                            sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-6, 0.5f));
                        } else if (sprite.slotGroup.position==2) {
                            sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-8, (sprite.path.get(0).y)-7, 0.5f));
                        } else if (sprite.slotGroup.position==3) {
                            sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-8, 0.5f));
                        } else if (sprite.slotGroup.position==4) {
                            sprite.addAction(Actions.moveTo((sprite.path.get(0).x)-10, (sprite.path.get(0).y)-9, 0.5f));
                        }
                        ScreenLayout.hideAllHands();

                        // The second 0.8 s delay puts the sound and the reset to -1 about 1.6 s
                        // after the touch.
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                DiceStateController.updateDiceState();
                                MoveAnimator.remainingSteps = -1;
                            }
                        })));
                    } else if  (sprite.slotGroup.isComputer && (MoveAnimator.remainingSteps == 6)) {
                        // The disabled state is set now and again after the delay, so the dice
                        // ends up disabled even if something in between enabled it.
                        GameScreen.diceImage.setTouchable(Touchable.disabled);
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                GameScreen.diceImage.setTouchable(Touchable.disabled);
                                GameScreen.rollDice();
                                if (!LudoGame.soundMuted) {LudoGame.rollingSound.setVolume(LudoGame.rollingSound.play(),0.6f);}
                            }
                        })));
                    }
                }
            })));

            // De lo contrario, si la ficha ya está en el tablero
        } else {
            // A piece at home (-1) touched with any step value other than 1 or 6 does nothing.
            // Numbers below -1 are ignored as well.
            if (sprite_number >= 0) {
                // Terminar turno (end turn)
                endTurn(sprite);
                // endTurn only queues the animation, so this refresh runs before the first step
                // completes.
                GameScreen.group.addActor(sprite);
            }

        }

    }

    // Al tocar la ficha se avanza con ella
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false means this listener receives no touchUp or touchDragged for this
        // pointer.
        advance(token);
        return false;
    }
}
