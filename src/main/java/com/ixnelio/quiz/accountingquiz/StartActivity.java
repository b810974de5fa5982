/*
 * Shows the start layout and, when the play button is clicked, starts the HardQuiz activity on
 * top; it does not finish itself, so leaving the quiz comes back here.
 */
package com.ixnelio.quiz.accountingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnelio.quiz.accountingquiz.view.HardQuiz;

/**
 * Start screen: its button opens the quiz.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StartActivity.this is needed because a bare this here is the click listener, not
                // a Context.
                startActivity(new Intent(StartActivity.this, HardQuiz.class));
            }
        });
    }
}
