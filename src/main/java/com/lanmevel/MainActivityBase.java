/*
 * Qt-hosted Android activity that publishes itself, as Activity and as Qt instance, plus its
 * application context through static fields, so static helpers can start activities and query the
 * package manager. onCreate stores the launch intent as pending. Later intents reach handleIntent
 * only when mQtSystemInitialized is true, otherwise they replace the pending one. Back-key
 * releases go to native code before the default handling.
 */
package com.lanmevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.qtproject.qt5.android.bindings.QtActivity;

public class MainActivityBase extends QtActivity {

    private Intent mPendingIntent = null;
    private boolean mQtSystemInitialized = false;
    /**
     * Set in the constructor, so it is available before onCreate, unlike mActivity and mContext.
     */
    private static QtActivity mInstance;
    private static Activity mActivity;
    private static Context mContext;

    public MainActivityBase() {
        mInstance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only one intent is kept; an onNewIntent before initialisation overwrites it.
        mPendingIntent = getIntent();
        mActivity = this;
        mContext = getApplicationContext();
    }


    /* Handle intents delivered while already running; keep them pending until Qt is initialized */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        if ( mQtSystemInitialized == true ) {
            handleIntent( intent );
        } else {
            mPendingIntent = intent;
        }
    }

    public void handleIntent(Intent intent) {

    }

    /**
     * Null until onCreate has run, so static callers must not run earlier.
     */
    public static Activity getActivity() {
        return mActivity;
    }


    public static Context getContext()
    {
        return mContext;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backbuttonPressed();
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Implemented in native code through JNI.
     */
    protected static native void backbuttonPressed();

}
