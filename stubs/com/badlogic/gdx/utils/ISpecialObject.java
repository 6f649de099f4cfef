// Stands in for the modified Box2D API's special object: told of contacts of its tagged fixtures.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface ISpecialObject {
    void onFixtureContact(String type, Fixture fixture);

    void onFixtureEndContact(String type, Fixture fixture);

    void onSpecialAction();
}
