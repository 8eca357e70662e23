/*
 * Lists one group of solved papers read from a bundled JSON asset and opens the chosen paper in
 * ViewPdfActivity, with banner and interstitial ads around it. onCreate takes the "card" extra to
 * build the toolbar title and the asset file name, starts both ads, parses the asset into PdfItem
 * rows and binds them to a RecyclerView. A tapped row comes back through onPdfSelected, which
 * saves the choice in fields. If the interstitial is loaded it is shown and the viewer opens only
 * when it is dismissed; otherwise the viewer opens at once.
 */
package com.quabeVan.aiimsSolvedPapers.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.quabeVan.aiimsSolvedPapers.R
import app.adapter.PdfListAdapter
import app.callback.PdfClickCallback
import app.model.PdfItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale

class AiimsPapersActivity : AppCompatActivity(), PdfClickCallback {

    lateinit var recyclerView: RecyclerView
    lateinit var recyclerAdapter: PdfListAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var pdfList: ArrayList<PdfItem>
    lateinit var toolbar: Toolbar
    lateinit var data: String
    var adView: AdView? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * The three selection fields carry the tapped row across the interstitial, because
     * onInterstitialDismissed reads them later, not the row itself.
     */
    lateinit var topicTitle:String
    lateinit var pdfTitle:String
    var solPage:Int=0

    /**
     * Saves the choice before deciding, so both the direct path and the dismissal path send the
     * same extras.
     */
    override fun onPdfSelected(pdfItem: PdfItem) {
        topicTitle = pdfItem.topicTitle
        pdfTitle = pdfItem.pdfTitle
        solPage = pdfItem.solPageNum

        // Until the asynchronous load finishes, and after a load error, this check fails and taps
        // go straight to the viewer.
        if(interstitialAd!=null && interstitialAd!!.isAdLoaded){
            interstitialAd!!.show()
        }else {
            // These extra keys ("title", "title1", "sol") must match the ones sent in
            // onInterstitialDismissed, as both paths start the same viewer.
            val intent = Intent(this, ViewPdfActivity::class.java)
            intent.putExtra("title", topicTitle)
            intent.putExtra("title1", pdfTitle)
            intent.putExtra("sol", solPage)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aiims_papers)

        recyclerView = findViewById(R.id.recyclerView)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //getting title
        val bundle = intent.extras
        // If there are no extras, the null string concatenates as "null", giving "null.json"; a
        // card of "physics" gives "physics.json".
        val fileName = bundle?.getString("card") + ".json"
        // Upper-cases only the first character, so "physics" becomes the toolbar title "Physics
        // Solved Papers".
        val cardTitle = bundle?.getString("card").toString().capitalize(Locale.ROOT)
        supportActionBar?.title = "$cardTitle Solved Papers"

        //banner ad
        adView = AdView(this,
            "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)

        // The cast requires banner_container in the layout to be a LinearLayout.
        val adContainer = findViewById<View>(R.id.banner_container) as LinearLayout
        adContainer.addView(adView)
        adView!!.loadAd()

        //interstitial ad
        val placementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
        interstitialAd = InterstitialAd(this, placementId)

        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Toast.makeText(
                    this@AiimsPapersActivity,
                    "",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Only this path, not ad display, opens the viewer when an ad was shown, using the
            // fields set in onPdfSelected.
            override fun onInterstitialDismissed(ad: Ad) {
                val intent = Intent(this@AiimsPapersActivity, ViewPdfActivity::class.java)
                intent.putExtra("title", topicTitle)
                intent.putExtra("title1", pdfTitle)
                intent.putExtra("sol", solPage)
                startActivity(intent)
            }

            override fun onError(ad: Ad, adError: AdError) {
                Toast.makeText(
                    this@AiimsPapersActivity,
                    adError.errorMessage,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            override fun onAdLoaded(ad: Ad) {
                Toast.makeText(
                    this@AiimsPapersActivity,
                    "",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            override fun onAdClicked(ad: Ad) {
                Toast.makeText(this@AiimsPapersActivity, "", Toast.LENGTH_SHORT).show()
            }

            override fun onLoggingImpression(ad: Ad) {
                Toast.makeText(this@AiimsPapersActivity, "", Toast.LENGTH_SHORT).show()
            }
        }

        // The listener is attached through the load config, so its callbacks fire for this load
        // only.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )

        // Reads the whole asset in one call, sizing the buffer from available(), and decodes it as
        // UTF-8.
        try {
            val inputStream = assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            data = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        pdfList = ArrayList()
        try {
            // Each element must be an object with srNum, topicTitle, pdfTitle and an integer
            // solPageNum; a missing or mistyped key throws and ends the loop, keeping the rows
            // already added.
            val ja = JSONArray(data)
            var jsonObject: JSONObject
            for (i in 0 until ja.length()) {
                jsonObject = ja.getJSONObject(i)
                val pdfItem = PdfItem(
                    jsonObject.getString("srNum"),
                    jsonObject.getString("topicTitle"),
                    jsonObject.getString("pdfTitle"),
                    jsonObject.getInt("solPageNum")
                )
                pdfList.add(pdfItem)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Passing this activity as the callback is what routes row taps to onPdfSelected.
        recyclerAdapter = PdfListAdapter(this@AiimsPapersActivity,pdfList,this)

        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager = layoutManager

    }

    @SuppressLint("InflateParams")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.privacy_policy -> {
                Toast.makeText(this,"Opening Privacy Policy...",Toast.LENGTH_SHORT).show()
                val intent = Intent(this, WebViewActivity::class.java)
                // The "syllabus_card" extra tells WebViewActivity which page to open.
                intent.putExtra("syllabus_card", "privacy policy")
                startActivity(intent)
            }

            android.R.id.home -> finish()

            R.id.share -> {
                Toast.makeText(this,"Sharing...",Toast.LENGTH_SHORT).show()

                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type= "text/plain"
                // trimIndent strips the shared leading whitespace, and packageName puts this app's
                // own store listing address into the message.
                val shareMsg = """Hi Friend! I have downloaded AIIMS - 25 Years Chapterwise Solved Papers Offline
                            It is a best app for AIIMS Solved Papers Offline (1994-2019).
                            You should also try
                            https://play.google.com/store/apps/details?id=$packageName
                        """.trimIndent()
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"AIIMS - 25 Years Chapterwise Solved Papers Offline")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                val shareTitle = "Share using"
                // The chooser lets the user pick a target app each time, even if one is set as the
                // default.
                startActivity(Intent.createChooser(sharingIntent, shareTitle))
            }
        }

        // Returns the superclass result for every item, including the three handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Releases both ad objects before the activity is torn down.
     */
    override fun onDestroy() {
        adView?.destroy()
        interstitialAd?.destroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.option_menu, menu)
        // Returning true makes the inflated option menu show.
        return true
    }
}
