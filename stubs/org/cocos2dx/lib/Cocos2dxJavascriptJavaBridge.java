package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos engine's JS bridge. There is no JS engine here: each script is logged and
 * kept in {@link #evaluated}, which holds what the game's JS would have received.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = new ArrayList<>();

    public static void evalString(String script) {
        Log.i("Cocos2dxJsBridge", script);
        evaluated.add(script);
    }
}
