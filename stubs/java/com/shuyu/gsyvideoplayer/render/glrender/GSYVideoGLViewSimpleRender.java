// Stand-in for GSYVideoPlayer: the GL renderer that draws the video texture as one quad through an
// effect shader. It sets up real GL state, but no decoder feeds the texture, so it draws black.
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.effect.NoEffect;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GSYVideoGLViewSimpleRender implements GLSurfaceView.Renderer {

    // x, y, z, u, v per corner, in triangle-strip order.
    private static final float[] VERTICES = {
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f,
    };
    private static final int STRIDE = 5 * 4;

    protected float[] mMVPMatrix = new float[16];
    protected float[] mSTMatrix = new float[16];
    protected int mCurrentViewWidth;
    protected int mCurrentViewHeight;
    protected GLSurfaceView mSurfaceView;

    /**
     * The effect is fixed at the pass-through shader here. The library lets the view swap in
     * another effect, which this stub does not support.
     */
    private final GSYVideoGLView.ShaderInterface mEffect = new NoEffect();
    private final FloatBuffer mVertices;
    private int mProgram;
    private int mTextureId;
    private int mMVPMatrixHandle;
    private int mSTMatrixHandle;
    private int mPositionHandle;
    private int mTextureCoordHandle;

    public GSYVideoGLViewSimpleRender() {
        mVertices = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertices.put(VERTICES).position(0);
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mSTMatrix, 0);
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mProgram = createProgram(getVertexShader(), mEffect.getShader(mSurfaceView));
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTextureCoordHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        mSTMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uSTMatrix");
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        Matrix.setIdentityM(mMVPMatrix, 0);
        initRenderSize();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Unlike the library, no SurfaceTexture is made from mTextureId and no image is updated
        // into it before drawing. mSTMatrix also stays identity instead of taking each frame's
        // transform, so the quad samples an empty texture.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        mVertices.position(0);
        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, STRIDE, mVertices);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        mVertices.position(3);
        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, STRIDE, mVertices);
        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mSTMatrixHandle, 1, false, mSTMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Fits the video aspect into the surface; with no known video size the quad stays full-size.
     */
    public void initRenderSize() {
        if (mSurfaceView == null || mCurrentViewWidth <= 0 || mCurrentViewHeight <= 0
                || mSurfaceView.getWidth() <= 0 || mSurfaceView.getHeight() <= 0) {
            return;
        }
        float videoRatio = (float) mCurrentViewWidth / mCurrentViewHeight;
        float viewRatio = (float) mSurfaceView.getWidth() / mSurfaceView.getHeight();
        if (videoRatio > viewRatio) {
            Matrix.scaleM(mMVPMatrix, 0, 1, viewRatio / videoRatio, 1);
        } else {
            Matrix.scaleM(mMVPMatrix, 0, videoRatio / viewRatio, 1, 1);
        }
    }

    public int getMuMVPMatrixHandle() {
        return mMVPMatrixHandle;
    }

    public int getMuSTMatrixHandle() {
        return mSTMatrixHandle;
    }

    protected String getVertexShader() {
        return "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uSTMatrix;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTextureCoord;\n"
                + "varying vec2 vTextureCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMVPMatrix * aPosition;\n"
                + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
                + "}\n";
    }

    protected int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
