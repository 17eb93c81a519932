/*
 * Screen that loads campus details through CampusInfoFetcher and shows the name, the HTML
 * description and working hours, location and website buttons, and an auto-cycling image slider.
 * fetchData starts the fetch. Its listener stores the result in campusInfo and only then calls
 * setUpViews, so views and click handlers are set up only once data exists. A blocking loader from
 * App covers a fetch whose result does not come from preferences, and both listener outcomes hide
 * it. Failures go to ErrorDialog. Opening the screen and each button tap are logged to Firebase
 * Analytics.
 */
package com.solvito.xavin.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.solvito.xavin.App;
import com.solvito.xavin.adapters.ImageSliderAdapter;
import com.solvito.xavin.databinding.ActivityCampusInfoBinding;
import com.solvito.xavin.dialog.ErrorDialog;
import com.solvito.xavin.firebaseHelpers.CampusInfoFetcher;
import com.solvito.xavin.models.CampusInfo;
import com.solvito.xavin.other.CustomTabOpener;

import java.util.ArrayList;
import java.util.Arrays;

public class CampusInfoActivity extends AppCompatActivity {

    ActivityCampusInfoBinding binding;
    CampusInfo campusInfo;
    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCampusInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        app = (App) getApplicationContext();

        getSupportActionBar().setTitle("Campus Info");
        fetchData();

        // Log
        FirebaseAnalytics.getInstance(this).logEvent("CampusInfoOpen", null);
    }

    private void fetchData() {
        // fetchCampusInfo returns whether the data came from preferences, and the listener hides
        // the loader on success and on failure alike.
        boolean fromPrefs = new CampusInfoFetcher().fetchCampusInfo(this, new CampusInfoFetcher.OnCampusFetchListener() {
            @Override
            public void onCampusInfo(CampusInfo info) {
                app.hideBlockingLoader();
                // campusInfo must be set before setUpViews, which reads it now, and whose click
                // handlers read it again at tap time.
                campusInfo = info;
                setUpViews();
            }

            @Override
            public void onFailure(String error) {
                app.hideBlockingLoader();
                new ErrorDialog().showErrorDialog(CampusInfoActivity.this, error);
            }
        });
        // The loader is shown only when fetchCampusInfo returned false. Passing show=false hides
        // its message line, so the loader appears without text.
        if(!fromPrefs) app.showBlockingLoader(this,false, "");
    }

    private void setUpViews() {
        binding.campusName.setText(campusInfo.name);
        // Html.fromHtml renders the markup in the description and hours strings instead of showing
        // the tags.
        binding.campusInfor.setText(Html.fromHtml(campusInfo.description));
        binding.workingHours.setText(Html.fromHtml(campusInfo.workingHours));
        // Building, floor and room are fixed strings, not values read from campusInfo.
        binding.buildingNumber.setText("1");
        binding.floorNumber.setText("5");
        binding.roomNumber.setText("205");

        binding.campusLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri gmmIntentUri = Uri.parse(campusInfo.locationURL);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricting the intent to the Google Maps package opens the URL in that app. If
                // no installed app handles the intent, startActivity throws
                // ActivityNotFoundException.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);

                // Log
                FirebaseAnalytics.getInstance(CampusInfoActivity.this)
                        .logEvent("CampusInfoLocBtn", null);
            }
        });

        binding.campusWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = campusInfo.website;
                // The website string is passed to CustomTabOpener unchanged.
                new CustomTabOpener().open(CampusInfoActivity.this, url);

                // Log
                FirebaseAnalytics.getInstance(CampusInfoActivity.this)
                        .logEvent("CampusInfoWebBtn", null);
            }
        });

        setupSliderAdapter();
    }

    /**
     * Ten android.resource URIs point at the drawables slider_1 to slider_10 in this package, and
     * ImageSliderAdapter receives them as strings.
     */
    private void setupSliderAdapter() {
        // list Links of images
        ArrayList<String> imageList = new ArrayList<>(Arrays.asList(
                "android.resource://com.solvito.xavin/drawable/slider_1",
                "android.resource://com.solvito.xavin/drawable/slider_2",
                "android.resource://com.solvito.xavin/drawable/slider_3",
                "android.resource://com.solvito.xavin/drawable/slider_4",
                "android.resource://com.solvito.xavin/drawable/slider_5",
                "android.resource://com.solvito.xavin/drawable/slider_6",
                "android.resource://com.solvito.xavin/drawable/slider_7",
                "android.resource://com.solvito.xavin/drawable/slider_8",
                "android.resource://com.solvito.xavin/drawable/slider_9",
                "android.resource://com.solvito.xavin/drawable/slider_10"
        ));

        // Set Up Slider
        binding.imageSlider.setSliderAdapter(new ImageSliderAdapter(this,imageList));
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation by using IndicatorAnimationType. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE 
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Cycling runs forward to the last image and then back, advancing every 4 seconds once
        // startAutoCycle is called.
        binding.imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        binding.imageSlider.setIndicatorSelectedColor(Color.WHITE);
        binding.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        binding.imageSlider.setScrollTimeInSec(4);
        binding.imageSlider.startAutoCycle();
    }

    // Actionbar back Button
    @Override
    public boolean onSupportNavigateUp() {
        // The action bar up arrow behaves like the back button, and returning true marks the event
        // as handled.
        onBackPressed();
        return true;
    }

}
