/*
 * Shows a start screen with a banner, an MREC and an interstitial ad, all served through the
 * AppLovin MAX SDK, and moves to MainActivity when the start button is pressed. onCreate
 * initialises the ad SDKs, builds each ad object through the three load methods, then wires the
 * button. Pressing the button shows the interstitial if one is loaded; either the interstitial's
 * hidden callback or the button's fallback branch then opens MainActivity and finishes this
 * activity. Each ad's listener requests a new ad after a failed load or display, the interstitial
 * with growing delays.
 */
package com.elnorix.newapp.allapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;

import java.util.concurrent.TimeUnit;

public class ExtraActivity extends AppCompatActivity {

    public MaxAdView bannerAdView;
    public MaxAdView marcAdView;
    public LinearLayout bannerContainer;
    public LinearLayout marcContainer;

    public MaxInterstitialAd max_interstitialAd;

    /**
     * Counts consecutive interstitial load failures; it is reset to 0 on a successful load and
     * used as the exponent of the retry delay.
     */
    public int retryAttempt;


    public RelativeLayout start_button;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the load methods run, since they look up their containers
        // with findViewById.
        setContentView(R.layout.activity_extra);

        AudienceNetworkAds.initialize(this);



        // The empty initialisation callback means the ad loads below are issued right away,
        // without waiting for initialisation to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

            }
        });



        start_button=findViewById(R.id.start_button);

        loadBanner();
        loadMrec();
        // Creates the interstitial object, which stays null until this runs, so this call must
        // come before the loadAd call and any button click.
        loadInterstitial();

        max_interstitialAd.loadAd();

        start_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no interstitial has loaded yet, the user goes straight to MainActivity
                // instead of waiting.
                if (max_interstitialAd.isReady()){

                    // Navigation for this branch happens later, in onAdHidden, once the user
                    // closes the ad.
                    max_interstitialAd.showAd();
                }

                else {
                    startActivity(new Intent(ExtraActivity.this, MainActivity.class));
                    // Finishing removes the start screen, so Back from MainActivity does not
                    // return here.
                    finish();
                }

            }
        });


    }


    public final void loadInterstitial() {

        // Builds the interstitial and attaches its listener but loads nothing; callers must call
        // loadAd themselves.
        max_interstitialAd = new MaxInterstitialAd( getString(R.string.intersID_applovin), this  );
        max_interstitialAd.setListener( new MaxAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Interstitial ad is ready to be shown.

                // Reset retry attempt
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Interstitial ad failed to load.
                // Retry with exponentially higher delays, up to a maximum delay of 64 seconds.

                retryAttempt++;
                // The delay is 2^min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3
                // waits 8 s, and attempt 6 and every later one wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                // The reload is posted with a delay rather than run at once, so repeated failures
                // back off instead of retrying immediately.
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        max_interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                // Interstitial ad is hidden. Open the main screen and pre-load the next ad.

                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                max_interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // Interstitial ad failed to display. Load the next ad.
                max_interstitialAd.loadAd();
            }
        } );

    }




    public final void loadBanner()
    {
        bannerContainer = findViewById( R.id.banner_container );
        // The container stays hidden until the first banner loads, so no empty space shows before
        // then.
        bannerContainer.setVisibility(View.GONE);

        bannerAdView = new MaxAdView( getString(R.string.bannerID_applovin), this );

        bannerAdView.setListener( new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(final MaxAd ad) {}

            @Override
            public void onAdCollapsed(final MaxAd ad) {}


            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Banner ad is ready to be shown.
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {}

            @Override
            public void onAdHidden(final MaxAd maxAd) {}

            @Override
            public void onAdClicked(final MaxAd maxAd) {}

            // Unlike the interstitial, a failed banner load or display requests a new ad at once,
            // with no delay or attempt count.
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
    // Banner ad failed to load.
                bannerAdView.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
            bannerAdView.loadAd();
            }
        } );

        // Show the ad
        bannerContainer.addView( bannerAdView );
        // The view is added to the container before loading, so it is already in the layout when
        // onAdLoaded makes the container visible.
        bannerAdView.loadAd();
        bannerAdView.startAutoRefresh();
    }


    public final void loadMrec()
    {


        marcContainer = findViewById( R.id.marc_container );
        // Hidden until onAdLoaded fires, as with the banner.
        marcContainer.setVisibility(View.GONE);

        // The MREC format is passed explicitly, while the banner uses the two-argument
        // constructor.
        marcAdView = new MaxAdView( getString(R.string.mracID_applovin), MaxAdFormat.MREC, this );



        marcAdView.setListener( new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(final MaxAd ad) {}

            @Override
            public void onAdCollapsed(final MaxAd ad) {}


            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // MREC ad is ready to be shown.
                marcContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {}

            @Override
            public void onAdHidden(final MaxAd maxAd) {}

            @Override
            public void onAdClicked(final MaxAd maxAd) {}

            // As with the banner, a failed MREC load or display triggers an immediate new request.
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // MREC ad failed to load.
           marcAdView.loadAd();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                marcAdView.loadAd();
            }
        } );


        // Show the ad
        marcContainer.addView( marcAdView );
        marcAdView.loadAd();
        // Loading and auto-refresh start in the same order as for the banner.
        marcAdView.startAutoRefresh();
    }
}
