/*
 * Opens Step for the "ident" extra, and sets is_base by whether the asset root lists ident +
 * "_en.json". A failed asset listing treats the lesson as downloaded.
 */
package com.brimevik.howtomakeorigami;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.IOException;
import java.util.Arrays;

/** The steps of an installed lesson by its "ident": the Step screen. */
public class LesonStep extends MainActivity {
    @Override
    protected Fragment firstScreen() {
        // A missing extra gives ident 0, so the lookup is for 0_en.json.
        int ident = getIntent().getIntExtra("ident", 0);
        Bundle args = new Bundle();
        args.putInt("ident", ident);
        try {
            args.putBoolean("is_base", Arrays.asList(getAssets().list("")).contains(ident + "_en.json"));
        } catch (IOException e) {
            args.putBoolean("is_base", false);
        }
        Step step = new Step();
        step.setArguments(args);
        return step;
    }
}
