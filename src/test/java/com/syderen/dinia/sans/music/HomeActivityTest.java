/*
 * Robolectric tests for the home screen. They check the loaded list, the per-row play button, how
 * RingtonePlayer reacts to errors, and the save-and-set flow from a row's setting button. Setup
 * opens HomeActivity and pumps the main looper until ten items are loaded and at least two rows
 * are laid out. The save helper compares the files in external storage before and after a click,
 * so it can find the one file that was written.
 */
package com.syderen.dinia.sans.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.syderen.dinia.sans.music.javafile.RingtoneDetails;
import com.syderen.dinia.sans.music.javafile.RingtonePlayer;
import com.syderen.dinia.sans.music.javathread.LoadRingtonThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final List<MediaPlayer> players = new ArrayList<>();
    private HomeActivity home;
    private ListView list;

    @Before
    public void openHome() throws Exception {
        // Gives every data source a 1000 ms length and no preparation delay, so ShadowMediaPlayer
        // accepts the raw resources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each MediaPlayer as it is created, so a test can take the newest one after a
        // click.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        home = Robolectric.setupActivity(HomeActivity.class);
        list = home.findViewById(R.id.ringtone_list);
        // getChildCount() > 1 makes sure rows 0 and 1 exist for the getChildAt calls in the tests.
        Await.until(() -> list.getChildCount() > 1 && list.getCount() == 10);
    }

    @Test
    public void listsTheTenRingtonesInOrderOnceLoaded() {
        // The first dialog shown is the loading progress dialog; it must be closed once the list
        // is full.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        assertFalse(loading.isShowing());

        // This instance is never executed; it is used only to read the expected list in order.
        List<RingtoneDetails> expected = new LoadRingtonThread(home).getRingtoneDetails();
        for (int i = 0; i < 10; i++) {
            RingtoneDetails shown = (RingtoneDetails) list.getItemAtPosition(i);
            assertEquals(expected.get(i).getRingtoneid(), shown.getRingtoneid());
            assertEquals(expected.get(i).getTitle(), shown.getTitle());
        }
        assertEquals(expected.get(1).getTitle(),
                ((TextView) list.getChildAt(1).findViewById(R.id.txt_grid_item1)).getText().toString());
    }

    @Test
    public void playPlaysTheRowsOwnSound() {
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.btn_play1).performClick();
            MediaPlayer player = players.get(players.size() - 1);
            assertEquals(ringtone(row), shadowOf(player).getSourceResId());
            assertTrue(player.isPlaying());
            // Whatever dialog the click raised must already be closed while the sound plays.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void onlyServerDiedErrorShowsConnectionErrorAndReleases() {
        RingtonePlayer other = new RingtonePlayer(ringtone(0), home);
        other.startPlaying();
        // MEDIA_ERROR_UNKNOWN must show no toast and leave playback running.
        other.onError(other.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(other.mediaPlayer.isPlaying());

        RingtonePlayer failed = new RingtonePlayer(ringtone(1), home);
        failed.startPlaying();
        failed.onError(failed.mediaPlayer, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertTrue(ShadowToast.showedToast("Connection Error"));
        // END means the player was released after MEDIA_ERROR_SERVER_DIED.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed.mediaPlayer).getState());
    }

    @Test
    public void setSavesTheRowsToneAndSetsItAsRingtone() throws Exception {
        File first = save(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Ringtone set"));
        assertEquals(Uri.fromFile(first), RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE));

        // Moves the clock forward before the second save; that save requires exactly one file
        // beyond those already there, including the first tone.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        save(1);
        AlertDialog setting = ShadowAlertDialog.getLatestAlertDialog();
        setting.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(setting.isShowing());
        // Cancelling the second dialog leaves the first file as the default.
        assertEquals(Uri.fromFile(first), RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void aCopyThatFailsShowsTheErrorToastAndClosesTheProgress() throws Exception {
        // Points storage at a folder that is never created, so writing the copy fails.
        ShadowEnvironment.setExternalStorageDirectory(new File(home.getCacheDir(), "missing").toPath());
        list.getChildAt(0).findViewById(R.id.btn_setting1).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : Please check your internet connection"));
        assertFalse(progress.isShowing());
        // No setting dialog appears, so the latest AlertDialog is still the ProgressDialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    /** Clicks a row's Set and waits for SettingDialog; returns the file it saved. */
    private File save(int row) throws Exception {
        // The current latest dialog is saved so the wait below can spot the new SettingDialog.
        AlertDialog setting = ShadowAlertDialog.getLatestAlertDialog();
        File[] before = Environment.getExternalStorageDirectory().listFiles();
        list.getChildAt(row).findViewById(R.id.btn_setting1).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits for an AlertDialog that differs from the one seen before the click.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != setting);
        assertFalse(progress.isShowing());
        assertEquals("Downloaded 7KB / 7KB (100%)", ((TextView) progress.findViewById(R.id.cur_pg_tv)).getText().toString());

        List<File> saved = new ArrayList<>(Arrays.asList(Environment.getExternalStorageDirectory().listFiles()));
        // The set difference leaves only the file written by this click.
        saved.removeAll(Arrays.asList(before));
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getName().matches("tone\\d+"));
        try (InputStream raw = home.getResources().openRawResource(ringtone(row))) {
            // The saved bytes must equal the row's raw resource exactly.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved.get(0).toPath()));
        }
        return saved.get(0);
    }

    private int ringtone(int row) {
        // A row's ringtone id is the raw resource id, which is compared with getSourceResId.
        return ((RingtoneDetails) list.getItemAtPosition(row)).getRingtoneid();
    }
}
