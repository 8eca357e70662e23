/*
 * Displays a chapter PDF named by the launching intent, with a toolbar, a banner ad, a night-mode
 * toggle and two buttons that move between the question pages and the solution section. onCreate
 * reads the extras, wires the views and calls loadPdf, which builds the document again at a given
 * page each time night mode changes. The fields questionPage, solutionPage and savedPage are
 * shared by the click listeners and by the callback set up in loadPdf, so solutionPage is read
 * from the intent before the first loadPdf call. The options menu handles up navigation, sharing
 * and opening the privacy policy.
 */
package com.quabeVan.aiimsSolvedPapers.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import c.b.a.a.j.g

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.github.barteksc.pdfviewer.PDFView
import com.quabeVan.aiimsSolvedPapers.R

import app.prefs.AppPreferences

/**
 * Activity to show pdf of chapter .
 */
class ViewPdfActivity : AppCompatActivity() {

    private lateinit var pdfView: PDFView
    private lateinit var toolbar: Toolbar
    private lateinit var hintsLayout: LinearLayout
    private lateinit var questionLayout: LinearLayout
    /**
     * Page the reader was on when the hints button was pressed, which the question button returns
     * to; it stays 0 until hints is first pressed.
     */
    private var questionPage =0
    /**
     * Page where the solution section starts, taken from the "sol" extra; 0 means there are no
     * solutions and keeps both toggle buttons hidden.
     */
    private var solutionPage = 0
    /**
     * Page to reopen at: read from preferences at startup, then overwritten with the current page
     * on every night-mode switch.
     */
    private var savedPage =0
    private lateinit var nightModeOnIcon : ImageView
    private lateinit var nightModeOffIcon : ImageView
    private lateinit var adView: AdView
    private lateinit var preferenceHelper: AppPreferences

    /**
     * Base file name from the "title1" extra; onCreate appends ".pdf" to it.
     */
    var pdfTitle : String? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_pdf)

        preferenceHelper = AppPreferences(this.applicationContext)

        //initializing
        pdfView = findViewById(R.id.pdfView)
        hintsLayout = findViewById(R.id.hints)
        questionLayout = findViewById(R.id.question)
        nightModeOnIcon = findViewById(R.id.night_mode)
        nightModeOffIcon = findViewById(R.id.night_mode_off)

        //Receiving data
        val bundle : Bundle ? =intent.extras
        pdfTitle = bundle?.getString("title1")
        val pdfFileName =pdfTitle + ".pdf"
        // Calling toString on a missing extra yields the text "null", so title is never null.
        val title = bundle?.getString("title").toString()
        // Requires the intent to carry extras; a missing "sol" key reads as 0, which means there
        // is no solution section.
        solutionPage =bundle!!.getInt("sol")
        Toast.makeText(this,title, Toast.LENGTH_LONG).show()

        /**
         * Initializing toolbar
         */
        toolbar = findViewById(R.id.toolbar)
        // The toolbar must be set as the action bar before supportActionBar is used below,
        // otherwise those calls see null.
        delegate.setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title

        /**
         * Adds a banner ad .
         */
         val adSize = AdSize.BANNER_HEIGHT_50
        // The banner is added to its container before loading; onDestroy releases it.
        adView = AdView(this, "YOUR_PLACEMENT_ID", adSize)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adView)
        adView.loadAd()

        /**
         * Hide hints and question layout if solution not available .
         */
        if(solutionPage==0){
            // INVISIBLE rather than GONE keeps the space of both buttons in the layout.
            hintsLayout.visibility = View.INVISIBLE
            questionLayout.visibility = View.INVISIBLE
        }

        var nightMode =false
        // Start page comes from the "pdfPageNum1" preference and is 0 when that key is absent.
        savedPage = preferenceHelper.preferences.getInt("pdfPageNum1", 0)
        loadPdf(pdfFileName,savedPage,nightMode)

        //For Night Mode On
        nightModeOnIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                pdfView.setNightMode(true)
                toolbar.setBackgroundColor(resources.getColor(R.color.blackBg))
                nightModeOnIcon.visibility = View.GONE
                nightModeOffIcon.visibility = View.VISIBLE
                // The current page is captured before reloading, so the document reopens in night
                // mode where the reader was rather than at the startup page.
                savedPage = pdfView.currentPage
                nightMode =true
                loadPdf(pdfFileName,savedPage,true)
            }

        })

        //For Night Mode Off
        nightModeOffIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                pdfView.setNightMode(false)
                toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
                nightModeOnIcon.visibility = View.VISIBLE
                nightModeOffIcon.visibility = View.GONE
                nightMode =false
                // As when turning night mode on, the PDF reopens at the page the reader was on.
                savedPage = pdfView.currentPage
                loadPdf(pdfFileName,savedPage,false)
            }
        })

        //loading solution
        hintsLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The page is saved first so the question button can come back here, then the view
                // jumps to the solution start with animation.
                questionPage =pdfView.currentPage
                pdfView.jumpTo(solutionPage,true)
                hintsLayout.visibility = View.INVISIBLE
                questionLayout.visibility = View.VISIBLE
            }
        })

        //loading question
        questionLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Returns to the page saved by the hints button and swaps which toggle is visible.
                pdfView.jumpTo(questionPage,true)
                hintsLayout.visibility = View.VISIBLE
                questionLayout.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Option Menu for ViewPdfActivity toolbar .
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.option_menu, menu)
        return true
    }

    /**
     * To initialize different menu options.
     */
    @SuppressLint("InflateParams")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
                // No branch returns early, so the result is always whatever the superclass call
                // returns.
                when(item.itemId) {
                    //back button
                    android.R.id.home -> {
                        finish()
                    }

                    //Share menu item
                    R.id.share -> {
                        Toast.makeText(this,"Sharing...",Toast.LENGTH_SHORT)
                            .show()
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        // packageName makes the message name whichever package this build runs as.
                        // trimIndent drops the trailing blank line, but because the first line has
                        // no indent, the common indent is zero and the spaces before the later
                        // lines stay.
                        val shareBody = ("Hi Friend! I have downloaded AIIMS - 25 Years Chapterwise Solved Papers Offline\n" +
                                "                            It is a best app for AIIMS Solved Papers Offline (1994-2019).\n" +
                                "                            You should also try\n" +
                                "                            https://play.google.com/store/apps/details?id=$packageName\n                        ").trimIndent()
                        sharingIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "AIIMS - 25 Years Chapterwise Solved Papers Offline"
                        )
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        // The chooser lets the user pick the app that receives the plain-text
                        // message.
                        startActivity(Intent.createChooser(sharingIntent, "Share using"))
                    }

                    //opening privacy policy page
                    R.id.privacy_policy -> {
                        Toast.makeText(this,"Opening Privacy Policy...",Toast.LENGTH_SHORT)
                            .show()
                        val browse = Intent(this, WebViewActivity::class.java)
                        // WebViewActivity receives the "syllabus_card" extra with the value
                        // "privacy policy".
                        browse.putExtra("syllabus_card","privacy policy")
                        startActivity(browse)
                    }
                }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The ad is destroyed before the superclass teardown runs.
        adView.destroy()
        super.onDestroy()
    }

    /**
     * To load pdf file.
     */
    fun loadPdf(pdfFileName : String?, page:Int, nightMode :Boolean){
        // A fresh configuration is built on every call from the file name, so each night-mode
        // switch loads the whole document again; the page and nightMode arguments are copied into
        // it, and a() is called last, once every field has been set.
        val configurator = pdfView.b_2(c.b.a.a.m.a_2(pdfFileName),null)
        configurator.k = nightMode
        configurator.f = true
        configurator.g = null
        configurator.e = page
        configurator.h = c.b.a.a.l.a_2(this)
        configurator.b = object : c.b.a.a.j.h {
                override fun a(page: Int, pageCount: Float) {
                    // Without a solution section both toggles stay hidden, as onCreate left them.
                    if (solutionPage == 0) return
                    // For example, with solutionPage 40, a call for page 40 or later shows the
                    // question button and hides hints, and page 39 or earlier does the reverse, so
                    // the buttons follow the reader's position.
                    if(page>=solutionPage) {
                        hintsLayout.visibility =View.INVISIBLE
                        questionLayout.visibility =View.VISIBLE
                    }
                    else {
                        hintsLayout.visibility =View.VISIBLE
                        questionLayout.visibility =View.INVISIBLE
                    }
                }
            }
        configurator.c_4 = object : g{
                override fun a(page: Int, t: Throwable?) {
                    // Only the page number from the callback is shown, in a long toast; the
                    // throwable is not reported.
                    Toast.makeText(this@ViewPdfActivity,"Error at page: $page",Toast.LENGTH_LONG).show()
                }
            }
        configurator.a()
    }
}
