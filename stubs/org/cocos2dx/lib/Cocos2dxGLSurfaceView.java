// Stand-in for the Cocos2d-x engine's GL surface: a plain black view (nothing is rendered).
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** No GL config to choose: there is no GL surface. */
    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
    }
}
