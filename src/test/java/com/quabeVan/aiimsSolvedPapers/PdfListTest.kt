/*
 * Checks PdfItem's value equality and hashing, and that PdfListAdapter's rows report clicks for
 * whichever item they show at the moment. The adapter test binds one view holder to two positions
 * in turn, as RecyclerView does when it reuses a row, and records the item that the callback
 * receives.
 */
package com.quabeVan.aiimsSolvedPapers

import android.widget.FrameLayout
import app.adapter.PdfListAdapter
import app.callback.PdfClickCallback
import app.model.PdfItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PdfListTest {
    private val cell = PdfItem("1", "Cell Biology", "biology_cell", 2)
    private val genetics = PdfItem("2", "Genetics", "biology_genetics", 0)

    @Test
    fun equalItemsShareAHashAndNullFieldsStillHash() {
        val same = PdfItem("1", "Cell Biology", "biology_cell", 2)
        assertEquals(cell, same)
        assertEquals(cell.hashCode(), same.hashCode())
        // Changing only the last number, or only the asset name, must make two items unequal.
        assertNotEquals(cell, PdfItem("1", "Cell Biology", "biology_cell", 3))
        assertNotEquals(cell, PdfItem("1", "Cell Biology", "biology_genetics", 2))

        val empty = PdfItem(null, null, null, 0)
        assertEquals(empty, PdfItem(null, null, null, 0))
        // An item with null strings and a last number of 0 hashes to 0, so hashing must not throw
        // on null fields.
        assertEquals(0, empty.hashCode())
        assertNotEquals(cell, empty)
    }

    @Test
    fun aReboundRowReportsTheItemItShowsNow() {
        val picked = ArrayList<PdfItem>()
        val adapter = PdfListAdapter(RuntimeEnvironment.getApplication(), arrayListOf(cell, genetics), PdfClickCallback { picked.add(it) })
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) as PdfListAdapter.PdfViewHolder
        // Binding position 0 and then 1 on the same holder checks that the click reports the
        // holder's current item, not the first one bound.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("2. Genetics", holder.pdfName.text.toString())
        holder.viewPdfButton.performClick()
        assertEquals(listOf(genetics), picked)
    }
}
