// Stand-in for AndEngine's VertexBufferObjectManager: a placeholder, no buffers exist.
package org.andengine.opengl.d;

public class e {
}
