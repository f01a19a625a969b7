/*
 * Wraps a particle effect as a scene2d actor that plays while the car's left joint motor runs. The
 * constructor loads either a tractor effect or a car effect chosen by world number, with the first
 * emitter's emission off. Each act updates the effect and turns emission on or off. When the
 * effect has finished, act restarts it; the car effect also needs the particelon flag.
 */
package gamePlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

import screens.GamePlay;

public class ParticleEffectActor extends Actor {
    boolean istrector;
    ParticleEffect effect;
    GamePlay game;

    public ParticleEffectActor(GamePlay game, boolean trector) {
        this.game = game;
        this.istrector = trector;
        effect = new ParticleEffect();
        if (istrector) {
            // Image files are resolved from the root of the internal assets.
            effect.load(Gdx.files.internal("particletractor"), Gdx.files.internal(""));
            effect.getEmitters().get(0).getEmission().setActive(false);
        } else {
            // The file name ends in the world number, so each world has its own car effect file.
            effect.load(Gdx.files.internal("carpartical" + FixVeriable.worldnumber), Gdx.files.internal(""));
            effect.getEmitters().get(0).getEmission().setActive(false);
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The effect draws at the point given to setPosition, not through the actor's own
        // transform.
        effect.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        effect.update(delta);
        if (istrector) {
            if (game.car.leftJoint.isMotorEnabled()) {
                effect.getEmitters().get(0).getEmission().setActive(true);
                // Restarting only a finished effect keeps a running one from resetting partway
                // through.
                if (effect.isComplete()) {
                    effect.start();
                }
            } else {
                effect.getEmitters().get(0).getEmission().setActive(false);
            }
        } else {
            if (game.car.leftJoint.isMotorEnabled() && FixVeriable.particelon) {
                effect.getEmitters().get(0).getEmission().setActive(true);
                if (effect.isComplete()) {
                    effect.start();
                }
            } else {
                effect.getEmitters().get(0).getEmission().setActive(false);
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Moves the effect too, so the actor and the emitter stay at the same point.
        effect.setPosition(x, y);
    }

    public ParticleEffect getEffect() {
        return effect;
    }
}
