/*
 * Builds and runs a vehicle as a chain of Box2D bodies: the main body carries an arm on a
 * motorized revolute hinge, the arm carries a boom on a motorized prismatic slide, and the boom
 * hangs a magnet body from a rope joint. The constructor's direction picks one of two mirrored
 * builds. Contact callbacks record a touched object body, and updateState turns that into a weld
 * joint from magnet to object, or hands release to JointReleaser once the target is gone. The
 * grabJoint field is shared with JointReleaser and onSpecialAction, and both set it to null.
 */
package com.velveria.constructioncity.loader2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.ISpecialObject;
import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.game.RopeRenderer;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.game.LevelConfig;

/**
 * Self-Loader vehicle with magnet and rope.
 * Two sub-types: left-facing (direction=-1) and right-facing (direction=1).
 */
public class SelfLoader extends Crane implements ISpecialObject {

    /**
     * Weld between the magnet and the held object, non-null while something is held;
     * package-private so JointReleaser can pass it to the world and clear it.
     */
    Joint grabJoint;
    private org.andengine.b.a_2 engine;
    /**
     * Package-private because JointReleaser plays it when it releases the weld.
     */
    org.andengine.a.c.a_2 magnetSound;
    private int ropeThickness;

    /**
     * Current rope limit; it starts equal to the rope joint's maxLength of 1.0, so the first
     * adjustRopeLength step continues from the length actually set.
     */
    private float ropeLength = 1.0f;

    private org.andengine.c.f.e selfSprite;
    private org.andengine.c.f.e magnetSprite;
    private org.andengine.c.f.e armSprite;
    private org.andengine.c.f.e boomSprite;

    private RopeRenderer rope;
    private Body magnetBody;
    private RopeJoint ropeJoint;
    private Body armBody;
    private Body boomBody;
    /**
     * Body from the last contact whose type was "object"; set and cleared by the contact callbacks
     * and clearTarget, read by updateState and attachObject.
     */
    private Body objectBody;

    private PrismaticJoint slideJoint;
    private RevoluteJoint armHinge;

    public SelfLoader(float x, float y, int id, GameScene entityManager,
                      org.andengine.d.b.a.e world, LevelConfig config,
                      org.andengine.b.a_2 engine, int direction, int ropeThickness,
                      org.andengine.opengl.d.e vbo) {
        super(x, y, id, 10, 7, entityManager, world, config, direction, vbo);
        this.engine = engine;
        this.ropeThickness = ropeThickness;
        this.magnetSound = resources.magnetSound;
        // Runs only after engine, ropeThickness and magnetSound are stored, because the build
        // methods pass ropeThickness to the RopeRenderer.
        build();
    }

    public void build() {
        switch (this.direction) {
            case -1:
                buildLeft();
                break;
            case 1:
                buildRight();
                break;
            // Any direction other than -1 or 1 builds nothing, leaving the sprites, bodies and
            // joints null, so later calls such as applyControls or destroy would throw
            // NullPointerException.
            default:
                break;
        }
    }

    private void buildLeft() {
        // Main body
        this.selfSprite = new org.andengine.c.f.e(this.startX, this.startY, resources.selfLoaderTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.selfSprite.c(true);
        this.body = resources.getShapes().createBody("self1", selfSprite, BodyDef.BodyType.DynamicBody, world);
        this.world.a(new org.andengine.d.b.a.b(selfSprite, this.body, true, true));

        // Arm: x+40
        this.armSprite = new org.andengine.c.f.e(this.startX + 40, this.startY + 40, resources.selfLoaderArmTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.armSprite.c(true);

        // Boom: x+85, y+38
        this.boomSprite = new org.andengine.c.f.e(this.startX + 85, this.startY + 38, resources.selfLoaderBoomTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.boomSprite.c(true);

        // Magnet: offset (+100, -60) from the boom
        this.magnetSprite = new org.andengine.c.f.e(this.boomSprite.j_() + 100.0f, this.boomSprite.h_() - 60, resources.magnetTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.magnetSprite.c(true);
        this.magnetBody = resources.getShapes().createBody("magnet1", magnetSprite, BodyDef.BodyType.DynamicBody, world);
        // The "magnet1" shape must have at least two fixtures, since fixture index 1 is the one
        // given the "magnet" tag.
        this.magnetBody.setUserData("1", this);
        this.magnetBody.getFixtureList().get(1).setUserData("magnet");
        // Damping of 0.6 on both linear and angular motion slows the magnet's swinging on the
        // rope.
        this.magnetBody.setLinearDamping(0.6f);
        this.magnetBody.setAngularDamping(0.6f);
        this.world.a(new org.andengine.d.b.a.b(magnetSprite, magnetBody));

        // Arm and boom physics
        FixtureDef armBoomFixtureDef = org.andengine.d.b.a.d.a(0.5f, 0.5f, 0.5f, false, (short) 256, (short) 128, (short) 0);
        this.armBody = org.andengine.d.b.a.d.a(world, this.armSprite, BodyDef.BodyType.DynamicBody, armBoomFixtureDef);
        this.boomBody = org.andengine.d.b.a.d.a(world, this.boomSprite, BodyDef.BodyType.DynamicBody, armBoomFixtureDef);
        this.world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));
        this.world.a(new org.andengine.d.b.a.b(boomSprite, boomBody, true, true));

        // Revolute joint
        RevoluteJointDef hingeDef = new RevoluteJointDef();
        // The hinge point is 92 pixels below the arm sprite's j_() value at its h_() value, scaled
        // by PIXELS_PER_METRE into physics units; buildRight adds 92 instead.
        hingeDef.initialize(this.body, this.armBody,
                new Vector2((armSprite.j_() - 92.0f) / org.andengine.d.b.a.e.PIXELS_PER_METRE, armSprite.h_() / org.andengine.d.b.a.e.PIXELS_PER_METRE));
        // The arm can only turn between the limits built from 0 and 90; buildRight mirrors them to
        // -90 and 0.
        hingeDef.enableLimit = true;
        hingeDef.upperAngle = org.andengine.e.f.a_2.b(90.0f);
        hingeDef.lowerAngle = org.andengine.e.f.a_2.b(0.0f);
        // A zero-speed motor with a large torque holds the arm where it is until applyControls
        // sets a speed.
        hingeDef.enableMotor = true;
        hingeDef.maxMotorTorque = 10000.0f;
        hingeDef.motorSpeed = 0.0f;
        this.armHinge = (RevoluteJoint) world.a(hingeDef);

        // Prismatic joint
        PrismaticJointDef slideDef = new PrismaticJointDef();
        // The slide anchor is the boom sprite's j_() minus half its k_(), scaled like the hinge
        // point; buildRight adds the half instead.
        slideDef.initialize(this.armBody, this.boomBody,
                new Vector2((boomSprite.j_() - boomSprite.k_() / 2.0f) / org.andengine.d.b.a.e.PIXELS_PER_METRE, boomSprite.h_() / org.andengine.d.b.a.e.PIXELS_PER_METRE),
                new Vector2(1.0f, 0.0f));
        slideDef.collideConnected = false;
        slideDef.enableMotor = true;
        slideDef.maxMotorForce = 10000.0f;
        slideDef.motorSpeed = 0.0f;
        // Translation along the x axis is limited to 0 through 4.8; buildRight keeps the same axis
        // but uses -4.8 through 0, so its boom extends the opposite way.
        slideDef.enableLimit = true;
        slideDef.lowerTranslation = 0.0f;
        slideDef.upperTranslation = 4.8f;
        this.slideJoint = (PrismaticJoint) world.a(slideDef);

        // Rope
        RopeJointDef ropeDef = new RopeJointDef();
        ropeDef.bodyA = this.boomBody;
        ropeDef.bodyB = this.magnetBody;
        // The rope runs from 3.25 along the boom's local x axis (-3.25 in buildRight) to 0.2 along
        // the magnet's local y axis.
        ropeDef.localAnchorA.set(3.25f, 0.0f);
        ropeDef.localAnchorB.set(0.0f, 0.2f);
        ropeDef.collideConnected = false;
        // Must match the ropeLength field's starting value of 1.0, since adjustRopeLength sets the
        // limit from that field.
        ropeDef.maxLength = 1.0f;
        this.ropeJoint = (RopeJoint) world.a(ropeDef);
        this.rope = new RopeRenderer(this.ropeJoint, this.vbo, this.ropeThickness);

        attach(this.rope.getEntity());
        attach(this.magnetSprite);
        attach(this.boomSprite);
        attach(this.armSprite);
        attach(this.selfSprite);
        addBody(this.body);
        setTouchArea(this.selfSprite, 245.0f, 80.0f, 220.0f, 100.0f);
    }

    /**
     * Differs from buildLeft in the f(true) calls, the "self2" body shape, the sign of every x
     * offset, and the mirrored joint limits, anchors and touch area; the magnet shape stays
     * "magnet1".
     */
    private void buildRight() {
        // Mirrored version of buildLeft
        this.selfSprite = new org.andengine.c.f.e(this.startX, this.startY, resources.selfLoaderTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.selfSprite.c(true);
        this.selfSprite.f(true);
        this.body = resources.getShapes().createBody("self2", selfSprite, BodyDef.BodyType.DynamicBody, world);
        this.world.a(new org.andengine.d.b.a.b(selfSprite, this.body, true, true));

        // Arm: x-40
        this.armSprite = new org.andengine.c.f.e(this.startX - 40, this.startY + 40, resources.selfLoaderArmTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.armSprite.c(true);
        this.armSprite.f(true);

        // Boom: x-85, y+38
        this.boomSprite = new org.andengine.c.f.e(this.startX - 85, this.startY + 38, resources.selfLoaderBoomTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.boomSprite.c(true);
        this.boomSprite.f(true);

        // Magnet: offset (-100, -60) from the boom
        this.magnetSprite = new org.andengine.c.f.e(this.boomSprite.j_() - 100.0f, this.boomSprite.h_() - 60, resources.magnetTexture, this.vbo, org.andengine.opengl.b.d.a());
        this.magnetSprite.c(true);
        this.magnetBody = resources.getShapes().createBody("magnet1", magnetSprite, BodyDef.BodyType.DynamicBody, world);
        this.magnetBody.setUserData("1", this);
        this.magnetBody.getFixtureList().get(1).setUserData("magnet");
        this.magnetBody.setLinearDamping(0.6f);
        this.magnetBody.setAngularDamping(0.6f);
        this.world.a(new org.andengine.d.b.a.b(magnetSprite, magnetBody));

        // Arm and boom physics
        FixtureDef armBoomFixtureDef = org.andengine.d.b.a.d.a(0.5f, 0.5f, 0.5f, false, (short) 256, (short) 128, (short) 0);
        this.armBody = org.andengine.d.b.a.d.a(world, this.armSprite, BodyDef.BodyType.DynamicBody, armBoomFixtureDef);
        this.boomBody = org.andengine.d.b.a.d.a(world, this.boomSprite, BodyDef.BodyType.DynamicBody, armBoomFixtureDef);
        this.world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));
        this.world.a(new org.andengine.d.b.a.b(boomSprite, boomBody, true, true));

        // Revolute joint
        RevoluteJointDef hingeDef = new RevoluteJointDef();
        hingeDef.initialize(this.body, this.armBody,
                new Vector2((armSprite.j_() + 92.0f) / org.andengine.d.b.a.e.PIXELS_PER_METRE, armSprite.h_() / org.andengine.d.b.a.e.PIXELS_PER_METRE));
        hingeDef.enableLimit = true;
        hingeDef.upperAngle = org.andengine.e.f.a_2.b(0.0f);
        hingeDef.lowerAngle = org.andengine.e.f.a_2.b(-90.0f);
        hingeDef.enableMotor = true;
        hingeDef.maxMotorTorque = 10000.0f;
        hingeDef.motorSpeed = 0.0f;
        this.armHinge = (RevoluteJoint) world.a(hingeDef);

        // Prismatic joint
        PrismaticJointDef slideDef = new PrismaticJointDef();
        slideDef.initialize(this.armBody, this.boomBody,
                new Vector2((boomSprite.j_() + boomSprite.k_() / 2.0f) / org.andengine.d.b.a.e.PIXELS_PER_METRE, boomSprite.h_() / org.andengine.d.b.a.e.PIXELS_PER_METRE),
                new Vector2(1.0f, 0.0f));
        slideDef.collideConnected = false;
        slideDef.enableMotor = true;
        slideDef.maxMotorForce = 10000.0f;
        slideDef.motorSpeed = 0.0f;
        slideDef.enableLimit = true;
        slideDef.lowerTranslation = -4.8f;
        slideDef.upperTranslation = 0.0f;
        this.slideJoint = (PrismaticJoint) world.a(slideDef);

        // Rope
        RopeJointDef ropeDef = new RopeJointDef();
        ropeDef.bodyA = this.boomBody;
        ropeDef.bodyB = this.magnetBody;
        ropeDef.localAnchorA.set(-3.25f, 0.0f);
        ropeDef.localAnchorB.set(0.0f, 0.2f);
        ropeDef.collideConnected = false;
        ropeDef.maxLength = 1.0f;
        this.ropeJoint = (RopeJoint) world.a(ropeDef);
        this.rope = new RopeRenderer(this.ropeJoint, this.vbo, this.ropeThickness);

        attach(this.rope.getEntity());
        attach(this.magnetSprite);
        attach(this.boomSprite);
        attach(this.armSprite);
        attach(this.selfSprite);
        addBody(this.body);
        setTouchArea(this.selfSprite, 107.0f, 80.0f, 220.0f, 100.0f);
    }

    @Override
    public String getName() {
        return "Self Loader";
    }

    @Override
    public org.andengine.c.f.e getMainSprite() {
        return this.selfSprite;
    }

    @Override
    public float[][] getSlotPositions() {
        // Gives four slots at startY - 55, two on each side of startX, and direction swaps the
        // sides; with startX 100 and direction 1 the x values are 40, -10, 175 and 225, and with
        // direction -1 they are 160, 210, 25 and -25.
        float bodyY = this.startY - 55.0f;
        return new float[][]{
                {this.startX - (direction * 60), bodyY},
                {this.startX - (direction * 110), bodyY},
                {this.startX + (direction * 75), bodyY},
                {this.startX + (direction * 125), bodyY},
        };
    }

    @Override
    public void applyControls(float drive, float arm) {
        // Dividing by 6 scales the input down, and the sign of direction makes the same input turn
        // each variant's arm the mirrored way; arm 3 with direction 1 gives -0.5.
        this.armHinge.setMotorSpeed((arm / 6.0f) * -this.direction);
        // The drive value drives the boom slide directly; the slide limits stop it at either end.
        this.slideJoint.setMotorSpeed(drive);
    }

    @Override
    public void destroy() {
        // Detaches the entities, hands each of the four bodies to world.a, calls I() on each
        // sprite and disposes the rope renderer.
        detachEntities();
        this.world.a(this.body);
        this.world.a(this.armBody);
        this.world.a(this.boomBody);
        this.world.a(this.magnetBody);
        this.selfSprite.I();
        this.magnetSprite.I();
        this.armSprite.I();
        this.boomSprite.I();
        this.rope.dispose();
    }

    @Override
    public void onFixtureContact(String type, Fixture fixture) {
        // Only contacts of type "object" set a target, and any other type leaves objectBody as it
        // was; type must be non-null because equals is called on it.
        if (type.equals("object")) {
            this.objectBody = fixture.getBody();
        }
    }

    @Override
    public void onFixtureEndContact(String type, Fixture fixture) {
        // Clears the target when any contact ends, whatever its type, so ending a contact with a
        // non-object fixture also drops the target.
        objectBody = null;
    }

    @Override
    public void updateState(org.andengine.c.f.f sprite) {
        // While a target is set, every call goes through attachObject, which creates a new weld
        // joint, and 1 is passed to sprite.c; otherwise 0 is passed.
        if (this.objectBody != null) {
            attachObject();
            sprite.c(1);
        } else {
            // Release is scheduled only when a weld exists; grabJoint stays non-null until
            // JointReleaser runs.
            if (this.grabJoint != null) {
                scheduleDetach();
            }
            sprite.c(0);
        }
    }

    public void attachObject() {
        WeldJointDef weldDef = new WeldJointDef();
        // Welds the magnet to objectBody at the magnet's world centre, so objectBody must be
        // non-null; the new joint replaces whatever grabJoint held before.
        weldDef.initialize(this.magnetBody, this.objectBody,
                new Vector2(this.magnetBody.getWorldCenter().x, this.magnetBody.getWorldCenter().y - 0.0f));
        weldDef.collideConnected = false;
        this.grabJoint = world.a(weldDef);
        resources.playSound(this.magnetSound);
    }

    public void scheduleDetach() {
        // Release is not done here but handed to engine.a as a JointReleaser, which later reads
        // and clears grabJoint.
        this.engine.a(new JointReleaser(this));
    }

    @Override
    public void adjustRopeLength(int direction) {
        // Direction 1 shortens the rope by 0.03 per call, and -1 lengthens it with no upper bound.
        // The check comes before the step, so from 1.0 the lengths run 0.97, 0.94 and on to about
        // 0.52, one more call gives about 0.49, and only then does shortening stop.
        if (direction == 1 && this.ropeLength <= 0.5f) return;
        this.ropeLength += -0.03f * direction;
        this.ropeJoint.setMaxLength(this.ropeLength);
    }

    @Override
    public void updateIndicators() {
        updateMagnetIndicator();
        controls.setButtonsEnabled(true, true, true, true);
    }

    private void updateMagnetIndicator() {
        // State 1 means a weld is held and 0 means none.
        if (this.grabJoint == null) {
            controls.setMagnetState(0);
        } else {
            controls.setMagnetState(1);
        }
    }

    @Override
    public int getLimit() {
        return 35;
    }

    @Override
    public org.andengine.c.f.e getPrimarySprite() {
        return this.selfSprite;
    }

    @Override
    protected float getSpeedFactor() {
        return 0.3f;
    }

    @Override
    public void onSpecialAction() {
        // Drops the weld reference and resets the indicator to match; with grabJoint null,
        // updateState no longer schedules a JointReleaser for it.
        this.grabJoint = null;
        controls.setMagnetState(0);
    }

    @Override
    public void clearTarget() {
        // With no target set, the next updateState call takes the release branch.
        this.objectBody = null;
    }
}
