/*
 * Adds nothing to AppCompatActivity; BaseGameActivity builds sign-in on it.
 */
package com.evrolio.activty;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
