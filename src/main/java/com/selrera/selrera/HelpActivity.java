/*
 * Help screen that reveals its parts in steps. The name section appears after one second and the
 * call section after two, each scheduled by a delayed Handler. Tapping sms swaps those sections
 * for the message box, tapping cal shows the number, and tapping not hides the box.
 */
package com.selrera.selrera;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {

    LinearLayout call, name, num, box;
    TextView not, cal, sms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        call = findViewById(R.id.call);
        box = findViewById(R.id.box);
        not = findViewById(R.id.not);
        cal = findViewById(R.id.cal);
        sms = findViewById(R.id.sms);
        num = findViewById(R.id.num);
        name = findViewById(R.id.name);

        // The Handler binds to the main thread's looper, so the runnable touches views on the UI
        // thread. The delay counts from this point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                name.setVisibility(View.VISIBLE);
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                call.setVisibility(View.VISIBLE);

            }
        }, 2000);

        // If tapped before the delayed runnables fire, name or call still becomes visible
        // afterwards, next to the box.
        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name.setVisibility(View.GONE);

                num.setVisibility(View.GONE);

                call.setVisibility(View.GONE);

                box.setVisibility(View.VISIBLE);

            }
        });
        cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num.setVisibility(View.VISIBLE);

            }
        });
        // Only the box is hidden. The sections hidden by sms stay hidden.
        not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setVisibility(View.GONE);

            }
        });
    }
}
