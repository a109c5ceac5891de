/*
 * Loads a fixed set of ten ringtone entries in the background and hands them to the activity that
 * started the task, one at a time. The constructor treats that activity as the ResultLoadListner
 * and shows a progress dialog right away. doInBackground builds the list with getRingtoneDetails
 * and publishes each entry. onProgressUpdate passes each entry to the listener on the main thread,
 * and onPostExecute closes the dialog once all entries are published.
 */
package com.syderen.dinia.sans.music.javathread;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.syderen.dinia.sans.music.R;
import com.syderen.dinia.sans.music.javafile.ResultLoadListner;
import com.syderen.dinia.sans.music.javafile.RingtoneDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The String parameters are never read, RingtoneDetails is the progress type that carries each
 * entry, and there is no result value.
 */
public class LoadRingtonThread extends AsyncTask<String, RingtoneDetails, Void> {

    /**
     * Each title is paired with the raw resource of the same number inside getRingtoneDetails.
     */
    private static final String RINGTONE_TITLE_1 = "\u0627\u0654\u0645 \u0627\u0644\u0645\u0633\u064a\u062d";
    private static final String RINGTONE_TITLE_2 = "\u0627\u064e\u0654\u0645\u064e\u0627 \u0627\u0633\u0652\u062a\u064e\u062d\u0652\u064a\u064e\u064a\u0652\u062a\u064e \u062a\u064e\u0639\u0652\u0635\u0650\u064a\u0646\u0650\u064a";
    private static final String RINGTONE_TITLE_3 = "\u0627\u0654\u064a\u0627 \u0645\u0646 \u064a\u0631\u0627\u0646\u064a \u0648\u0644\u0633\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u062a\u064f \u0627\u0654\u0631\u0627\u0647\u0652";
    private static final String RINGTONE_TITLE_4 = "\u0627\u0655\u0628\u0627\u0621 \u0634\u0639\u0628 \u0648 \u0644\u0648\u0645 \u0627\u0644\u0646\u064a\u0627\u0645";
    private static final String RINGTONE_TITLE_5= "\u0627\u062a\u0649 \u0631\u0645\u0636\u0627\u0646";
    private static final String RINGTONE_TITLE_6 = "\u0627\u0644\u062d\u0628\u064a\u0628 \u0635\u0644\u0649 \u0627\u0644\u0644\u0647 \u0639\u0644\u064a\u0647 \u0648\u0633\u0644\u0645";
    private static final String RINGTONE_TITLE_7 = "\u062f\u064e\u0639\u064e\u0627\u0646\u0650\u064a \u0627\u0644\u0634\u064e\u0651\u0648\u0652\u0642\u064f - \u0645\u0643\u0629";
    private static final String RINGTONE_TITLE_8 = "\u064a\u0627 \u062d\u0633\u0631\u062a\u064a";
    private static final String RINGTONE_TITLE_9 = "\u0644\u064a\u062a\u0633 \u0628\u0631\u0627\u064a";
    private static final String RINGTONE_TITLE_10 = "\u064a\u0627 \u0634\u0647\u064a\u062f\u0627 \u0644\u0627 \u064a\u0645\u0648\u062a";

    /**
     * Shown from construction until onPostExecute runs.
     */
    private ProgressDialog dialog;
    private ResultLoadListner resultLoadListner;

    /**
     * The activity must implement ResultLoadListner, or the cast throws ClassCastException before
     * the dialog is created.
     */
    public LoadRingtonThread(Activity activity) {
        resultLoadListner = (ResultLoadListner) activity;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.show();
    }

    @Override
    protected Void doInBackground(String... params) {
        // The list is rebuilt on the worker thread for every run, and the params are ignored.
        List<RingtoneDetails> details = getRingtoneDetails();

        // Each publishProgress call queues one separate update, so ten entries lead to ten
        // onResultLoad calls, each with a one-element array, in list order.
        for (int i = 0; i < details.size(); i++) {
            this.publishProgress(details.get(i));
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(RingtoneDetails... values) {
        // This runs on the main thread, so the listener can update views directly.
        resultLoadListner.onResultLoad(values);
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Dismiss is called only if the dialog is still visible, for example when it has not
        // already been closed some other way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onPostExecute(aVoid);
    }

    /**
     * Returns a new mutable list each time, with entries in the order ringtone_1 to ringtone_10.
     * Each entry pairs an R.raw resource id with the title constant of the same number.
     */
    public List<RingtoneDetails> getRingtoneDetails() {
        List<RingtoneDetails> details = new ArrayList<>();
         RingtoneDetails ringtone_1 = new RingtoneDetails();
        ringtone_1.setRingtoneid(R.raw.ringtone_1);
        ringtone_1.setTitle(RINGTONE_TITLE_1);
        details.add(ringtone_1);

        RingtoneDetails ringtone_2 = new RingtoneDetails();
        ringtone_2.setRingtoneid(R.raw.ringtone_2);
        ringtone_2.setTitle(RINGTONE_TITLE_2);
        details.add(ringtone_2);

        RingtoneDetails ringtone_3 = new RingtoneDetails();
        ringtone_3.setRingtoneid(R.raw.ringtone_3);
        ringtone_3.setTitle(RINGTONE_TITLE_3);
        details.add(ringtone_3);


        RingtoneDetails ringtone_4 = new RingtoneDetails();
        ringtone_4.setRingtoneid(R.raw.ringtone_4);
        ringtone_4.setTitle(RINGTONE_TITLE_4);
        details.add(ringtone_4);

        RingtoneDetails ringtone_5 = new RingtoneDetails();
        ringtone_5.setRingtoneid(R.raw.ringtone_5);
        ringtone_5.setTitle(RINGTONE_TITLE_5);
        details.add(ringtone_5);

        RingtoneDetails ringtone_6 = new RingtoneDetails();
        ringtone_6.setRingtoneid(R.raw.ringtone_6);
        ringtone_6.setTitle(RINGTONE_TITLE_6);
        details.add(ringtone_6);

        RingtoneDetails ringtone_7 = new RingtoneDetails();
        ringtone_7.setRingtoneid(R.raw.ringtone_7);
        ringtone_7.setTitle(RINGTONE_TITLE_7);
        details.add(ringtone_7);

        RingtoneDetails ringtone_8 = new RingtoneDetails();
        ringtone_8.setRingtoneid(R.raw.ringtone_8);
        ringtone_8.setTitle(RINGTONE_TITLE_8);
        details.add(ringtone_8);

        RingtoneDetails ringtone_9 = new RingtoneDetails();
        ringtone_9.setRingtoneid(R.raw.ringtone_9);
        ringtone_9.setTitle(RINGTONE_TITLE_9);
        details.add(ringtone_9);

        RingtoneDetails ringtone_10 = new RingtoneDetails();
        ringtone_10.setRingtoneid(R.raw.ringtone_10);
        ringtone_10.setTitle(RINGTONE_TITLE_10);
        details.add(ringtone_10);

        // Always holds exactly ten entries, because none of the steps above is conditional.
        return details;
    }
}
