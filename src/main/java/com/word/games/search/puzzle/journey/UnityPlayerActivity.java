/*
 * Activity that, on creation, passes itself to SDKHelper.init and sets the static SDKHelper.isLink
 * to whether its starting intent carried a data URI.
 */
package com.word.games.search.puzzle.journey;

import android.app.Activity;
import android.os.Bundle;

import com.common.utils.SDKHelper;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKHelper.init(this);
        SDKHelper.isLink = getIntent().getData() != null;
    }
}
