// Stands in for the modified Box2D API's game-object callbacks: contacts handed on to the object a body carries.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

public interface IGameObject {
    void onBeginContact(Object other, Fixture fixture);

    void onEndContact(Object other, Fixture fixture);

    void onPostSolve(ContactImpulse impulse);
}
