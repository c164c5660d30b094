/*
 * Opens an email composer with a subject, body, recipient and comma-separated attachments shared
 * as FileProvider content URIs. Before launching, each app that matches the intent gets read and
 * write access to each URI. Any Throwable is logged, reported as a toast on the UI thread and sent
 * as an analytics event.
 */
package com.lanmevel.system;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lanmevel.MainActivityBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmailManager {

    public static void invokeEmailClient(String subject, String body, String toAddress, String attachmentPaths)
    {
        // The body goes in a list because it is added as an array-list extra alongside the
        // multiple attachments.
        ArrayList<String> bodies = new ArrayList<String>();
        bodies.add(body);

        try
        {
            Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {toAddress});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putStringArrayListExtra(Intent.EXTRA_TEXT, bodies);

            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);


            // Resolved before the streams are attached, since only the action, type and flags
            // decide which packages need grants.
            List<ResolveInfo> resInfoList = MainActivityBase.getActivity().getPackageManager().queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
            ArrayList<Uri> uris = new ArrayList<>();
            // Parts are not trimmed, so "a.png, b.txt" yields " b.txt"; an empty string yields one
            // empty path.
            String[] attachments = attachmentPaths.split(",");
            for ( String attachment : attachments ) {
                File file = new File( attachment );
                file.setReadable(true, false);

                // The authority must match a provider declared for the app. A file outside its
                // configured paths throws, which drops the whole email in the catch below.
                final Uri fileUri = FileProvider.getUriForFile( MainActivityBase.getActivity(), "com.ralvatro.animebrowser.fileprovider", file);
                uris.add(fileUri);
                Logger.d("fileUri ::  " + fileUri.toString() );
                // Let every app that can handle the intent read and write the attachment
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    MainActivityBase.getActivity().grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

            MainActivityBase.getActivity().startActivity(emailIntent);
        } catch (Throwable t) {
            Logger.c("Could not launch email intent : " + t.toString());
            MainActivityBase.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(MainActivityBase.getActivity(), "Unable to email", Toast.LENGTH_SHORT).show();

                }
            });

            // One key with one value, the parallel arrays logEvent expects.
            String[] eventKeys = {"Error"};
            String[] eventValues = {t.toString()};
            AnalyticsManager.logEvent("Unable to Email", false, eventKeys, eventValues );
        }
    }
}
