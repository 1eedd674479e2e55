/*
 * Robolectric tests that check SDKHelper's static calls through shadowed dialogs, toasts, the
 * clipboard and started intents. Each test first launches UnityPlayerActivity so that its onCreate
 * has run SDKHelper.init before any helper call is made.
 */
package com.common.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.word.games.search.puzzle.journey.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {
    /**
     * setup() drives the activity through its creation lifecycle, so onCreate has already called
     * SDKHelper.init when the activity is returned.
     */
    private UnityPlayerActivity launch(Intent intent) {
        return Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
    }

    /**
     * Idling the main looper lets the click's queued work run before the caller asserts on the
     * result.
     */
    private void answerExit(int button) {
        SDKHelper.exitGame();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exitGameAsksThenFinishesOnYes() {
        UnityPlayerActivity activity = launch(null);
        // Answering no must leave the activity running, and the dialog just dismissed is still the
        // latest one, so its title and message are read after the click.
        answerExit(AlertDialog.BUTTON_NEGATIVE);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("TIPS", dialog.getTitle());
        assertEquals("Are you going to quit the game?", dialog.getMessage());
        assertFalse(activity.isFinishing());
        // exitGame shows a new dialog, and its positive button is expected to finish the activity.
        answerExit(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionsComeFromManifest() {
        launch(null);
        assertEquals("1", SDKHelper.getVersionCode());
        assertEquals("1.0", SDKHelper.getVersionName());
    }

    @Test
    public void isLinkOnlyWhenOpenedWithData() {
        launch(null);
        assertFalse(SDKHelper.getIsLink());
        // A second launch runs onCreate again and overwrites the static isLink; a VIEW intent
        // built from a URI has data, so the flag turns true.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("game://level")));
        assertTrue(SDKHelper.getIsLink());
    }

    @Test
    public void toastCentredOnlyForOne() {
        launch(null);
        SDKHelper.showToast("hi", 1);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // A duration argument of 1 is expected to centre the toast, and 0 must not.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        SDKHelper.showToast("hi", 0);
        assertNotEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void shareCopiesThenOpensChooser() {
        UnityPlayerActivity activity = launch(null);
        SDKHelper.share("text", "title");
        assertEquals("Share Content Copied!", ShadowToast.getTextOfLatestToast());
        // Besides the toast, share is expected to leave the text on the clipboard.
        assertEquals("text", SDKHelper.paste());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent inside its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("text", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pasteGivesCopiedPlainTextOnly() {
        UnityPlayerActivity activity = launch(null);
        // An empty clipboard is expected to read as an empty string rather than null.
        assertEquals("", SDKHelper.paste());
        SDKHelper.copy("word", "ok");
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals("word", SDKHelper.paste());
        // An HTML clip holding the same text still reads as empty, so only plain-text clips are
        // expected back.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newHtmlText("", "word", "<b>word</b>"));
        assertEquals("", SDKHelper.paste());
    }
}
