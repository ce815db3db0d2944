/*
 * Shows its layout, starts MainActivity and finishes at once, so this activity does not stay in
 * the back stack.
 */
package com.belnotix.rewards.gift.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LauncherEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_empty);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
