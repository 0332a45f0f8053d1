/*
 * Plays each step as a short animation. showStep resets frame to 0 and runs play, which shows one
 * frame and reposts itself every FRAME_INTERVAL ms until the step's last frame stays on screen. id
 * and step are the position shared by play, showStep and onClick. Every change of position goes
 * through showStep, so the running animation is cancelled first.
 */
package com.brimevik.howtomakeorigami;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows model "id" of DataBase step by step: the step's row of LESSONS[id] played in order as
 * frames, with the caption at the same position in NOTES[id] and the title TITLES[id]. Past the
 * last step comes the next model, before the first the previous one.
 */
public class Preview extends Activity implements View.OnClickListener {
    /**
     * Milliseconds between frames; a step of 4 frames shows its last frame 900 ms after it starts.
     */
    private static final long FRAME_INTERVAL = 300;

    private final Handler handler = new Handler();
    private int id;
    private int step;
    private int frame;
    private ImageView image;
    private TextView caption;
    private View previous;
    private View next;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            int[] frames = DataBase.LESSONS[id][step];
            image.setImageResource(frames[frame]);
            // frame is raised after the frame is drawn, so with 3 frames it shows 0, 1 and 2, then
            // stops posting once frame reaches 3.
            if (++frame < frames.length) {
                handler.postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        image = (ImageView) findViewById(R.id.img);
        caption = (TextView) findViewById(R.id.description);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        id = getIntent().getIntExtra("id", 0);
        showStep();
    }

    private void showStep() {
        // Without this, a pending frame would start a second chain, and two chains would advance
        // frame together, skipping frames or reading past the end of a shorter step.
        handler.removeCallbacks(play);
        setTitle(DataBase.TITLES[id]);
        caption.setText(DataBase.NOTES[id][step]);
        frame = 0;
        play.run();
    }

    @Override
    public void onClick(View v) {
        if (v == next) {
            // Example: with 5 steps, next on step 4 moves to DataBase.get_next_id(id) and starts
            // that model at step 0.
            if (step < DataBase.LESSONS[id].length - 1) {
                step++;
            } else {
                id = DataBase.get_next_id(id);
                step = 0;
            }
        } else if (v == previous) {
            if (step > 0) {
                step--;
            } else {
                id = DataBase.get_preview_id(id);
                // Going back into a model starts on its last step, so previous walks the models
                // backwards one step at a time.
                step = DataBase.LESSONS[id].length - 1;
            }
        }
        showStep();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending frame so it cannot touch the views after the activity is gone.
        handler.removeCallbacks(play);
        super.onDestroy();
    }
}
