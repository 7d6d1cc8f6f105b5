/*
 * Serves as the app's home screen: the user picks an image, crops it, and after an interstitial ad
 * the cropped image goes to EraserActivity, while other buttons open MyWork or show share, rate,
 * install and exit dialogs that each embed a native ad. In onStart, promo data is fetched over the
 * network into the static AdsCache.promoResponse; when the request or parsing fails, or the device
 * is offline, it is read back from a cache file instead. That shared response drives two displays:
 * the pulsing imgAd image, indexed by the static AdHelper.promoIndex and advanced by showPromo,
 * and the llPromo button, indexed by adIndex and rotated every 4000 ms by adRotationTask, which
 * onResume starts and onPause stops. A banner waterfall fills the bottom container. Separately,
 * one preloaded native ad is kept in one of three fields for the dialogs to reuse. After each
 * load, checkForUpdate compares the served version with the installed one and may show the update
 * dialog.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.ApiClient;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.ApiInterface;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoFlags;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoResponse;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.views.CircleImageView;
import com.norrenix.cuttocutout.magicremoval.ads.AdCallback;
import com.norrenix.cuttocutout.magicremoval.ads.AdHelper;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.AdsCache;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.FileStore;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.ShareHelper;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.network.NetworkChecker;

import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Views bound in onCreate; promoAdImage is hidden there when no promo items are cached and
     * made visible again by adRotationTask.
     */
    ImageView startButton, myWorkButton, rateButton, shareButton, promoAdImage;
    private CircleImageView promoButtonImage;
    /**
     * Set to this at the start of onCreate and used as the context for the image picker, the imgAd
     * Glide load and the store launch in the install dialog.
     */
    private MainActivity mainActivity;
    private RelativeLayout adViewContainer;
    /**
     * Stays null until the first showUpdateDialog call and is never reset, so that dialog is built
     * and shown at most once per activity instance, even when checkForUpdate runs after both a
     * network load and a cache load.
     */
    private Dialog updateDialog;
    private ImageView adImage;

    RelativeLayout promoContainer;
    TextView adText;
    private TextView promoButtonText;
    private RelativeLayout adLayout;
    RelativeLayout promoLayout;
    /**
     * Position in the promo item list shown on the rotating llPromo button. It starts at 0,
     * adRotationTask advances it and wraps it to 0 at the list size, and it is independent of the
     * static AdHelper.promoIndex used for imgAd.
     */
    private int adIndex = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread here, so posted steps touch views safely; it posts only the first rotation step,
     * and later steps go through promoButtonImage.
     */
    private final Handler handler = new Handler();
    /**
     * True while a rotation loop is queued; onResume starts a loop only when this is false, and
     * adRotationTask stops re-posting once it is false.
     */
    private boolean isAdRotating = false;

    /**
     * The preload callback in onCreate fills these ad fields, one per callback, by runtime type;
     * every dialog checks AdMob first, then Facebook, then StartApp, and falls back to a fresh
     * load when all are null.
     */
    private NativeAd facebookNativeAd;
    private UnifiedNativeAd admobNativeAd;
    private StartAppNativeAd startAppNativeAd;
    /**
     * Image picked while read permission was still missing; onRequestPermissionsResult starts
     * cropping from it once the permission is granted.
     */
    private Uri pendingImageUri;

    /**
     * Builds a new full-screen exit dialog on each back press; "Exit" dismisses it and opens
     * ThankyouActivity, "NO" only dismisses it.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.NewDialog);
        dialog.setContentView(R.layout.exitdiliog);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With cancel disabled, the back key and outside touches leave the dialog open, so only
        // the two cards close it.
        dialog.setCancelable(false);

        // Setting dialogview

        final CardView cardclose = dialog.findViewById(R.id.cardclose);
        final CardView cardopen = dialog.findViewById(R.id.cardopen);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView dialog_message = dialog.findViewById(R.id.dialog_wait_message2);
        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        no.setText("NO");
        yes.setText("Exit");

        dialog_title.setText("Exit Application");
        dialog_title.setTextColor(getResources().getColor(R.color.black));
        dialog_message.setText("Are you Sure to Exit ?");
        dialog_message.setTextColor(getResources().getColor(R.color.black));
        FrameLayout nativeAdContainer = dialog.findViewById(R.id.NativeContainar);
        // A preloaded AdMob ad is inflated into the unified layout and filled by AdHelper; the
        // container is cleared first so the ad replaces any placeholder from the dialog layout.
        if (admobNativeAd != null) {
            final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.admob_native_ad_unified, null);
            AdHelper.populateUnifiedNativeAdView(admobNativeAd, adView);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        } else if (facebookNativeAd != null) {
            // The Facebook ad is rendered only once it reports loaded; if rendering throws, the
            // trace is printed and the dialog shows without an ad.
            if (facebookNativeAd.isAdLoaded()) {
                try {
                    View adView = NativeAdView.render(MainActivity.this, facebookNativeAd, NativeAdView.Type.HEIGHT_300);
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (startAppNativeAd != null) {
            // Only the first StartApp ad in the list is used; with an empty list nativeAdDetails
            // stays null and the container is left as inflated.
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            NativeAdDetails nativeAdDetails = null;
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {
                // Inflating with attachToRoot false applies the container's layout params without
                // attaching, and the explicit addView then attaches it; this branch does not clear
                // the container first.
                LinearLayout nativeView = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.startapp_large_native_ads, nativeAdContainer, false);
                nativeAdContainer.addView(nativeView);
                if (nativeAds != null) {
                    ImageView icon = nativeView.findViewById(R.id.imgFreeApp);
                    TextView title = nativeView.findViewById(R.id.txtFreeApp);
                    TextView desc = nativeView.findViewById(R.id.txtDesc);

                    Button butDownload = nativeView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout llDown = nativeView.findViewById(R.id.StartAppNativeAdd);

                    final NativeAdDetails finalNativeAdDetails = nativeAdDetails;

                    icon.setImageBitmap(nativeAdDetails.getImageBitmap());
                    title.setText(nativeAdDetails.getTitle());
                    desc.setText(nativeAdDetails.getDescription());
                    // The call-to-action button and the whole ad row both open the store page for
                    // the ad's package name; a launch failure, such as no activity handling the
                    // intent, is printed and ignored.
                    butDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    llDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            // No ad was preloaded yet, so AdHelper is asked to load and show one directly in this
            // dialog's container.
            AdHelper.showNativeAd(MainActivity.this, nativeAdContainer);
        }

        // The dialog is dismissed before ThankyouActivity starts, so it is not left open behind
        // the new screen; this activity itself is not finished here.
        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, ThankyouActivity.class);
                startActivity(intent);
            }
        });

        cardclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing Alert Message
        dialog.show();
    }

    /**
     * isPromoClicked is 0 when imgAd was tapped and 1 when the llPromo button was tapped, and it
     * selects which index names the promoted item. It expects AdsCache.promoResponse to be
     * non-null with the chosen index inside its item list.
     */
    private void showInstallDialog(final int isPromoClicked) {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.NewDialog);
        dialog.setContentView(R.layout.user_share_dialog);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        // Setting dialogview

        final CardView cardclose = dialog.findViewById(R.id.cardclose);
        final CardView cardopen = dialog.findViewById(R.id.cardopen);

        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        ImageView image = dialog.findViewById(R.id.image_icon);

        // Case 0 shows the item imgAd currently displays, at AdHelper.promoIndex; case 1 shows the
        // item on the rotating button, at adIndex. The image URL is the API base URL plus the
        // item's image path.
        if (isPromoClicked == 0) {
            String imageUrl = ApiClient.getBaseUrl() + AdsCache.promoResponse.getItems().get(AdHelper.promoIndex).getImagePath();
            Glide.with(this).load(imageUrl).into(image);
        } else {
            String imageUrl = ApiClient.getBaseUrl() + AdsCache.promoResponse.getItems().get(adIndex).getImagePath();
            Glide.with(this).load(imageUrl).into(image);
        }
        no.setText("Cancel");
        yes.setText("Install");

        dialog_title.setText("Would you like to install our app?");
        FrameLayout nativeAdContainer = dialog.findViewById(R.id.NativeContainar);
        // Same native ad selection as in showExitDialog: AdMob, then a loaded Facebook ad, then
        // the first StartApp ad, otherwise a fresh load by AdHelper.
        if (admobNativeAd != null) {
            final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.admob_native_ad_unified, null);
            AdHelper.populateUnifiedNativeAdView(admobNativeAd, adView);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        } else if (facebookNativeAd != null) {
            if (facebookNativeAd.isAdLoaded()) {
                try {
                    View adView = NativeAdView.render(MainActivity.this, facebookNativeAd, NativeAdView.Type.HEIGHT_300);
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (startAppNativeAd != null) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            NativeAdDetails nativeAdDetails = null;
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {
                LinearLayout nativeView = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.startapp_large_native_ads, nativeAdContainer, false);
                nativeAdContainer.addView(nativeView);
                if (nativeAds != null) {
                    ImageView icon = nativeView.findViewById(R.id.imgFreeApp);
                    TextView title = nativeView.findViewById(R.id.txtFreeApp);
                    TextView desc = nativeView.findViewById(R.id.txtDesc);

                    Button butDownload = nativeView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout llDown = nativeView.findViewById(R.id.StartAppNativeAdd);

                    final NativeAdDetails finalNativeAdDetails = nativeAdDetails;

                    icon.setImageBitmap(nativeAdDetails.getImageBitmap());
                    title.setText(nativeAdDetails.getTitle());
                    desc.setText(nativeAdDetails.getDescription());
                    butDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    llDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            AdHelper.showNativeAd(MainActivity.this, nativeAdContainer);
        }

        // Install dismisses first, then opens the store page for the item chosen by the same index
        // as the dialog image.
        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For imgAd, the store opens for the item at promoIndex, and then promoIndex moves
                // one step, wrapping at the list size. For example, with 3 items and promoIndex 2
                // it opens item 2, reaches 3 and resets to 0. Any exception here is printed and
                // swallowed.
                if (isPromoClicked == 0) {
                    try {
                        ShareHelper.openPlayStore(mainActivity, AdsCache.promoResponse.getItems().get(AdHelper.promoIndex).getPackageName());
                        AdHelper.promoIndex++;
                        if (AdHelper.promoIndex == AdsCache.promoResponse.getItems().size()) {
                            AdHelper.promoIndex = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // For the llPromo button nothing happens while offline. When connected and the
                    // list is non-empty, promoIndex moves one step modulo the size (3 items, 2
                    // becomes 0) and the store opens for the item at adIndex. A connected device
                    // with no items gets the connection toast.
                    if (NetworkChecker.isConnected()) {
                        if (AdsCache.promoResponse != null && AdsCache.promoResponse.getItems() != null && AdsCache.promoResponse.getItems().size() != 0) {
                            AdHelper.promoIndex = (AdHelper.promoIndex + 1) % AdsCache.promoResponse.getItems().size();
                            ShareHelper.openPlayStore(MainActivity.this, AdsCache.promoResponse.getItems().get(adIndex).getPackageName());
                        } else {
                            Toast.makeText(MainActivity.this, getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        cardclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing Alert Message
        dialog.show();
    }

    /**
     * Rate dialog shows the app's round logo; "Rate" opens this app's own store page through an
     * ACTION_VIEW intent, and "Cancel" only dismisses.
     */
    private void showRateDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.NewDialog);
        dialog.setContentView(R.layout.user_share_dialog);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        // Setting dialogview

        final CardView cardclose = dialog.findViewById(R.id.cardclose);
        final CardView cardopen = dialog.findViewById(R.id.cardopen);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        ImageView image = dialog.findViewById(R.id.image_icon);
        image.setImageResource(R.mipmap.round_logo);
        no.setText("Cancel");
        yes.setText("Rate");
        dialog_title.setText("If you like our App, Would you like to rate this app ?");
        FrameLayout nativeAdContainer = dialog.findViewById(R.id.NativeContainar);
        // Same native ad selection as the other dialogs, filling this dialog's NativeContainar.
        if (admobNativeAd != null) {
            final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.admob_native_ad_unified, null);
            AdHelper.populateUnifiedNativeAdView(admobNativeAd, adView);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        } else if (facebookNativeAd != null) {
            if (facebookNativeAd.isAdLoaded()) {
                try {
                    View adView = NativeAdView.render(MainActivity.this, facebookNativeAd, NativeAdView.Type.HEIGHT_300);
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (startAppNativeAd != null) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            NativeAdDetails nativeAdDetails = null;
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {
                LinearLayout nativeView = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.startapp_large_native_ads, nativeAdContainer, false);
                nativeAdContainer.addView(nativeView);
                if (nativeAds != null) {
                    ImageView icon = nativeView.findViewById(R.id.imgFreeApp);
                    TextView title = nativeView.findViewById(R.id.txtFreeApp);
                    TextView desc = nativeView.findViewById(R.id.txtDesc);

                    Button butDownload = nativeView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout llDown = nativeView.findViewById(R.id.StartAppNativeAdd);

                    final NativeAdDetails finalNativeAdDetails = nativeAdDetails;

                    icon.setImageBitmap(nativeAdDetails.getImageBitmap());
                    title.setText(nativeAdDetails.getTitle());
                    desc.setText(nativeAdDetails.getDescription());
                    butDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    llDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            AdHelper.showNativeAd(MainActivity.this, nativeAdContainer);
        }

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the intent, so returning from the store finds the dialog
                // already closed.
                dialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norrenix.cuttocutout.magicremoval.jd10"));
                startActivity(intent);
            }
        });
        cardclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing Alert Message
        dialog.show();
    }

    /**
     * Share dialog with the app logo; "Share" sends a plain-text recommendation through the system
     * chooser, and "Cancel" only dismisses.
     */
    private void showShareDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.NewDialog);
        dialog.setContentView(R.layout.user_share_dialog);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        // Setting dialogview

        final CardView cardclose = dialog.findViewById(R.id.cardclose);
        final CardView cardopen = dialog.findViewById(R.id.cardopen);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        ImageView image = dialog.findViewById(R.id.image_icon);
        image.setImageResource(R.mipmap.round_logo);
        no.setText("Cancel");
        yes.setText("Share");
        dialog_title.setText("If you like our App, please share this app");
        //------------------- Native Ad ---------------------//
        FrameLayout nativeAdContainer = dialog.findViewById(R.id.NativeContainar);
        // Same native ad selection as the other dialogs; only the first StartApp ad is shown.
        if (admobNativeAd != null) {
            final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.admob_native_ad_unified, null);
            AdHelper.populateUnifiedNativeAdView(admobNativeAd, adView);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        } else if (facebookNativeAd != null) {
            if (facebookNativeAd.isAdLoaded()) {
                try {
                    View adView = NativeAdView.render(MainActivity.this, facebookNativeAd, NativeAdView.Type.HEIGHT_300);
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (startAppNativeAd != null) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            NativeAdDetails nativeAdDetails = null;
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {
                LinearLayout nativeView = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.startapp_large_native_ads, nativeAdContainer, false);
                nativeAdContainer.addView(nativeView);
                if (nativeAds != null) {
                    ImageView icon = nativeView.findViewById(R.id.imgFreeApp);
                    TextView title = nativeView.findViewById(R.id.txtFreeApp);
                    TextView desc = nativeView.findViewById(R.id.txtDesc);

                    Button butDownload = nativeView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout llDown = nativeView.findViewById(R.id.StartAppNativeAdd);

                    final NativeAdDetails finalNativeAdDetails = nativeAdDetails;

                    icon.setImageBitmap(nativeAdDetails.getImageBitmap());
                    title.setText(nativeAdDetails.getTitle());
                    desc.setText(nativeAdDetails.getDescription());
                    butDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    llDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            AdHelper.showNativeAd(MainActivity.this, nativeAdContainer);
        }

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_SEND with type text/plain puts the app name in the subject and the
                // message plus this app's store link in the body. The chooser lets the user pick
                // the receiving app on every share.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(
                        Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareMessage = "You can create bueatiful image by cutting your full body with background\n\n*" + getString(R.string.app_name) + "*\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.norrenix.cuttocutout.magicremoval.jd10";
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(intent, "choose one"));

            }
        });
        cardclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing Alert Message
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any listener is registered, so the image picker and other callbacks that
        // use mainActivity never see it null.
        mainActivity = this;

        setContentView(R.layout.activity_main);

        // Full-screen mode is applied to the window after the content view is set and hides the
        // status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        promoContainer = findViewById(R.id.rl_ads);
        startButton = findViewById(R.id.iv_start);
        myWorkButton = findViewById(R.id.iv_mywork);
        rateButton = findViewById(R.id.iv_rate);
        shareButton = findViewById(R.id.share);
        adViewContainer = findViewById(R.id.adView);

        // The picker result returns to onActivityResult under the picker request code handled
        // there, which then may request permission and start the cropper.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start picker to get image for cropping and then use the image in cropping activity
                CropImage.startPickImageActivity(mainActivity);
            }
        });

        myWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MyWork opens from both the dismissed and the error callbacks, so the user
                // reaches it either after closing the interstitial or when the ad reports an
                // error; the other callbacks do nothing.
                AdHelper.showInterstitial(MainActivity.this, new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        startActivity(new Intent(MainActivity.this, MyWork.class));
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        startActivity(new Intent(MainActivity.this, MyWork.class));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateDialog();
            }
        });

        // The llPromo button and the imgAd image both send clicks to this activity's onClick,
        // which tells them apart by view id.
        promoLayout = findViewById(R.id.llPromo);
        promoLayout.setOnClickListener(this);
        promoButtonText = findViewById(R.id.promo_button_text);
        promoButtonImage = findViewById(R.id.promo_button_image);
        promoAdImage = findViewById(R.id.imgPromoAd);

        // promoResponse is fetched in onStart, which runs after onCreate, so here it holds only
        // what an earlier load left in the static AdsCache. With items, the button shows item
        // adIndex (0); otherwise the promo views are hidden until adRotationTask makes them
        // visible.
        if (AdsCache.promoResponse != null && AdsCache.promoResponse.getItems() != null && AdsCache.promoResponse.getItems().size() != 0) {
            String imageUrl = ApiClient.getBaseUrl() + AdsCache.promoResponse.getItems().get(adIndex).getImagePath();
            Glide.with(getApplicationContext()).load(imageUrl).into(promoButtonImage);
            String title = AdsCache.promoResponse.getItems().get(adIndex).getTitle();
            promoButtonText.setText(title);
        } else {
            promoLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the container's space in the layout, while GONE on the other two
            // views removes theirs.
            promoContainer.setVisibility(View.INVISIBLE);
            promoAdImage.setVisibility(View.GONE);
        }

        // region Animation for show promo ads
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        final Animation zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);

        adLayout = findViewById(R.id.llAdView);
        adText = findViewById(R.id.txt_ads);
        adImage = findViewById(R.id.imgAd);
        adImage.setOnClickListener(this);

        // The two animations ping-pong: each one's end starts the other, so adLayout pulses for as
        // long as the activity lives. The listeners are attached after this start, which works
        // because onAnimationEnd only fires once the first run finishes.
        adLayout.startAnimation(zoomInAnimation);

        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                adLayout.startAnimation(zoomOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                adLayout.startAnimation(zoomInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //endregion

        try {
            // Offline, the banner container is hidden and no banner load starts; online, the
            // waterfall begins with the Facebook step. Any exception here is ignored, so a failure
            // leaves the container as laid out.
            if (NetworkChecker.isConnected()) {
                loadNativeAd(true, false);
            } else {
                adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        // The callback sorts the preloaded ad by type; anything that is neither an AdMob nor a
        // Facebook native ad is cast to StartAppNativeAd. Each later callback overwrites only its
        // own field, and the dialogs still prefer AdMob whenever that field is set.
        AdHelper.preloadNativeAd(this, new AdCallback() {
            @Override
            public void onAdLoaded(Object nativeAd) {
                if (nativeAd instanceof UnifiedNativeAd) {
                    admobNativeAd = (UnifiedNativeAd) nativeAd;
                } else if (nativeAd instanceof NativeAd) {
                    facebookNativeAd = (NativeAd) nativeAd;
                } else {
                    startAppNativeAd = (StartAppNativeAd) nativeAd;
                }
            }
        });
    }

    /**
     * requestPermissions on Activity exists from API 23, and the lint suppression allows calling
     * it here without a version check.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // handle result of the image picker (request code 200)
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // The cropper library resolves the result into one URI, whether the image came
                // from the camera or from a gallery.
                Uri imageUri = CropImage.getPickImageResultUri(this, intent);

                boolean requirePermissions = false;
                // When reading the URI needs the storage permission, the URI is parked in
                // pendingImageUri and permission is requested with code 0. Cropping then starts
                // from onRequestPermissionsResult instead of here, which is why requirePermissions
                // blocks the direct call below.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    requirePermissions = true;

                    // request permissions and handle the result in onRequestPermissionsResult()
                    pendingImageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }

                if (!requirePermissions) {
                    startCrop(imageUri);
                }
            }
        }

        // handle result of CropImageActivity (request code 203, error result 204)
        if (requestCode == 203) {
            // The crop result is read before the result code is checked, because both the success
            // branch and the error branch use it; it is final so the listener below can capture
            // it.
            final CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {

                // After a successful crop an interstitial is shown, and EraserActivity starts once
                // it is dismissed or fails, receiving the cropped image's URI in the "imageUri"
                // extra.
                AdHelper.showInterstitial(this, new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Intent i = new Intent(MainActivity.this, EraserActivity.class);
                        i.putExtra("imageUri", result.getUri());
                        startActivity(i);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Intent i = new Intent(MainActivity.this, EraserActivity.class);
                        i.putExtra("imageUri", result.getUri());
                        startActivity(i);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else if (resultCode == 204) {
                // The error result code appends the cropper's error to the toast; other codes,
                // such as a cancelled crop, show nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Back never closes the screen directly; the exit dialog decides, and its "Exit" card opens
     * ThankyouActivity.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Dispatches by view id: imgAd opens the install dialog in mode 0, and llPromo opens it in
     * mode 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAd:
                showInstallDialog(0);
                break;
            case R.id.llPromo:
                showInstallDialog(1);
                break;
        }
    }

    /**
     * Cleanup runs only when the promo list is non-empty, the same condition under which onResume
     * starts the rotation loop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (AdsCache.promoResponse != null && AdsCache.promoResponse.getItems() != null && AdsCache.promoResponse.getItems().size() != 0) {
            // Stops the rotation loop while the activity is paused.
            // removeCallbacksAndMessages(null) clears everything queued on handler, not just
            // adRotationTask, and the image view drops the step that the task re-posted on it.
            // Setting isAdRotating to false lets onResume start a fresh loop.
            handler.removeCallbacks(adRotationTask);
            handler.removeCallbacksAndMessages(null);
            promoButtonImage.removeCallbacks(adRotationTask);
            isAdRotating = false;
        }
    }

    /**
     * The request code is not examined; any result whose first permission is granted starts
     * cropping from the parked URI. An empty result, which the platform returns when the request
     * is interrupted, and a denial both show the cancelling toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each resume calls showPromo when online with items, advancing promoIndex, so imgAd shows the
     * next item every time the user returns. For example, with 3 items and promoIndex 1, it shows
     * item 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (NetworkChecker.isConnected()) {
                if (AdsCache.promoResponse != null && AdsCache.promoResponse.getItems().size() > 0) {
                    showPromo();
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                adLayout.setVisibility(View.GONE);
            }

            // A new loop starts only when none is running. Clearing the handler first drops any
            // leftover step, and the first rotation comes 4000 ms after resuming. Exceptions
            // anywhere in this method are swallowed, leaving views as they were.
            if (AdsCache.promoResponse != null && !isAdRotating && AdsCache.promoResponse.getItems() != null && AdsCache.promoResponse.getItems().size() != 0) {
                handler.removeCallbacks(adRotationTask);
                handler.removeCallbacksAndMessages(null);
                isAdRotating = true;
                handler.postDelayed(adRotationTask, 4000);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on every start. Online, it requests promo data for this package asynchronously;
     * offline, it hides the promo image and falls back to the cache file.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (NetworkChecker.isConnected()) {
            Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getHomeAdsData(getPackageName());
            // Retrofit on Android delivers these callbacks on the main thread, so they can update
            // views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            // The body is read once as a string and kept, so the same raw JSON can
                            // be parsed and then written to the cache file unchanged.
                            String responseBody = response.body().string();
                            AdsCache.promoResponse = new Gson().fromJson(responseBody, PromoResponse.class);
                            // A non-null parse runs the update check, then shows the promo image
                            // or hides it when there are no items, and finally refreshes the
                            // cache. If any step throws, the catch below loads the cache instead
                            // and skips the save.
                            if (AdsCache.promoResponse != null) {
                                checkForUpdate();
                                if (AdsCache.promoResponse.getItems().size() > 0) {
                                    showPromo();
                                } else {
                                    adLayout.setVisibility(View.GONE);
                                }
                                FileStore.saveCache(FileStore.getCacheFile(MainActivity.this), responseBody);
                            } else {
                                // A null parse result falls back to the cached copy from an
                                // earlier successful load. A null response body does nothing here.
                                loadCachedAds();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadCachedAds();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    try {
                        t.printStackTrace();
                    } catch (Exception ignored) {
                    }
                    // Any network failure falls back to the cache file. printStackTrace is wrapped
                    // so nothing thrown while logging can skip that fallback.
                    loadCachedAds();
                }
            });
        } else {
            adLayout.setVisibility(View.GONE);
            loadCachedAds();
        }
    }

    /**
     * The update dialog needs three things at once: a non-empty backup list,
     * AdHelper.updateAvailable set, and PromoFlags.promoDisabled clear. The response first sets
     * AdHelper.latestVersion, and updateAvailable when it differs from the installed versionName.
     * Callers must ensure promoResponse is non-null first.
     */
    private void checkForUpdate() {
        AdHelper.latestVersion = AdsCache.promoResponse.getLatestVersion();
        try {
            // The versions are compared as plain strings, so any difference counts, older or
            // newer. For example, "2.1" against an installed "2.0" gives true, and a null
            // latestVersion gives false. If the package lookup throws, updateAvailable keeps its
            // previous value.
            AdHelper.updateAvailable = AdHelper.latestVersion != null && !AdHelper.latestVersion.equals(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (AdsCache.promoResponse.getBackupItems() != null && AdsCache.promoResponse.getBackupItems().size() != 0) {
            if (AdHelper.updateAvailable && !PromoFlags.promoDisabled) {
                showUpdateDialog();
            }
        }
    }

    /**
     * Rebuilds the cached JSON written by onStart and parses it into AdsCache.promoResponse, then
     * runs the update check. It does not show the promo itself; onResume and adRotationTask read
     * the restored data later. A missing file is printed, and promoResponse keeps its current
     * value.
     */
    private void loadCachedAds() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(FileStore.getCacheFile(MainActivity.this)));
            StringBuilder stringBuilder = new StringBuilder();
            String receiveString = null;
            try {
                receiveString = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Lines are joined with "\n" separators, which is enough for Gson, since JSON
            // whitespace between tokens does not change the parsed value.
            while (receiveString != null) {
                stringBuilder.append(receiveString).append("\n");
                try {
                    receiveString = bufferedReader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The parsed result replaces AdsCache.promoResponse even if it is null, and the update
            // check runs only for a non-null result.
            AdsCache.promoResponse = new Gson().fromJson(stringBuilder.toString(), PromoResponse.class);
            if (AdsCache.promoResponse != null) {
                checkForUpdate();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so the file handle is released whether parsing
            // succeeds or throws.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rotates the llPromo button through the promo items every 4000 ms. Each run re-posts itself
     * only while isAdRotating is set. onPause clears the flag and removes the queued step from
     * both handler and the image view, so a quick resume starts the only loop.
     */
    private final Runnable adRotationTask = new Runnable() {
        @Override
        public void run() {
            if (isAdRotating) {
                // adIndex moves before the views update, so the first run shows item 1. With 3
                // items, index 2 becomes 3 and resets to 0; with a null or empty list it resets to
                // 0.
                adIndex++;
                if (AdsCache.promoResponse.getItems() == null || AdsCache.promoResponse.getItems().size() == 0) {
                    adIndex = 0;
                } else if (adIndex == AdsCache.promoResponse.getItems().size()) {
                    adIndex = 0;
                }
                // With no items, the container is hidden but the loop keeps re-posting, so the
                // button reappears once a later load supplies items.
                if (AdsCache.promoResponse.getItems() == null || AdsCache.promoResponse.getItems().size() == 0) {
                    promoContainer.setVisibility(View.INVISIBLE);
                } else {
                    try {
                        // These views are made visible on every step because onCreate may have
                        // hidden them before any items were loaded.
                        promoLayout.setVisibility(View.VISIBLE);
                        promoAdImage.setVisibility(View.VISIBLE);
                        promoContainer.setVisibility(View.VISIBLE);
                        String imageUrl = ApiClient.getBaseUrl() + AdsCache.promoResponse.getItems().get(adIndex).getImagePath();
                        Glide.with(getApplicationContext()).load(imageUrl).into(promoButtonImage);
                        String title = AdsCache.promoResponse.getItems().get(adIndex).getTitle();
                        promoButtonText.setText(title);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The next step is posted on the button's view, not the handler. That is why
                // onPause removes callbacks from promoButtonImage too.
                promoButtonImage.postDelayed(this, 4000);
            }
        }
    };


    /**
     * Advances promoIndex and then shows that item on imgAd, so each call moves to the next item.
     * For example, with 3 items and promoIndex 0, it shows item 1. Callers check that the item
     * list is non-empty before calling.
     */
    private void showPromo() {
        AdHelper.promoIndex += 1;
        // Wraps only on exact equality. Both install paths keep promoIndex inside the list when
        // they advance it.
        if (AdHelper.promoIndex == AdsCache.promoResponse.getItems().size()) {
            AdHelper.promoIndex = 0;
        }
        adLayout.setVisibility(View.VISIBLE);
        String imageUrl = ApiClient.getBaseUrl() + AdsCache.promoResponse.getItems().get(AdHelper.promoIndex).getImagePath();
        // Glide bound to the activity ties this load to the activity lifecycle, unlike the button
        // loads, which use the application context.
        Glide.with(mainActivity).load(imageUrl).into(adImage);
        adText.setVisibility(View.VISIBLE);
    }

    /**
     * A banner waterfall into adViewContainer: first true tries Facebook, and its error retries
     * with (false, true) for AdMob. An AdMob failure retries with (false, false) for StartApp, and
     * a StartApp failure ends the chain. second is read only when first is false. Exceptions are
     * swallowed, leaving the container unchanged.
     */
    private void loadNativeAd(boolean first, boolean second) {
        try {
            if (first) {
                AdHelper.loadFacebookNativeBanner(this, adViewContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadNativeAd(false, true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else if (second) {
                AdHelper.loadAdmobBanner(this, adViewContainer, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        loadNativeAd(false, false);
                    }
                });
            } else {
                AdHelper.loadStartAppBanner(this, adViewContainer, new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds and shows the update dialog only on the first call. Dismissing it does not clear
     * updateDialog, so later update checks on this instance show nothing.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new Dialog(MainActivity.this, R.style.NewDialog);
            updateDialog.setContentView(R.layout.update_dialog);
            updateDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            updateDialog.setCancelable(false);

            // Setting dialogview
            TextView dialog_title = updateDialog.findViewById(R.id.dialog_title);
            TextView dialog_message = updateDialog.findViewById(R.id.dialog_mrg);
            final CardView cardYes = updateDialog.findViewById(R.id.cardupdate);
            final CardView cardNo = updateDialog.findViewById(R.id.cardcancel);
            String message = getResources().getString(R.string.getUpdateData);
            // The title uses the latest version that checkForUpdate stored in AdHelper just before
            // this call.
            dialog_title.setText("New Version " + AdHelper.latestVersion + " Available");
            dialog_message.setText(message);
            cardYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Update" opens this app's own store page and then dismisses the dialog;
                    // cancel only dismisses.
                    ShareHelper.openPlayStore(MainActivity.this, MainActivity.this.getPackageName());
                    updateDialog.dismiss();
                }
            });
            cardNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            });
            // Showing Alert Message
            updateDialog.show();
        }
    }

    /**
     * Opens the cropper with guidelines and multi-touch on. Its result comes back to
     * onActivityResult under the crop request code, where success leads on to EraserActivity.
     */
    private void startCrop(Uri imageUri) {
        // start cropping activity for pre-acquired image saved on the device
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(true);
        builder.start(this);
    }
}
