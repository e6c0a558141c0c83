/*
 * Shows the splash layout for four seconds on a background thread. It then opens either the
 * tutorial or MainActivity and finishes itself, so back does not return to the splash.
 */
package skripsi.spk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class splashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        SharedPreferences sp = getSharedPreferences("tutorial",MODE_PRIVATE);
        // guide defaults to true, so the tutorial opens when no value has been stored; this class
        // only reads the flag.
        final Boolean tutorial = sp.getBoolean("guide",true);

        Thread logoTimer = new Thread(){
            public void run(){
                try {
                    //durasi splash screen
                    sleep(4000);
                } catch (InterruptedException e) {
                    Log.d("Exception","Exception" +e);
                }
                finally {
                    if (tutorial)
                    {
                        Intent navigasiTutorial = new Intent(splashScreen.this, navigasiTutorial.class);
                        startActivity(navigasiTutorial);
                    }
                    else
                    {
                        Intent mainActivity = new Intent(splashScreen.this,MainActivity.class);
                        startActivity(mainActivity);
                    }
                    finish();
                }
            }
        };
        logoTimer.start();
    }
}
