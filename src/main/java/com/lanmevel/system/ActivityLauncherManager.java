/*
 * Static helpers that build ACTION_VIEW intents and start them through the activity held by
 * MainActivityBase, so MainActivityBase.onCreate must have run first. A path that does not parse
 * as an absolute URI is treated as a local file. The video-player lookups ask the package manager
 * about a fixed sample http video URI to find the default player. A missing YouTube app falls back
 * to the web page, and a missing market app leads to a toast.
 */
package com.lanmevel.system;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.lanmevel.MainActivityBase;

import java.io.File;
import java.util.List;

public class ActivityLauncherManager {

    public static void invokeAudioPlayer(String receiverUuid, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(path);
        if (!uri.isAbsolute()) {
            uri = Uri.fromFile(new File(path));
        }
        intent.setDataAndType(uri, "audio/*");
        MainActivityBase.getActivity().startActivity(intent);
    }

    public static String getPreferredVideoPlayerName() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The sample URI has the http scheme, so the file branch below is not taken; the URI only
        // gives the queries a video to match.
        Uri uri = Uri.parse("http://movie.avi");
        if (!uri.isAbsolute()) {
            uri = Uri.fromFile(new File("http://movie.avi"));
        }
        intent.setDataAndType(uri, "video/*");

        //Find all players capable of playing video
        final List<ResolveInfo> handlersList = MainActivityBase.getContext().getPackageManager().queryIntentActivities(intent, 0);

        //Find the default activity for the intent
        final ResolveInfo app = MainActivityBase.getContext().getPackageManager().resolveActivity(intent, 0);

        // When no default is set, the resolved activity is usually the system chooser, whose
        // package is not among the handlers, so "" is returned; a label comes back only when the
        // default's package matches a listed handler.
        if (app != null) {
            //Determine if there is an activity in the list that has the same package name as the activity specified as default
            for (int i = 0; i < handlersList.size(); i++) {
                ResolveInfo rInfo = handlersList.get(i);
                if (rInfo != null && rInfo.activityInfo != null && rInfo.activityInfo.packageName.equals(app.activityInfo.packageName)) {
                    return app.loadLabel(MainActivityBase.getContext().getPackageManager()).toString();
                }
            }
        }

        return "";
    }

    public static void invokeMainVideoPlayerDetailsScreen() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://movie.avi");
        if (!uri.isAbsolute()) {
            uri = Uri.fromFile(new File("http://movie.avi"));
        }
        intent.setDataAndType(uri, "video/*");

        final ResolveInfo app = MainActivityBase.getContext().getPackageManager().resolveActivity(intent, 0);

        if (app != null && app.activityInfo != null) {
            // Opens the system app-details screen for the default player's package; nothing
            // happens when no activity resolves.
            Intent detailsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detailsIntent.setData(Uri.parse("package:" + app.activityInfo.packageName));
            MainActivityBase.getActivity().startActivity(detailsIntent);
        }
    }

    public static void invokeVideoPlayer(String receiverUuid, String path, String chooserTitle, boolean displayChooser) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(path);
        if (!uri.isAbsolute()) {
            uri = Uri.fromFile(new File(path));
        }
        intent.setDataAndType(uri, "video/*");

        // The chooser asks the user every time, even when a default player exists.
        if (displayChooser) {
            Intent chooserIntent = Intent.createChooser(intent, chooserTitle);
            MainActivityBase.getActivity().startActivity(chooserIntent);
        } else {
            MainActivityBase.getActivity().startActivity(intent);
        }
    }

    public static void invokeYouTube(String receiverUuid, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        // The vnd.youtube scheme targets an installed app; without one, ActivityNotFoundException
        // switches to the browser URL. A failure of that second start is not caught.
        try {
            MainActivityBase.getActivity().startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            MainActivityBase.getActivity().startActivity(webIntent);
        }
    }

    public static void invokeReviews(){
        Logger.d("invokeReviews");
        Uri uri = Uri.parse("market://details?id=" + MainActivityBase.getContext().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NEW_TASK with MULTIPLE_TASK opens the store in its own task, and EXCLUDE_FROM_RECENTS
        // keeps that task out of the recents list.
        myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        try {
            MainActivityBase.getActivity().startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Logger.c("Unable to find market app." );
            // A Toast needs a Looper thread, so it is posted to the UI thread, which lets this
            // method run from any calling thread.
            MainActivityBase.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(MainActivityBase.getContext(), "Unable to find market app", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
