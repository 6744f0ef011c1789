package com.ralbebex.grade10;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each note as one row of its title. ArrayAdapter's own filter keeps the rows whose title,
 * or a word of it, starts with the typed text.
 */
public class NoteAdapter extends ArrayAdapter<Note> {

    public NoteAdapter(Context context, ArrayList<Note> notes) {
        super(context, android.R.layout.simple_list_item_1, notes);
    }
}
