// Stand-in for GSYVideoPlayer: the GL render view, kept for its ShaderInterface (effects supply a
// fragment shader through it). No video frames ever reach it.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GSYVideoGLView extends GLSurfaceView {

    public interface ShaderInterface {
        String getShader(GLSurfaceView mGlSurfaceView);
    }

    /**
     * Unlike the library view, this sets no GLES 2 context and no renderer.
     */
    public GSYVideoGLView(Context context) {
        super(context);
    }
}
