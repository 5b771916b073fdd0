/*
 * Draws each video frame twice. The superclass first renders the normal frame, and then a second
 * pass redraws the same quad with an MVP matrix scaled to 80 percent, giving a smaller centered
 * copy on top.
 */
package com.hr.laonianshejiao.ui.video.effect;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ViewConstructor")
public class GSYVideoGLViewCustomRender2 extends GSYVideoGLViewSimpleRender {

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);

        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        // Scaling happens about the origin, the quad's center, so the copy keeps its center and
        // shrinks to 0.8 of width and height.
        Matrix.scaleM(m, 0, 0.8f, 0.8f, 1);

        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, m, 0);
        // Draws with whatever program and vertex attributes are still bound after
        // super.onDrawFrame.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFinish();
    }
}
