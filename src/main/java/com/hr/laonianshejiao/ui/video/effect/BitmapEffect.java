/*
 * Supplies a fragment shader that blends the external video texture sTexture with a second 2D
 * texture sTexture2 using a color-burn formula. Per channel the output is 1 - (1 - video) /
 * overlay, so darker overlay values darken the video more strongly.
 */
package com.hr.laonianshejiao.ui.video.effect;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public class BitmapEffect implements GSYVideoGLView.ShaderInterface {
    @Override
    public String getShader(GLSurfaceView mContext) {
        // Worked example for one channel: video 0.6 and overlay 0.8 give 1 - 0.4 / 0.8 = 0.5,
        // while an overlay of 1.0 leaves the video value 0.6 unchanged.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform sampler2D sTexture2;\n"
                + "void main() {\n"
                + "  vec4 c2 = texture2D(sTexture, vTextureCoord);\n"
                + "  vec4 c1 = texture2D(sTexture2, vTextureCoord);\n"
                + "  vec4 whiteColor = vec4(1.0);\n"
                + "  gl_FragColor = whiteColor - (whiteColor - c2) / c1;\n"
                + "}\n";
    }
}
