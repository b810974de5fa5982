/*
 * Runs a fill-in-the-blanks quiz screen. Each question from the handler's hard list gets one blank
 * per answer character and a pool of shuffled letter tiles, made of the answer plus six decoys. A
 * tap on a tile is checked against the leftmost empty blank: a match fills it, and a miss costs
 * one life from the "life" value kept in the database. A tap on the life area reveals the rest of
 * the answer for one life. Once the answer is complete, the next button passes the question id to
 * updateStatus and calls setQuestionView again, which moves questionIndex forward. At -10 lives or
 * below a DialogStop is shown, and leaving through the back key, the back arrow or a closed
 * interstitial returns result code 3.
 */
package com.ixnelio.quiz.accountingquiz.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnelio.quiz.accountingquiz.R;
import com.ixnelio.quiz.accountingquiz.databases.NewDataBaseHandler;
import com.ixnelio.quiz.accountingquiz.dialog.DialogStop;
import com.ixnelio.quiz.accountingquiz.model.QuizModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class HardQuiz  extends AppCompatActivity {
    /**
     * question holds the question text; next is the button that only appears once every blank is
     * filled.
     */
    TextView question ,  next;
    /**
     * One view per answer character; the text "||" marks a blank that is still empty, and both the
     * tile and hint listeners search for it.
     */
    TextView[] textViewArrayAns;
    JSONArray jsonArray = null;
    JSONObject jsonObject = null;
    JSONObject jsonObject1 = null;
    /**
     * Filled from getHardQuestion in onCreate and read by position through questionIndex.
     */
    List<QuizModel> quizModelList;
    /**
     * sqlLife mirrors the "life" value in the database but is re-read from it before each loss;
     * score is parsed from getHardSolved for each question.
     */
    int sqlLife, score;
    TextView totalLife;
    MediaPlayer mp, mpright, mpwrong;
    NewDataBaseHandler dataBaseHandler;
    /**
     * tileLetters is the upper-cased shuffled pool; tempAns collects the filled letters in blank
     * order, so it equals the answer, ignoring case, exactly when the board is complete.
     */
    String tileLetters, tempAns;
    /**
     * questionIndex is the next question to build; screenSize keeps the screen layout size bits.
     */
    int questionIndex = 0, total, screenSize;
    /**
     * lastRow is the row container that was current when the last tile was built; the next
     * handlers clear it.
     */
    LinearLayout lastRow, linear_layout_life;
    InterstitialAd mInterstitialAd;
    private Handler handler;
    /**
     * Ans keeps the answer in its original case, and cArrayAns holds its characters at the same
     * indexes as the blanks.
     */
    String Ans;
    char[] cArrayAns;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hardquiz);
        //google ad
        AdView mAdView = findViewById(R.id.adView);
        // Banner ad at the bottom of the layout, loaded once per screen.
        mAdView.loadAd(new AdRequest.Builder().build());
        // The interstitial is requested up front so the back arrow can show it if it has finished
        // loading.
        mInterstitialAd = new InterstitialAd(HardQuiz.this);
        mInterstitialAd.setAdUnitId(getString(R.string.g_inr));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                // leave the quiz once the ad is closed
                // Result code 3 is also set by the back arrow and by onBackPressed, so the caller
                // sees the same code however the quiz is left.
                setResult(3, new Intent());
                finish();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        mInterstitialAd.isLoaded();
        //end of google ad
        question = findViewById(R.id.question);
        linear_layout_life = findViewById(R.id.linear_layout_life);
        totalLife = findViewById(R.id.totalLife);
        quizModelList = new ArrayList<>();
        // mp is only created and released here, while mpright and mpwrong are replaced whenever
        // they must restart.
        mp = MediaPlayer.create(HardQuiz.this, R.raw.sound);
        mpright = MediaPlayer.create(HardQuiz.this, R.raw.right);
        mpwrong = MediaPlayer.create(HardQuiz.this, R.raw.wrong);
        next = findViewById(R.id.next);

        dataBaseHandler = new NewDataBaseHandler(HardQuiz.this);
        quizModelList = dataBaseHandler.getHardQuestion();
        setQuestionView();
        sqlLife = dataBaseHandler.checkScore("life");
        totalLife.setText(sqlLife + "");

        // The board for the first question stays built even when the stop dialog is shown.
        if (sqlLife > -10) {
            totalLife.setText(sqlLife + "");
        } else {
            new DialogStop(HardQuiz.this).show();
        }
        // With a loaded interstitial, leaving waits for onAdClosed to set the result and finish;
        // otherwise the screen closes at once.
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    setResult(3, new Intent());
                    finish();
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });
        // The size mask keeps only the small, normal, large or xlarge class from the layout bits.
        screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

    }

    /**
     * Builds the board for the question at questionIndex and then advances it, so each call moves
     * one question forward; once the list is used up it hides the quiz and shows the congrats dialog.
     */
    public void setQuestionView() {

        if (quizModelList.size() > questionIndex) {
            tempAns = "";
            // Integer.parseInt throws if getHardSolved returns text that is not a whole number.
            score = Integer.parseInt(dataBaseHandler.getHardSolved());
            QuizModel quizModel = quizModelList.get(questionIndex);

            question.setText(quizModel.getQuestion());
            TextView id = findViewById(R.id.id);
            // The id view holds the question id, which the next handlers parse back with
            // Integer.parseInt to mark the question.
            id.setText(quizModel.getId());
            Ans = quizModel.getAns();
            // The answer is padded with six random decoys before shuffling, so there are always
            // answer length plus six tiles, e.g. a 4 letter answer gives 10 tiles.
            // Tiles are upper case while the answer may not be; comparisons below upper-case both
            // sides for that reason.
            tileLetters = shuffle(Ans + getSaltString()).toUpperCase();
            cArrayAns = Ans.toCharArray();
            final LinearLayout linearLayoutAns = findViewById(R.id.linear_layout_ans);
            // One blank per answer character, so spaces or digits in the answer also get blanks.
            textViewArrayAns = new TextView[Ans.length()];
            for (int i = 0; i < Ans.length(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 10, 10);
                textViewArrayAns[i] = new TextView(this);

                // Before API 16 (JELLY_BEAN) setBackground does not exist, so
                // setBackgroundDrawable is used; the same check recurs below.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                    textViewArrayAns[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
                else {
                    textViewArrayAns[i].setBackground(getResources().getDrawable(R.drawable.border));
                }
                textViewArrayAns[i].setGravity(Gravity.CENTER);
                // The light grey "||" is the empty-blank sentinel, so an answer containing "||"
                // could not be told apart from empty blanks.
                textViewArrayAns[i].setText("||");
                textViewArrayAns[i].setTextColor(Color.parseColor("#e7e4e5"));
                textViewArrayAns[i].setPadding(18, 18, 18, 18);
                textViewArrayAns[i].setTextSize(18);
                textViewArrayAns[i].setLayoutParams(layoutParams);
                linearLayoutAns.addView(textViewArrayAns[i]);
            }
            final LinearLayout linearLayout = findViewById(R.id.linear_layout_suggestion);
            // the shuffled letters, one tile each, wrapped into rows
            char[] cArray = tileLetters.toCharArray();
            // Declared final so each tile's listener can reach its own tile through position.
            final TextView tileViews[] = new TextView[cArray.length];
            if (cArray.length > 0) {
                // we are getting the screen width of the device here
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                // a row of tiles is wrapped at 3/7th of the screen width
                int screenWidthThreeBy7 = screenWidth * 3 / 7;
                LinearLayout parentLayout = new LinearLayout(this);
                parentLayout.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT));

                parentLayout.setOrientation(LinearLayout.HORIZONTAL);
                int counterLengthSum = 0;

                for (int i = 0; i < cArray.length; i++) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.setMargins(20, 20, 20, 20);
                    tileViews[i] = new TextView(this);
                    tileViews[i].setGravity(Gravity.CENTER);
                    tileViews[i].setText("" + cArray[i]);
                    tileViews[i].setTextSize(18);
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                        tileViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
                    else {
                        tileViews[i].setBackground(getResources().getDrawable(R.drawable.border));
                    }
                    tileViews[i].setGravity(Gravity.CENTER);
                    tileViews[i].setTextColor(Color.BLUE);
                    tileViews[i].setPadding(18, 18, 18, 18);
                    tileViews[i].setLayoutParams(layoutParams);

                    // Set on every pass before any wrap, so after the loop it is the row that was
                    // current while the last tile was processed.
                    lastRow = parentLayout;
                    // A final copy of i for the listener; the listener's own loop variable i
                    // shadows the outer one.
                    final int position = i;
                    tileViews[position].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both branches end in break, so only the first empty blank is ever
                            // compared with the tapped letter.
                            for (int i = 0; i < textViewArrayAns.length; i++) {
                                if (textViewArrayAns[i].getText().toString().equals("||")) {

                                    // Both sides are upper-cased because the tiles are upper case
                                    // while the stored answer may not be.
                                    char expected = Character.toUpperCase(cArrayAns[i]);
                                    char tapped = Character.toUpperCase(tileViews[position].getText().toString().charAt(0));

                                    if (expected == tapped) {
                                        tileViews[position].setGravity(Gravity.CENTER);
                                        tileViews[position].setPadding(18, 18, 18, 18);
                                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                                            tileViews[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.border_green));
                                        else {
                                            tileViews[position].setBackground(getResources().getDrawable(R.drawable.border_green));
                                        }

                                        // Restores the tile look once, after 900 ms.
                                        new Thread() {
                                            public void run() {
                                                if (!isInterrupted()) {
                                                    try {
                                                        Thread.sleep(900);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                tileViews[position].setTextColor(Color.parseColor("#e7e4e5"));
                                                                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                                                                    tileViews[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
                                                                else {
                                                                    tileViews[position].setBackground(getResources().getDrawable(R.drawable.border));
                                                                }
                                                            }
                                                        });
                                                    } catch (InterruptedException e) {
                                                        return;
                                                    }
                                                }
                                            }
                                        }.start();

                                        // The tile's upper-case letter is what fills the blank, so
                                        // tempAns is compared to Ans with equalsIgnoreCase.
                                        textViewArrayAns[i].setText(tileViews[position].getText().toString());
                                        textViewArrayAns[i].setTextColor(Color.BLUE);
                                        tempAns += textViewArrayAns[i].getText().toString();
                                        tileViews[position].setTextColor(Color.parseColor("#e7e4e5"));
                                        // a used tile fills no other blank
                                        tileViews[position].setOnClickListener(null);
                                        try {
                                            // A player that is still playing is stopped, released
                                            // and replaced, so each correct tap starts the sound
                                            // from the beginning.
                                            if (mpright.isPlaying()) {
                                                mpright.stop();
                                                mpright.release();
                                                mpright = MediaPlayer.create(HardQuiz.this, R.raw.right);
                                            }

                                            mpright.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // once every blank is filled, offer the next question
                                        if (tempAns.equalsIgnoreCase(Ans)) {
                                            linearLayout.setVisibility(View.GONE);
                                            next.setVisibility(View.VISIBLE);

                                            // A fresh next listener is installed each time an
                                            // answer completes, replacing the one from the
                                            // previous question.
                                            next.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Solving by tiles earns one life, for example 3
                                                    // becomes 4, and it is written back at once.
                                                    sqlLife = sqlLife + 1;
                                                    dataBaseHandler.updatedetails("life", sqlLife);
                                                    totalLife.setText(sqlLife + "");

                                                    int id = Integer.parseInt(((TextView) findViewById(R.id.id))
                                                            .getText().toString());
                                                    dataBaseHandler.updateStatus(id);
                                                    // setQuestionView adds views without clearing, so
                                                    // the tile area, the blanks and the last row are
                                                    // emptied first.
                                                    linearLayout.removeAllViews();
                                                    linearLayoutAns.removeAllViews();
                                                    lastRow.removeAllViews();
                                                    linearLayout.setVisibility(View.VISIBLE);
                                                    next.setVisibility(View.GONE);
                                                    // At -10 or below the stop dialog is shown instead
                                                    // of the next question.
                                                    if (sqlLife > -10) {
                                                        setQuestionView();
                                                    } else {
                                                        new DialogStop(HardQuiz.this).show();
                                                    }

                                                }
                                            });
                                        }
                                        break;
                                    } else {
                                        // Life is re-read from the database rather than taken from
                                        // the field, so the stored value decides the loss.
                                        sqlLife = dataBaseHandler.checkScore("life");

                                        // Life only goes down while above -10: for example -9
                                        // becomes -10, and the next miss shows DialogStop and
                                        // leaves the value unchanged.
                                        if (sqlLife > -10) {
                                            sqlLife = sqlLife - 1;

                                            dataBaseHandler.updatedetails("life", sqlLife);

                                            totalLife.setText(sqlLife + "");
                                        } else {
                                            new DialogStop(HardQuiz.this).show();
                                        }


                                        tileViews[position].setTextColor(Color.WHITE);
                                        tileViews[position].setPadding(5, 5, 5, 5);
                                        tileViews[position].setGravity(4);
                                        // mark the wrong tile red
                                        tileViews[position].setGravity(Gravity.CENTER);
                                        tileViews[position].setPadding(18, 18, 18, 18);
                                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                                            tileViews[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.border_red));
                                        else {
                                            tileViews[position].setBackground(getResources().getDrawable(R.drawable.border_red));
                                        }

                                        new Thread() {
                                            public void run() {
                                                if (!isInterrupted()) {
                                                    try {
                                                        Thread.sleep(900);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // After 900 ms a wrong tile goes back to blue with
                                                                // the plain border, so it looks unused again, unlike
                                                                // a used tile, which stays grey.
                                                                tileViews[position].setTextColor(Color.BLUE);
                                                                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                                                                    tileViews[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
                                                                else {
                                                                    tileViews[position].setBackground(getResources().getDrawable(R.drawable.border));
                                                                }
                                                            }
                                                        });
                                                    } catch (InterruptedException e) {
                                                        return;
                                                    }
                                                }
                                            }
                                        }.start();
                                        try {
                                            if (mpwrong.isPlaying()) {
                                                mpwrong.stop();
                                                mpwrong.release();
                                                mpwrong = MediaPlayer.create(HardQuiz.this, R.raw.wrong);
                                            }

                                            mpwrong.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    });

                    // An unspecified measure in both directions gives the tile's natural width
                    // before layout; the extra 10 accounts for spacing.
                    tileViews[i].measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int textViewWidth = tileViews[i].getMeasuredWidth();
                    counterLengthSum += (textViewWidth + 10);
                    // With tiles of width 70 plus 10, the sums go 80, 160, 240, 320, 400, 480; the
                    // sixth tile reaches 462, so the five before it are closed into a row and the
                    // sixth starts a new one with a sum of 80.
                    if (counterLengthSum >= screenWidthThreeBy7) {
                        linearLayout.addView(parentLayout);
                        parentLayout = new LinearLayout(this);
                        parentLayout.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT));
                        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
                        parentLayout.addView(tileViews[i]);
                        counterLengthSum = (tileViews[i].getMeasuredWidth() + 10);
                    } else {
                        parentLayout.addView(tileViews[i]);
                    }
                }
                // The last row is never reached by the wrap branch, so it is added after the loop.
                linearLayout.addView(parentLayout);
            }

            // The life area serves as the hint button, and its listener is replaced for each
            // question.
            linear_layout_life.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // with every blank filled there is nothing left to hint
                    if (tempAns.equalsIgnoreCase(Ans)) {
                        return;
                    }
                    // Like a wrong tile, a hint re-reads the stored life and only spends one while
                    // it is above -10.
                    sqlLife = dataBaseHandler.checkScore("life");

                    if (sqlLife > -10) {
                        sqlLife = sqlLife - 1;

                        dataBaseHandler.updatedetails("life", sqlLife);

                        totalLife.setText(sqlLife + "");
                    } else {
                        new DialogStop(HardQuiz.this).show();
                        return;
                    }

                    // The loop does not break, so one hint fills every remaining blank,
                    // upper-cased, and the completion check fires on the last of them.
                    for (int i = 0; i < textViewArrayAns.length; i++) {
                        if (textViewArrayAns[i].getText().toString().equals("||")) {

                            textViewArrayAns[i].setText(Character.toUpperCase(cArrayAns[i]) + "");
                            textViewArrayAns[i].setTextColor(Color.BLUE);
                            tempAns += textViewArrayAns[i].getText().toString();
                            if (tempAns.equalsIgnoreCase(Ans)) {
                                linearLayout.setVisibility(View.GONE);
                                next.setVisibility(View.VISIBLE);

                                // Unlike the tile path, this next handler adds no life and keeps
                                // the sqlLife left by the hint.
                                next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int id = Integer.parseInt(((TextView) findViewById(R.id.id))
                                                .getText().toString());
                                        dataBaseHandler.updateStatus(id);
                                        Log.d("scoreplus", "" + score);

                                        linearLayout.removeAllViews();
                                        linearLayoutAns.removeAllViews();
                                        lastRow.removeAllViews();

                                        linearLayout.setVisibility(View.VISIBLE);
                                        next.setVisibility(View.GONE);
                                        if (sqlLife > -10) {
                                            setQuestionView();
                                        } else {
                                            new DialogStop(HardQuiz.this).show();
                                        }
                                    }
                                });
                            }
                        }
                    }
                    // The correct-answer sound plays for a hint too, restarted in the same way as
                    // for a matching tile.
                    if (mpright.isPlaying()) {
                        mpright.stop();
                        mpright.release();
                        mpright = MediaPlayer.create(HardQuiz.this, R.raw.right);
                    }

                    mpright.start();
                }
            });
        } else {
            // The question area is hidden before the congrats dialog is shown.
            LinearLayout quest = findViewById(R.id.quest);
            quest.setVisibility(View.GONE);
            // Reached once questionIndex has passed the end of the list, including when the list is
            // empty from the start.
            showDialog();
        }
        // Runs on both branches, so questionIndex also increases past the list end.
        questionIndex++;

    }

    /**
     * Shows the congrats dialog; its OK button dismisses it and finishes the screen without
     * setting a result code.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(HardQuiz.this);

        dialog.setContentView(R.layout.congrats_dialog);

        Button btnOk = dialog.findViewById(R.id.btnOk);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();

            }
        });
        dialog.show();
    }

    /**
     * Builds six decoy characters: digits if the answer has any digit, otherwise capital letters.
     * The loop runs while the length is at most 5, so it stops at exactly 6. Because nextFloat is
     * below 1, the index always stays below the length of the character set.
     */
    public String getSaltString() {
        String SALTCHARS;
        if (Ans.matches(".*\\d+.*")) {
            SALTCHARS = "0123456789";
        } else {
            SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() <= 5) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }

    /**
     * Repeatedly removes a random character from the ones left and appends it, giving a random
     * order of the same characters; an empty input returns an empty string.
     */
    public String shuffle(String input) {
        List<Character> characters = new ArrayList<Character>();
        for (char c : input.toCharArray()) {
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(input.length());
        while (characters.size() != 0) {
            int randPicker = (int) (Math.random() * characters.size());
            output.append(characters.remove(randPicker));
        }
        return output.toString();
    }


    /**
     * The three players are released when the screen is destroyed, including any that replaced the
     * originals.
     */
    @Override
    protected void onDestroy() {
        mp.release();
        mpright.release();
        mpwrong.release();
        super.onDestroy();
    }

    /**
     * The result code is set before super.onBackPressed, which may already finish, so the caller
     * receives 3 either way.
     */
    @Override
    public void onBackPressed() {
        setResult(3, new Intent());
        super.onBackPressed();
        finish();
    }

}
