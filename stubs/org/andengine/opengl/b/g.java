// Stand-in for AndEngine's ShaderProgram: a placeholder, nothing is drawn.
package org.andengine.opengl.b;

public abstract class g {
}
