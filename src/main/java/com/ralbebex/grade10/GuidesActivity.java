package com.ralbebex.grade10;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The guides screen; its title is its label.
 */
public class GuidesActivity extends AppCompatActivity {
}
