/*
 * Displays one PDF full screen with a banner ad, taking its source from the launching intent. The
 * "Check" extra decides how "Path" is read: FILE opens a local file, ASSET opens an asset by that
 * name, and URL downloads it first while a progress bar is shown. For FILE and ASSET the activity
 * is also the page-change and load listener, so loadComplete walks the document's bookmark tree
 * once loading finishes. The toolbar title is the "FileName" extra, and the menu offers rate and
 * share actions.
 */
package com.welvofen.reasoning_quantitative_english;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

import common.AppActions;

public class PdfViewActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {


    private AdView adView;
    private FrameLayout adContainer;
    PDFView pdfView;
    /**
     * Zero-based page at which a downloaded document opens; nothing in this class changes it, so
     * URL documents open on their first page.
     */
    int pageNumber = 0;
    String fileName = null, sourceType = null, filePath = null;
    ProgressBar progressBar;
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Same pixel-to-dp conversion used for the ad width: 720 pixels at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Return the recommended ad size based on the device's screen width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The container in this class is never hidden, so it keeps its layout space whether or not an
     * ad arrives.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Walks the bookmark tree depth-first, recursing only into nodes that have children and adding
     * one "-" to path per level (the top level gets "-", its children "--"); each node is visited
     * but nothing else is done with it.
     */
    public void logOutline(final List<PdfDocument.Bookmark> tree, String path) {
        for (PdfDocument.Bookmark node : tree) {

            if (node.hasChildren()) {
                logOutline(node.getChildren(), path + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {
        // The metadata and table of contents are read only after loading completes, because both
        // come from the opened document; an empty list makes logOutline return at once.
        pdfView.getDocumentMeta();

        List<PdfDocument.Bookmark> toc = pdfView.getTableOfContents();

        logOutline(toc, "-");

    }

    @Override
    public void onBackPressed() {

        try {
            // Wrapped so that any exception from this call is printed and back navigation still
            // goes ahead through super.
            t4.a_2.i(this).c("test4", 1).b();
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android accepts window features only before
        // content is added; the flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//full screen
        setContentView(R.layout.activity_child);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        // Load ad
        loadAd();

        Toolbar toolbar = findViewById(R.id.toolbar);
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.pb_pdf);
        final Intent intent = getIntent();
        // All three extras are read before the switch; "Path" serves as a file path, an asset name
        // or a download address, depending on "Check".
        filePath = intent.getStringExtra("Path");
        fileName = intent.getStringExtra("FileName");
        sourceType = intent.getStringExtra("Check");
        final File file = new File(filePath);
        toolbar.setTitle(fileName);
        setSupportActionBar(toolbar);
        // A "Check" value other than the three cases loads nothing and leaves the view empty.
        switch (sourceType) {
            case "FILE":

                pdfView.fromFile(file)
                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .swipeHorizontal(false)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .onLoad(this)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // A file that fails to render is deleted so the next attempt
                                // starts from a fresh copy; then the screen closes and a toast
                                // asks the user to download again.
                                try {
                                    if (file.exists()) file.delete();
                                    finish();
                                    Toast.makeText(PdfViewActivity.this, "ERROR : Download Again", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                        })

                        .load();

                break;

            case "ASSET":

                // Uses the same options as FILE but sets no error listener, so a broken asset
                // shows no toast and the activity stays open.
                pdfView.fromAsset(filePath)

                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .swipeHorizontal(false)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .onLoad(this)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();

                break;

            case "URL":

                // The bar stays visible until one of the two callbacks hides it.
                progressBar.setVisibility(View.VISIBLE);
                t4.a_2.p(this).e(filePath, false).c("test4", 1).a(new v4.a_2() {
                    @Override
                    public void a(@NonNull y4.b_2 downloadRequest, @NonNull x4.b_2 downloadResponse) {
                        // On success the response's value is cast to File and rendered from
                        // pageNumber. No page-change or load listener is set here, so loadComplete
                        // is not called for downloaded documents.
                        File downloadedFile = (File) downloadResponse.a();
                        progressBar.setVisibility(View.GONE);
                        pdfView.fromFile(downloadedFile)

                                .defaultPage(pageNumber)

                                .enableSwipe(true)
                                .enableDoubletap(true)
                                .swipeHorizontal(false)
                                .enableAnnotationRendering(true)

                                .load();
                    }

                    @Override
                    public void b(@NonNull y4.b_2 downloadRequest, @NonNull Throwable throwable) {
                        // On failure the throwable's message is shown with "" prepended, so a null
                        // message prints as "null" instead of throwing.
                        Toast.makeText(PdfViewActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });

                break;


        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Rate and share are handed to AppActions; any other item falls through to the superclass.
        if (itemId == R.id.rateus) {
            AppActions.rateApp(this);
            return true;
        }
        if (itemId == R.id.share) {
            AppActions.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
