/*
 * Renders the normal video frame through the superclass, then draws it again with a second shader
 * program built from NoEffect. That second pass is sized by the ratio of the current video view
 * size to the surface size. onSurfaceCreated must run before onDrawFrame so that mProgram exists.
 */
package com.hr.laonianshejiao.ui.video.effect;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.effect.NoEffect;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ViewConstructor")
public class GSYVideoGLViewCustomRender4 extends GSYVideoGLViewSimpleRender {

    /**
     * Program handle for the second pass. It is created in onSurfaceCreated and is zero until
     * then.
     */
    private int mProgram;

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);

        GLES20.glUseProgram(mProgram);

        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        float s = 1;
        // Example: with mCurrentViewWidth 540 and a surface width of 1080, the x scale is 0.5. s
        // is a uniform multiplier and is currently 1.
        Matrix.scaleM(m, 0, (float) mCurrentViewWidth / mSurfaceView.getWidth() * s,
                (float) mCurrentViewHeight / mSurfaceView.getHeight() * s, 1);

        // Passes the superclass's texture transform mSTMatrix so the second pass samples the frame
        // with the same orientation.
        GLES20.glUniformMatrix4fv(getMuSTMatrixHandle(), 1, false, mSTMatrix, 0);
        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, m, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFinish();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // The program is built after super.onSurfaceCreated, so the GL context is already current.
        mProgram = createProgram(getVertexShader(),
                new NoEffect().getShader(mSurfaceView));
    }

    @Override
    public void initRenderSize() {
        // Scaling by 1, 1, 1 leaves mMVPMatrix unchanged, so no size adjustment is applied to the
        // base matrix here.
        Matrix.scaleM(mMVPMatrix, 0, 1, 1, 1);
    }
}
