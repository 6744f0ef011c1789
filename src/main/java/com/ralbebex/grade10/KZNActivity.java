package com.ralbebex.grade10;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The KZN screen; its title is its label.
 */
public class KZNActivity extends AppCompatActivity {
}
