package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine, which is not here: logs each message meant for a scene (tag "Unity"). */
public class UnityPlayer {
    /**
     * Unity delivers message to the method methodName on the scene's GameObject named gameObject;
     * this stub only logs gameObject.methodName(message) under the tag Unity.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
