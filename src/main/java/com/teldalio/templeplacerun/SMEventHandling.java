/*
 * Sends an INSTALL or OPEN event for the app to a tracking server each time getInstanse is called.
 * Which event is sent depends on the Value entry in the SMTracking preferences: absent means
 * INSTALL, present means OPEN. Nothing is sent without a connected network. The request runs in a
 * RetrieveFeedTask, which builds a GET query, reads one response line and then writes Done to that
 * entry. Because getTextFromServer handles its own exceptions, the entry is written after any
 * attempt.
 */
package com.teldalio.templeplacerun;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.selnotro.templeherosrun.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

// reports install and open events of the app to the tracking server
public class SMEventHandling {
    String URL = "";
    /**
     * Created once on the first getInstanse call and reused afterwards.
     */
    static SMEventHandling smEventHandling;
    /**
     * Kept so that the background task can reach SharedPreferences after defaultEntry returns.
     */
    private Activity activity;

    private void defaultEntry(Activity _activity) {
        try {
            activity = _activity;
            SharedPreferences sharedpreferences = activity.getSharedPreferences("SMTracking", Context.MODE_PRIVATE);
            String value = sharedpreferences.getString("Value", null);
            // Without a network nothing is sent and nothing is stored, so a pending INSTALL is
            // tried again on the next call.
            if (value == null && isNetworkAvailable(_activity)) {
                sentEvent(Config.SMID, _activity.getString(R.string.app_name), "INSTALL");
            } else if (value != null && isNetworkAvailable(_activity)) {
                sentEvent(Config.SMID, _activity.getString(R.string.app_name), "OPEN");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance is created only once, but defaultEntry runs on every call, so each call can
     * send another event.
     */
    public static SMEventHandling getInstanse(Activity _activity) {
        if (smEventHandling == null) {
            smEventHandling = new SMEventHandling();
        }
        smEventHandling.defaultEntry(_activity);
        return smEventHandling;
    }

    public void sentEvent(String smID, String appName, String appEvent) {
        try {
            RetrieveFeedTask cfs = new RetrieveFeedTask(smID, appName, appEvent);
            cfs.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true as soon as any network reports CONNECTED, and false when the manager or the
     * network list is null or an exception is caught.
     */
    public boolean isNetworkAvailable(Activity activity) {

        boolean b = false;
        try {
            ConnectivityManager mgrConn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgrConn == null) {
                return b;
            }

            NetworkInfo[] networks = mgrConn.getAllNetworkInfo();

            if (networks == null) {
                return b;
            }
            for (int i = 0; i < networks.length; i++) {
                if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                    b = true;
                    return b;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Inner, non-static class, so it reads the outer activity field to reach preferences.
     */
    private class RetrieveFeedTask extends AsyncTask<Void, Void, Void> {
        private String smID = "";
        private String appName = "";
        private String appEvent = "";

        public RetrieveFeedTask(String smID, String appName, String appEvent) {
            super();
            this.smID = smID;
            this.appName = appName;
            this.appEvent = appEvent;
        }

        @Override
        protected Void doInBackground(Void... urls) {
            try {
                // The server reply is only printed; it does not affect what is stored.
                String resule = getTextFromServer(smID, appName, appEvent);
                System.out.println("SMEventHandling.getTextFromServer() iURL Response " + resule);

                SharedPreferences sharedpreferences = activity.getSharedPreferences("SMTracking", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Once Done is stored, later calls send OPEN instead of INSTALL.
                editor.putString("Value", "Done");
                editor.commit();

            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Only appName and appEvent are URL-encoded, so a name such as Temple Run is sent as
     * Temple+Run, while smID goes in as it is. The method returns the first response line, or
     * stays at "0" when the request fails before a line is read.
     */
    private String getTextFromServer(String smID, String appName, String appEvent) {
        String iURL = "";
        String Result = "0";

        try {

            iURL = "http://www.tracking-host.example/appevents/index.php?smid=" + smID + "&appname=" + URLEncoder.encode(appName, "UTF-8") + "&event=" + URLEncoder.encode(appEvent, "UTF-8");
            System.out.println(" ads_v2 getVesrionOnServer iURL " + iURL);
            URL url = new URL(iURL);
            URLConnection connection = url.openConnection();
            // Connecting may take up to 25 seconds and each read up to 10; either timeout ends in
            // the SocketTimeoutException branch.
            connection.setConnectTimeout(25000);
            connection.setReadTimeout(10000);
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            Result = in.readLine();
            System.out.println("ads_v2 getVesrionOnServer Result" + Result);
            in.close();
        } catch (SocketTimeoutException ste) {
            Result = "0";
            System.out.println("ads_v2 getVesrionOnServer SocketTimeoutException");
        } catch (MalformedURLException me) {
            System.out.println("ads_v2 getVesrionOnServer MalformedURLException");
        } catch (IOException ioe) {
            System.out.println("ads_v2 getVesrionOnServer IOException");
            ioe.printStackTrace();
        } catch (Exception e) {
            System.out.println("ads_v2 getVesrionOnServer Exception");
            e.printStackTrace();
        }
        return Result;
    }

}
