// Stands in for libgdx Box2D's FixtureDef: jbox2d's, whose fields carry the same names.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef extends org.jbox2d.dynamics.FixtureDef {
}
