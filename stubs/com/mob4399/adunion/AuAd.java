package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for an ad of the 4399 ad union, an ad service that is not here: an ad with an id loads at
 * once; its view is a label that reports a tap; shown full screen, it is in a dialog that reports its close.
 */
public class AuAd {
    public interface Listener {
        void onAdReady();

        void onAdFailed(String msg);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    private final String mAdId;
    private final Listener mListener;
    private final TextView mView;
    private Dialog mDialog;
    private boolean mLoaded;

    public AuAd(Activity activity, String adId, Listener listener) {
        mAdId = adId;
        mListener = listener;
        mView = new TextView(activity);
        mView.setText("AD " + adId);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClick();
            }
        });
    }

    public void load() {
        mLoaded = !TextUtils.isEmpty(mAdId);
        if (mLoaded) {
            mListener.onAdReady();
        } else {
            mListener.onAdFailed("empty ad id");
        }
    }

    public View getView() {
        return mView;
    }

    public void show() {
        if (!mLoaded) {
            mListener.onAdFailed("ad not loaded");
            return;
        }
        mLoaded = false;
        if (mDialog == null) {
            mDialog = new Dialog(mView.getContext());
            mDialog.setContentView(mView);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mListener.onAdClose();
                }
            });
        }
        mDialog.show();
        mListener.onAdShow();
    }

    public void destroy() {
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
