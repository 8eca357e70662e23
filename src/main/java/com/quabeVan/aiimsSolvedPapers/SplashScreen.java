/*
 * Launch screen that shows a logo and three text views, plays one animation on all four, and after
 * a fixed delay starts MainActivity and closes itself. onCreate must set the layout before the
 * views are looked up, and the views must be bound before their animations start.
 */
package com.quabeVan.aiimsSolvedPapers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quabeVan.aiimsSolvedPapers.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreen extends AppCompatActivity {
    public ImageView logo;
    public TextView appName, madeIn, appName2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first, or every findViewById below returns null and the checks
        // throw.
        setContentView(R.layout.activity_splash_screen);

        View findViewById = findViewById(R.id.logo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.logo)");
        logo = (ImageView) findViewById;

        findViewById = findViewById(R.id.appName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.appName)");
        appName = (TextView)findViewById;

        findViewById = findViewById(R.id.madeIn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.madeIn)");
        madeIn = (TextView)findViewById;

        findViewById = findViewById(R.id.appName2);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.appName2)");
        appName2 = (TextView)findViewById;

        // When timer is done, the Main Activity will be started.
        new Handler().postDelayed(new Runnable() {// 3 seconds
            @Override
            public final void run() {
                // The Handler is bound to the looper of the thread running onCreate, the UI
                // thread, so this runs there 3000 ms after it is posted.
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing Back in MainActivity
                // does not return here.
                finish();
            }
        }, 3000L);


        // LOADING SPLASH SCREEN ANIMATION FILE
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splashscreenanimation);
        // One Animation object is shared by all four views, so they play in step.
        Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima…im.splashscreenanimation)");

        // START LOGO ANIMATION
        ImageView logo = this.logo;
        // logo was just set from a checked lookup, so this branch is taken; the else branch raises
        // an exception naming the field.
        if (logo != null) {
            logo.startAnimation(animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("logo");

            throw null;
        }
        // START APP NAME ANIMATION
        TextView appName = this.appName;
        // The same null guard repeats for each view, and any unset view stops onCreate before the
        // remaining animations start.
        if (appName != null) {
          appName.startAnimation(animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appName");

            throw null;
        }
        // START appName 2 ANIMATION
        TextView appName2 = this.appName2;
        if (appName2 != null) {
            appName2.startAnimation(animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appName2");
            throw null;
        }
        // START MADE IN ANIMATION
        TextView madeIn = this.madeIn;
        if (madeIn != null) {
            madeIn.startAnimation(animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("madeIn");
            throw null;
        }
    }
}
