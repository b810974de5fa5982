/*
 * Shows a full-screen splash layout and, two seconds later, opens StartActivity and closes itself.
 * It also creates a NewDataBaseHandler without keeping it. Copy is a background task that copies
 * the "user" asset into the app's databases folder and then opens StartActivity the same way.
 */
package com.ixnelio.quiz.accountingquiz.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnelio.quiz.accountingquiz.R;
import com.ixnelio.quiz.accountingquiz.StartActivity;
import com.ixnelio.quiz.accountingquiz.databases.NewDataBaseHandler;
import com.ixnelio.quiz.accountingquiz.model.QuizModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Default Splash Screen
 */

public class SplashScreen extends AppCompatActivity {


    QuizModel quizModel;
    NewDataBaseHandler dataBaseHandler;
    String databasePath;

    String TAG = SplashScreen.class.getSimpleName();

    String value;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the title bar cannot be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashscreen);

        // The delay is posted to the main thread's handler, so the start and finish run on the
        // main thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
        // The handler is created only for its constructor and is not stored.
        new NewDataBaseHandler(SplashScreen.this);

    }

    /**
     * Copies the bundled database file in the background so the main thread does not block on file
     * input and output.
     */
    private class Copy extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {

            OutputStream outputStream;
            try {
                // The parent of the files folder is the app's data folder, and its databases
                // folder is created if it is missing.
                String path = getFilesDir().getParentFile().getPath();
                File f = new File(path + "/databases");
                if (!f.exists()) {
                    f.mkdir();
                }
                InputStream inputStream = getAssets().open("user");
                path = getFilesDir().getParentFile().getPath();
                outputStream = new FileOutputStream(path + "/databases/user");

                byte[] buffer = new byte[1024];

                // read returns -1 at the end of the stream, so a count of zero or less ends the
                // 1024 byte chunk loop.
                do {
                    int count = inputStream.read(buffer);
                    if (count <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, count);
                }
                while (true);
                outputStream.close();
                outputStream.flush();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(final String result) {
            super.onPostExecute(result);
            Intent intent = new Intent(getApplicationContext(), StartActivity.class);
            startActivity(intent);
            finish();

        }


    }
}
