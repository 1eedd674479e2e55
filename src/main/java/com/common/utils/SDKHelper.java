/*
 * Static bridge that lets the Unity activity reach Android services: a quit-confirmation dialog,
 * app version lookup, toasts, text sharing and clipboard copy and paste. init must run first
 * because every method except getIsLink goes through the stored activity. share calls copy before
 * opening the system chooser, so sharing also puts the text on the clipboard and shows a toast.
 */
package com.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.word.games.search.puzzle.journey.UnityPlayerActivity;

public class SDKHelper {
    /**
     * Starts as false and is returned unchanged by getIsLink.
     */
    public static boolean isLink = false;
    /**
     * Set once by init and reused as the context for every dialog, toast, intent and system
     * service below.
     */
    private static Activity _unityActivity;
    public static void init(final UnityPlayerActivity unityActivity) {
        _unityActivity = unityActivity;
    }

    public static void exitGame() {
        Log.d(Global.TAG, "exitGame -------------------> 1");
        // show() returns at once, so the second log line prints before the player answers; NO has
        // a null listener and only dismisses, while YES finishes the activity.
        new AlertDialog.Builder(_unityActivity).setTitle("TIPS").setMessage("Are you going to quit the game?")
                .setNegativeButton("NO",null)
                .setPositiveButton("YES", (dialog, which) -> {
                    _unityActivity.finish();
                })
                .show();
        Log.d(Global.TAG, "exitGame -------------------> 2");
    }
    public static String getVersionCode() {
        String versionCode = "";
        PackageManager packageManager = _unityActivity.getPackageManager();
        try {
            // The int code is turned into text by appending "", so code 12 gives "12"; a lookup
            // failure leaves the empty string.
            versionCode = packageManager.getPackageInfo(_unityActivity.getPackageName(), 0).versionCode+ "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public static String getVersionName() {
        String versionName = "";
        PackageManager packageManager = _unityActivity.getPackageManager();
        try {
            // A lookup failure leaves the empty string as the result.
            versionName = packageManager.getPackageInfo(_unityActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean getIsLink() {
        return isLink;
    }
    public static void showToast(String MessageContent, int Position) {
        Toast toast = Toast.makeText(_unityActivity,MessageContent,Toast.LENGTH_LONG);
        // A value of 1 shows the toast centered on screen
        if (Position == 1) {
            toast.setGravity (Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
    public static void share(String content,String title) {
        // Copying happens first, so the text stays on the clipboard and the toast shows even if
        // the chooser is dismissed.
        SDKHelper.copy(content,"Share Content Copied!");
        Log.d(Global.TAG, "share -------------------> " + content);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        // Sets only the new-task flag, replacing any flags already on the intent.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        _unityActivity.startActivity(shareIntent);
    }
    public static void copy(String content, String msg) {
        Log.d(Global.TAG, "copy -------------------> " + content);
        ClipboardManager clipboard = (ClipboardManager) _unityActivity.getSystemService(_unityActivity.CLIPBOARD_SERVICE);
        // The content is used as both the clip label and its text.
        ClipData clip = ClipData.newPlainText(content, content);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(_unityActivity, msg,Toast.LENGTH_LONG).show();
    }
    public static String paste() {
        ClipboardManager clipboard = (ClipboardManager) _unityActivity.getSystemService(_unityActivity.CLIPBOARD_SERVICE);

        // The two empty branches fall through to the final return, so an empty clipboard or
        // non-plain-text data yields "".
        if (!clipboard.hasPrimaryClip()) {
        } else if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
        } else {
            ClipData clip = clipboard.getPrimaryClip();
            // Reads the first item of the clip and ignores any others.
            CharSequence text = clip.getItemAt(0).getText();
            // getText is null for items that carry no text, which also yields "".
            if (text == null) {
                return "";
            }
            return text.toString();
        }
        return "";
    }
}
